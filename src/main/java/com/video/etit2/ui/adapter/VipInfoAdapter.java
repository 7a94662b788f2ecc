/*
 * Shows each product's id, name, type, original price and price as text in one row, reading the
 * AppProductInfo at that position.
 */
package com.video.etit2.ui.adapter;

import android.content.Context;

import com.lekan.videoqnah.R;
import com.video.etit2.entitys.AppProductInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class VipInfoAdapter extends BaseRecylerAdapter<AppProductInfo> {
    private Context context;

    public VipInfoAdapter(Context mContext, List<AppProductInfo> mDatas, int mlayoutId) {
        super(mContext, mDatas, mlayoutId);
        this.context = mContext;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        AppProductInfo headerMessage = mDatas.get(position);
        // Appending an empty string turns each value into text. For example, id 7 shows as 7,
        // price 9.9f as 9.9, and a null name as the word null.
        holder.setText(R.id.tvIdValue, headerMessage.getId() + "");
        holder.setText(R.id.TvNameValue, headerMessage.getProduct_name() + "");
        holder.setText(R.id.TvVipTypeValue, headerMessage.getVip_type() + "");
        holder.setText(R.id.TvOriginalPriceeValue, headerMessage.getOriginal_price() + "");
        holder.setText(R.id.TvPriceeValue, headerMessage.getPrice() + "");
    }
}
