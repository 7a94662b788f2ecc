/*
 * Settings page listing the cache size, a personalised-content switch, and links to the feedback,
 * about, privacy and terms pages. initView fills in the cache size and the switch state, bindEvent
 * wires the rows, and onClickCallback chooses the action from the clicked view's id. Clearing the
 * cache asks for confirmation first, then resets the shown size without measuring it again.
 */
package com.video.etit2.ui.mime.main.fra;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.lekan.videoqnah.R;
import com.video.etit2.common.App;
import com.video.etit2.databinding.FraMainMyBinding;
import com.video.etit2.ui.mime.detail.DetailActivity;
import com.video.etit2.utils.CacheUtils;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.ToastUtils2;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtils;

/**
 * 我的
 */
public class MyMainFragment extends BaseFragment<FraMainMyBinding, BaseViewModel> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {
        // If the size cannot be read, the error is only logged and the text keeps its layout
        // value.
        try {
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean enable = EventBusManager.getInstance().isPersonalizedEnabled(getLifecycleActivity());
        // The state is set before the listener is attached, so loading it does not write the same
        // value back through setPersonalizedEnabled.
        binding.stGxh.setChecked(enable);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved right away through EventBusManager for the hosting
                // activity.
                EventBusManager.getInstance().setPersonalizedEnabled(getLifecycleActivity(), isChecked);
            }
        });
    }

    @Override
    public void bindEvent() {
        // The rows get the fragment itself as their listener, and the binding also receives
        // onClickCallback as a method reference.
        binding.llMineClear.setOnClickListener(this);
        binding.llMineMessage.setOnClickListener(this);
        binding.llMineAboutUs.setOnClickListener(this);
        binding.llMineYinsi.setOnClickListener(this);
        binding.llMineTiaokuan.setOnClickListener(this);

        binding.setOnClickListener(this::onClickCallback);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {

            case R.id.ll_mine_clear:
                // Nothing is cleared unless the user confirms; cancel does nothing.
                DialogUtils.showConfirm(mContext, "清理缓存", "是否清除缓存", new ConfirmDialog.OnDialogListener() {
                    @Override
                    public void onConfirm() {
                        CacheUtils.clearAllCache(mContext);
                        ToastUtils2.showShort("已清除缓存");
                        // The label is set to a fixed 0KB instead of calling getTotalCacheSize
                        // again.
                        binding.tvCache.setText("0KB");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_yinsi:
                //隐私政策
                Intent intent1 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent1.putExtra("type", UserPrivacyOrAgreementActivity.ShowType.privacy.name());
                intent1.putExtra("replayCompanyName", "示例企业");
                intent1.putExtra("replayAppName", "乐看视频");
                // As in the launcher's privacy dialog, only the privacy page receives the channel
                // and privacy URL extras.
                intent1.putExtra("channelType", App.channel);
                intent1.putExtra("app_privacy",App.privacyUrl);
                startActivity(intent1);
                break;
            case R.id.ll_mine_tiaokuan:
                //用户条款
                Intent intent2 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent2.putExtra("type", UserPrivacyOrAgreementActivity.ShowType.agreement.name());
                intent2.putExtra("replayCompanyName", "示例企业");
                intent2.putExtra("replayAppName", "乐看视频");
                startActivity(intent2);
                break;

        }
    }

    /**
     * 跳转到详情页面
     */
    private void startDetail(int type) {
        Intent intent = new Intent(mContext, DetailActivity.class);
        // Passes the int under the key type as the only extra.
        intent.putExtra("type", type);
        startActivity(intent);

    }
}
