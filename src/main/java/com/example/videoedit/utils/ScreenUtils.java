/*
 * Static helpers that read display metrics and strings through the application context, convert
 * between dp and pixels, and scale bitmaps with a Matrix.
 */
package com.example.videoedit.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.viterbi.common.base.VTBApplication;

public class ScreenUtils {

    public static Context getAppContext() {
        return VTBApplication.getContext();
    }

    public static Resources getResources() {
        return getAppContext().getResources();
    }

    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5,
        // truncated to 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static int pxToDp(int pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 28 px at density 2.75 gives 10.18 + 0.5, truncated to 10
        // dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static Bitmap scaleBitmap(Bitmap origin, float ratioWidth, float ratioHeight) {
        Matrix matrix = new Matrix();
        matrix.postScale(ratioWidth, ratioHeight);
        // Each ratio multiplies one dimension, so 0.5f and 0.5f turn a 200x100 bitmap into 100x50.
        // Filtering is on to smooth the scaled result.
        return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
    }
}
