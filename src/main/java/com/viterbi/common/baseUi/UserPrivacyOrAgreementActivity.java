package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Shows the privacy policy or the user agreement (extra "type", a ShowType name) for the company
 * and app named in the extras; the privacy policy also names its full text's address
 * ("app_privacy") and the channel ("channelType") when given.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum ShowType {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vtb_agreement);
        String company = getIntent().getStringExtra("replayCompanyName");
        String appName = getIntent().getStringExtra("replayAppName");
        boolean privacy = ShowType.privacy.name().equals(getIntent().getStringExtra("type"));

        ViewToolbarBinding toolbar = ViewToolbarBinding.bind(findViewById(R.id.toolbar));
        toolbar.tvTitleContent.setText(privacy ? R.string.vtb_privacy_title : R.string.vtb_agreement_title);
        toolbar.ivTitleBack.setOnClickListener(v -> finish());

        StringBuilder text = new StringBuilder(getString(privacy ? R.string.vtb_privacy_text : R.string.vtb_agreement_text,
                company, appName));
        if (privacy) {
            String url = getIntent().getStringExtra("app_privacy");
            String channel = getIntent().getStringExtra("channelType");
            if (!TextUtils.isEmpty(url)) {
                text.append("\n\n").append(getString(R.string.vtb_privacy_full, url));
            }
            if (!TextUtils.isEmpty(channel)) {
                text.append("\n\n").append(getString(R.string.vtb_channel, channel));
            }
        }
        ((TextView) findViewById(R.id.tv_agreement_text)).setText(text);
    }
}
