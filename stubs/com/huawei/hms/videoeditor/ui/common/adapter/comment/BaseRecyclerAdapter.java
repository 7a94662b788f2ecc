/*
 * Stand-in for the video-editor UI kit's list adapter base, which no registry here serves:
 * inflates the item layout its caller passes and hands each row's item to the subclass.
 */
package com.huawei.hms.videoeditor.ui.common.adapter.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RViewHolder> {
    protected Context context;
    protected List<T> dataList;
    private final int itemLayoutId;

    public BaseRecyclerAdapter(Context context, List<T> dataList, int itemLayoutId) {
        this.context = context;
        this.dataList = dataList;
        this.itemLayoutId = itemLayoutId;
    }

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RViewHolder(LayoutInflater.from(context).inflate(itemLayoutId, parent, false));
    }

    /** The source type handed on is the row's view type. */
    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        onBindViewHolder(holder, dataList.get(position), holder.getItemViewType(), position);
    }

    protected abstract void onBindViewHolder(RViewHolder viewHolder, T item, int sourceType, int position);

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
