/*
 * A horizontal, centred row of tab labels built from Tab objects. setTabs replaces all labels and
 * selects the first without notifying the listener. Tapping another label selects it, restyles
 * every label and notifies the listener. Tapping the label already selected does nothing.
 */
package com.video.etit2.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of text tabs (e.g. photo / video); a tap selects one and tells the listener.
 */
public class CameraIndicator extends LinearLayout {
    private static final int COLOR_SELECTED = 0xFFF5C72A;
    private static final int COLOR_NORMAL = Color.WHITE;

    /**
     * Kept so the listener receives the Tab at the tapped index; its order matches the child
     * views.
     */
    private Tab[] tabs = new Tab[0];
    private int selected;
    private OnTabSelectedListener listener;

    public CameraIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setTabs(Tab[] tabs) {
        this.tabs = tabs;
        removeAllViews();
        // 16dp in pixels; labels get this padding left and right and half of it above and below.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            TextView text = new TextView(getContext());
            text.setText(tabs[i].getText());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setPadding(padding, padding / 2, padding, padding / 2);
            // The index is captured separately for each label, so each click reports its own
            // position.
            text.setOnClickListener(v -> select(index));
            addView(text);
        }
        // Set directly rather than through select, which returns early when index 0 is already
        // selected and would skip the restyling.
        selected = 0;
        showSelected();
    }

    public void setOnSelectedChangedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        if (index == selected) {
            return;
        }
        selected = index;
        showSelected();
        if (listener != null) {
            listener.onSelectedChanged(index, tabs[index]);
        }
    }

    /**
     * Reads the current child views, giving the selected one COLOR_SELECTED in bold and every
     * other one COLOR_NORMAL in a normal weight.
     */
    private void showSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView text = (TextView) getChildAt(i);
            text.setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
            text.setTypeface(null, i == selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public interface Tab {
        String getText();
    }

    public interface OnTabSelectedListener {
        void onSelectedChanged(int index, Tab tab);
    }
}
