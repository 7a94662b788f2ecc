/*
 * Stand-in for the FFmpeg Android library's progress dialog (com.frank.ffmpeg), a native library
 * that no registry here serves: a title, a bar and a percentage; the Builder keeps updating the
 * dialog it created.
 */
package com.frank.ffmpeg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FFmepgProgressDialog extends Dialog {

    private final TextView titleView;
    private final ProgressBar progressBar;
    private final TextView percentView;

    private FFmepgProgressDialog(Context context) {
        super(context);
        setCancelable(false);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(16);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        percentView = new TextView(context);
        percentView.setTextColor(Color.DKGRAY);
        percentView.setGravity(Gravity.END);
        root.addView(titleView);
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(percentView);
        setContentView(root);
        showProgress(0);
    }

    private void showProgress(int progress) {
        progressBar.setProgress(progress);
        percentView.setText(progress + "%");
    }

    public static class Builder {

        private final Context context;
        private FFmepgProgressDialog dialog;
        private String title = "";
        private int progress;

        public Builder(Context context) {
            this.context = context;
        }

        public FFmepgProgressDialog create() {
            dialog = new FFmepgProgressDialog(context);
            dialog.titleView.setText(title);
            dialog.showProgress(progress);
            return dialog;
        }

        public Builder setTitle(String title) {
            this.title = title;
            if (dialog != null) dialog.titleView.setText(title);
            return this;
        }

        /** progress in percent, 0 to 100. */
        public Builder setProgress(int progress) {
            this.progress = progress;
            if (dialog != null) dialog.showProgress(progress);
            return this;
        }
    }
}
