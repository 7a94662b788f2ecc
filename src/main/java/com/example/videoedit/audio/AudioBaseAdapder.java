/*
 * Binds each AudioInfo row to a list item. Name, formatted artist and duration text fill three
 * text views, and the stored suffix string picks the format icon shown in ad_image.
 */
package com.example.videoedit.audio;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.viterbi.common.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.bean.AudioInfo;
import com.viterbi.common.utils.MediaUtils;

import java.util.List;

public class AudioBaseAdapder extends BaseRecylerAdapter<AudioInfo> {

    /**
     * Kept to resolve drawables in convert; it is the same context handed to the base adapter.
     */
    private Context context;

    public AudioBaseAdapder(Context mContext, List<AudioInfo> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        this.context = mContext;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getName());

        holder.setText(R.id.ad_artist, MediaUtils.formatArtist(mDatas.get(position).getArtist()));

        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration());

        //加载图标

        String playSuffix = mDatas.get(position).getSuffix();
        // Only the exact strings "mp3", "wav", "aac", "ogg" and "m4a" select their own drawable.
        // Any other suffix gets the generic default icon.
        switch (playSuffix) {
            case "mp3": {
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_mp3));
                break;
            }
            case "wav": {
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_wav));
                break;
            }
            case "aac": {
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_aac));
                break;
            }
            case "ogg": {
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_ogg));
                break;
            }
            case "m4a": {
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_m4a));
                break;
            }
            default: {
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_ftarn));

            }
        }
    }
}
