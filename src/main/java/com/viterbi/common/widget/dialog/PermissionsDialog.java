/*
 * Builds the first-start notice. The privacy-policy and user-agreement names are put into a
 * formatted message, and each name's first occurrence becomes a tappable link to its listener
 * method. The message goes into a padded TextView set as the dialog's view. Because the dialog
 * cannot be cancelled, it closes only through the refuse or agree button, and each button reports
 * to the listener.
 */
package com.viterbi.common.widget.dialog;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.viterbi.common.R;

/**
 * The first-start notice: links to the privacy policy and the user agreement, and the choice to
 * agree or refuse. It cannot be dismissed any other way.
 */
public class PermissionsDialog extends AlertDialog {

    public PermissionsDialog(Activity activity, OnPermissionsListener listener) {
        super(activity);
        String privacy = activity.getString(R.string.vtb_privacy_policy);
        String agreement = activity.getString(R.string.vtb_user_agreement);
        // The message resource takes the two names as format arguments, so the linking below
        // depends on the formatted text containing each of them.
        String message = activity.getString(R.string.vtb_permissions_message, privacy, agreement);
        SpannableString text = new SpannableString(message);
        // Only the first occurrence of each name gets a span, running from its index for the
        // name's length.
        link(text, message.indexOf(privacy), privacy.length(), listener::onPrivacyPolicy);
        link(text, message.indexOf(agreement), agreement.length(), listener::onUserAgreement);

        TextView view = new TextView(activity);
        // Converts 20 dp to pixels, for example 60 px at density 3. The bottom padding is 0
        // because the buttons follow the text.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, 0);
        view.setText(text);
        // Without LinkMovementMethod, taps would not reach the ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance());

        setTitle(R.string.vtb_permissions_title);
        setView(view);
        // Back and outside taps do nothing, so only the two buttons below close the dialog.
        setCancelable(false);
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.vtb_refuse), (dialog, which) -> listener.onRefuse());
        setButton(BUTTON_POSITIVE, activity.getString(R.string.vtb_agree), (dialog, which) -> listener.onAgree());
    }

    private static void link(SpannableString text, int start, int length, Runnable onClick) {
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnPermissionsListener {
        void onPrivacyPolicy();

        void onUserAgreement();

        void onRefuse();

        void onAgree();
    }
}
