/*
 * Stand-in for the video-editor UI kit's click listener wrapper, which no registry here serves:
 * passes each click to the wrapped listener.
 */
package com.huawei.hms.videoeditor.ui.listener;

import android.view.View;

public class ViewClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;

    public ViewClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
