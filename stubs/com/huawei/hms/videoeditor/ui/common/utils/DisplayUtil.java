/*
 * Stand-in for the video-editor UI kit's display helper, which no registry here serves:
 * screen width and dp to pixels from the context's display metrics.
 */
package com.huawei.hms.videoeditor.ui.common.utils;

import android.content.Context;

public class DisplayUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
