/*
 * Shows a short toast on the main thread, and reposts itself to the main looper when called from
 * any other thread.
 */
package com.viterbi.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

/**
 * Short toasts from any thread, shown with the application context.
 */
public class ToastUtils2 {

    public static void showShort(String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(VTBApplication.context, msg, Toast.LENGTH_SHORT).show();
        } else {
            // The reposted call runs on the main looper, so it takes the first branch.
            new Handler(Looper.getMainLooper()).post(() -> showShort(msg));
        }
    }
}
