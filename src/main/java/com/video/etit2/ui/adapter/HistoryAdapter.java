/*
 * Fills each history row with a thumbnail, name, time, size and duration from a
 * VideoHistoryEntity, and forwards taps on the name to RenameListener. Null entries are skipped.
 * Rows whose extension is .wav get a fixed music icon, and every other row loads a picture from
 * the entity's path.
 */
package com.video.etit2.ui.adapter;

import android.content.Context;
import android.view.View;

import com.lekan.videoqnah.R;
import com.video.etit2.entitys.VideoHistoryEntity;
import com.video.etit2.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class HistoryAdapter extends BaseRecylerAdapter<VideoHistoryEntity> {
    private RenameListener renameListener;
    private Context context;

    public HistoryAdapter(Context mContext, List<VideoHistoryEntity> mDatas, int mlayoutId, RenameListener renameListener) {
        super(mContext, mDatas, mlayoutId);
        this.context = mContext;
        this.renameListener = renameListener;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        if (mDatas.get(position) != null) {
            // The match is exact and case-sensitive. Only an extension equal to ".wav" gets the
            // music icon; every other name loads an image from its path.
            if (VTBStringUtils.getExtension(mDatas.get(position).getVideo_name()).equals(".wav")) {
                holder.setImageResource(R.id.item_iv, R.mipmap.icon_music);
            } else {
                holder.setImageByUrl(context,R.id.item_iv, mDatas.get(position).getPath());
            }
            holder.setText(R.id.item_name, mDatas.get(position).getVideo_name());
            // Time, size and duration are shown as the entity returns them, with no formatting
            // here.
            holder.setText(R.id.item_time, mDatas.get(position).getTime());
            holder.setText(R.id.item_size, mDatas.get(position).getSize());
            holder.setText(R.id.item_duration, mDatas.get(position).getDuration());
            // Only the name view triggers a rename; a tap elsewhere on the row does nothing in
            // this adapter.
            holder.getView(R.id.item_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks up the entity at click time, using the position captured when the row
                    // was bound.
                    renameListener.setName(mDatas.get(position));
                }
            });

        }
    }

    /**
     * 重命名
     */
    public interface RenameListener {
        void setName(VideoHistoryEntity info);
    }
}
