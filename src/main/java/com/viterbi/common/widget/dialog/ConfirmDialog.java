/*
 * An AlertDialog with a confirm button and a cancel button labelled from resources. Each choice,
 * and a cancel of the dialog itself, goes to one listener.
 */
package com.viterbi.common.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.viterbi.common.R;

/**
 * Asks the user to confirm: confirm calls onConfirm, cancel (or back) calls cancel.
 */
public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context, String title, String message, OnDialogListener listener) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, context.getString(R.string.vtb_confirm), (dialog, which) -> listener.onConfirm());
        setButton(BUTTON_NEGATIVE, context.getString(R.string.vtb_cancel), (dialog, which) -> listener.cancel());
        // Catches cancels such as back. A button click dismisses the dialog without cancelling it,
        // so this does not call cancel a second time.
        setOnCancelListener(dialog -> listener.cancel());
    }

    public interface OnDialogListener {
        void onConfirm();

        void cancel();
    }
}
