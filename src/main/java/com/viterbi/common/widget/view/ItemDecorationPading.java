/*
 * Adds the given dp of space below every item and above the first one, converting dp to pixels
 * with the view's display density.
 */
package com.viterbi.common.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space of the given dp between the items of a vertical list, and above the first.
 */
public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private final int paddingDp;

    public ItemDecorationPading(int paddingDp) {
        this.paddingDp = paddingDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Rounds dp to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which
        // becomes 28 px.
        int padding = (int) (paddingDp * view.getResources().getDisplayMetrics().density + 0.5f);
        outRect.bottom = padding;
        // A view without an adapter position (-1) gets no top space.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = padding;
        }
    }
}
