/*
 * Builds a ConfirmDialog from the title, message and listener and shows it at once.
 */
package com.viterbi.common.widget.dialog;

import android.content.Context;

public class DialogUtils {

    public static void showConfirm(Context context, String title, String message, ConfirmDialog.OnDialogListener listener) {
        new ConfirmDialog(context, title, message, listener).show();
    }
}
