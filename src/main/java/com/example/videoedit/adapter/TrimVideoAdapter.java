/*
 * Shows a growing strip of saved video frames. Each ThumbInfo added is appended and announced as a
 * single insertion, and every cell is a fixed-width ImageView into which Glide loads the frame's
 * file path when the cell is bound.
 */
package com.example.videoedit.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.videoedit.bean.ThumbInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The frames of a video side by side, each itemWidth wide and as tall as the list, in the order
 * they are added.
 */
public class TrimVideoAdapter extends RecyclerView.Adapter<TrimVideoAdapter.ThumbViewHolder> {
    private final List<ThumbInfo> list = new ArrayList<>();
    private final Context context;
    private final int itemWidth;

    public TrimVideoAdapter(Context context, int itemWidth) {
        this.context = context;
        this.itemWidth = itemWidth;
    }

    public void addItemVideoInfo(ThumbInfo info) {
        list.add(info);
        // The new item is always last, so only that one cell is inserted and bound; the rest of
        // the list is not redrawn.
        notifyItemInserted(list.size() - 1);
    }

    @NonNull
    @Override
    public ThumbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // The width comes from the constructor and the height fills the list; CENTER_CROP fills
        // that box and cuts off whatever overflows it.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ThumbViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbViewHolder holder, int position) {
        Glide.with(context).load(list.get(position).path).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ThumbViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ThumbViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
