package com.viterbi.common.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * PermissionHelper for callers that hold a screen (context) rather than a fragment.
 */
public class PermissionUtil {

    public interface PermissionCallback extends PermissionHelper.PermissionCallback {
    }

    public static void requestPermission(Context context, PermissionCallback callback, String... permissions) {
        PermissionHelper.request(((FragmentActivity) context).getSupportFragmentManager(), false, callback,
                permissions);
    }
}
