/*
 * Gates startup on the user accepting the privacy policy and user agreement, then shows a splash
 * screen and opens the main page. On creation it builds the presenter and checks a stored
 * agreement flag. Without the flag a PermissionsDialog is shown, and its agree button records
 * consent and calls proceed; with the flag, proceed is called at once. toMain initialises
 * EventBusManager with the app channel and only shows the splash once that completes.
 */
package com.video.etit2.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lekan.videoqnah.R;
import com.video.etit2.common.App;
import com.video.etit2.databinding.ActivityLauncherBinding;
import com.video.etit2.ui.mime.main.MainActivity;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.AgreementUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;

/**
 * 启动介绍页面
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, because a user who has already agreed
        // goes straight to presenter.proceed().
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }


    private void permissionsCheck() {
        // The flag is written only by the dialog's agree button, so the dialog appears on every
        // launch until the user accepts.
        if (!AgreementUtils.isAgreed(this)){
            showPermissionsDialog();
        }else {
            presenter.proceed();
        }
    }


    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void toMain() {
        // start() runs from the completion callback, so the splash is requested only after
        // initialisation has finished.
        EventBusManager.getInstance().init( this, App.channel, new EventBusManager.OnInitListener() {
            @Override
            public void onComplete () {
                start();
            }
        });
    }


    /**
     * 开屏
     */
    private void start() {
        EventBusManager.getInstance().showSplash(this, binding.container, new EventBusManager.OnSplashListener() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing removes the launcher from the back stack, so pressing back on the main
                // page does not return here.
                finish();
            }

        });
    }


    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }

    /**
     * 权限弹窗
     */
    private void showPermissionsDialog() {
        PermissionsDialog dialog = new PermissionsDialog(this, new PermissionsDialog.OnPermissionsListener() {
            @Override
            public void onPrivacyPolicy () {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.ShowType.privacy.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "乐看视频");
                // Only the privacy page gets the channel and privacy URL extras; the agreement
                // page below gets just the type, company and app name.
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy",App.privacyUrl);
                startActivity(intent);
            }

            @Override
            public void onUserAgreement () {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type",UserPrivacyOrAgreementActivity.ShowType.agreement.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "乐看视频");
                startActivity(intent);
            }

            @Override
            public void onRefuse () {
                VTBApplication.getInstance().exitApp();
            }

            @Override
            public void onAgree () {
                VTBApplication.getInstance().onPrivacyAgreed();
                presenter.proceed();
                // Persisting the flag makes the next launch skip the dialog and call proceed
                // directly from permissionsCheck.
                AgreementUtils.setAgreed(LauncherActivity.this, true);
            }
        });
        dialog.show();
    }

}
