/*
 * Binds a list of filter items to thumbnails and labels, and keeps one selected item marked with
 * an orange border. mDatas and mMagicFilterTypes are read at the same position. A tap updates the
 * selection flags and redraws the list, then hands the item, its label view and its position to
 * OnFilterClickListener.
 */
package com.video.etit2.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.videoedit.model.FilterItem;
import com.example.videoedit.videoeffect.filter.MagicFilterType;
import com.example.videoedit.videoeffect.filter.MagicFilterUtils;
import com.lekan.videoqnah.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class FilterAdapter extends BaseRecylerAdapter<FilterItem> {
    private OnFilterClickListener filterClickListener;
    private Context context;
    /**
     * Starts at 0, so the first item is bordered before any tap. The click handler treats -1 as no
     * selection. The field is public, so callers may set it.
     */
    public int selectedIndex = 0;
    /**
     * Indexed by list position, so it needs at least as many entries as mDatas or convert throws
     * ArrayIndexOutOfBoundsException.
     */
    MagicFilterType[] mMagicFilterTypes;

    public FilterAdapter(Context mContext, List<FilterItem> mDatas, MagicFilterType[] mMagicFilterTypes, int mlayoutId, OnFilterClickListener filterClickListener) {
        super(mContext, mDatas, mlayoutId);
        this.context = mContext;
        this.mMagicFilterTypes = mMagicFilterTypes;
        this.filterClickListener = filterClickListener;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        if(mDatas.get(position)!=null){
            FilterItem entity = mDatas.get(position);
            // The thumbnail comes from the filter type at the same position, not from the
            // FilterItem itself.
            holder.setImageResource(R.id.iv,MagicFilterUtils.getThumbnailRes(mMagicFilterTypes[position]));
            holder.setText(R.id.tv,entity.getName());
            ((RoundedImageView)holder.getView(R.id.iv)).setBorderColor(selectedIndex==position? Color.parseColor("#FB7C56"):Color.TRANSPARENT);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Order: clear the old item, mark the new one, move the index, redraw every
                    // row so the old border goes away, and only then notify the listener.
                    if(selectedIndex!=-1){
                        mDatas.get(selectedIndex).setSelected(false);
                    }
                    mDatas.get(position).setSelected(true);
                    selectedIndex=position;
                    notifyDataSetChanged();
                    // Passes this row's label TextView to the listener along with the item and its
                    // position.
                    filterClickListener.onItemClick(mDatas.get(position),holder.getTextView(R.id.tv),position);
                }
            });
        }
    }

    public interface OnFilterClickListener {
        void onItemClick(FilterItem item, TextView tv_name, int position);
    }
}
