/*
 * Shows the app's launcher icon, label and version name, all read from the package manager once at
 * creation. They appear under a toolbar titled from resources, whose back button closes the
 * screen.
 */
package com.viterbi.common.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * The app's icon, name and version.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vtb_about);
        // R.id.toolbar is the include's id, which replaces the toolbar root's id, so binding that
        // view yields the toolbar's views.
        ViewToolbarBinding toolbar = ViewToolbarBinding.bind(findViewById(R.id.toolbar));
        toolbar.tvTitleContent.setText(R.string.vtb_about_title);
        toolbar.ivTitleBack.setOnClickListener(v -> finish());

        ((ImageView) findViewById(R.id.iv_about_icon)).setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        ((TextView) findViewById(R.id.tv_about_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version line is still shown, with an empty version.
            version = "";
        }
        ((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.vtb_about_version, version));
    }
}
