/*
 * Home tab whose buttons each ask for storage, camera and audio permissions and then open a video
 * picker for one editing action. The action code and the maximum pick count travel from start into
 * PermissionPickCallback and on to PickResultCallback, which opens the matching editor screen.
 * initView must run before any click, because start reads the permission array that initView
 * builds. The sixth button skips the picker and opens DetailActivity instead.
 */
package com.video.etit2.ui.mime.main.fra;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.lekan.videoqnah.R;
import com.video.etit2.databinding.FraMainThreeBinding;
import com.video.etit2.ui.mime.detail.DetailActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.utils.PermissionHelper;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BaseViewModel> {
    /**
     * Action codes are matched by equality in PickResultCallback, so each value must stay unique.
     */
    public static final int VIDEO_CROP = 1001; //视频画面裁剪
    public static final int VIDEO_CROP_DURATION = 1002; //裁剪视频时长
    public static final int VIDEO_TRANSFER = 1004; //视频转码
    public static final int VIDEO_DOODLE = 1005; //涂鸦
    public static final int VIDEO_PAINT = 1006; //添加表情
    public static final int VIDEO_GIF = 1007; //视频转gif
    public static final int VIDEO_SUBTITLE = 1008; //视频字幕
    public static final int VIDEO_EXTRACT = 1009; //提取音频
    /**
     * The numbering jumps from 1009 to 10010 rather than 1010; the values stay distinct, which is
     * all the equality checks need.
     */
    public static final int VIDEO_LAYOUT = 10010; //视频拼接
    public static final int VIDEO_UPEND = 10011; //视频倒放
    public static final int VIDEO_SPEED = 10012; //视频加速/减速
    public static final int VIDEO_REMOVE_WATERMARK = 10013; //视频去水印
    public static final int VIDEO_COMPRESS = 10014; //视频压缩
    public static final int VIDEO_FILTER = 10015; //视频滤镜
    public static final int VIDEO_DENOISE = 10016; //视频降噪
    public static final int VIDEO_TO_PICTURE = 10017; //视频抽帧及缩略
    public static final int VIDEO_MUTE = 10018; //静音设置
    public static final int VIDEO_ROTATE = 10019; //视频画面旋转
    public static final int VIDEO_MIRROR = 10020; //视频画面镜像
    public static final int VIDEO_EDIT = 10021; //视频编辑
    public static final int VIDEO_AUDIO_SYNTHESIS = 10022; //视频音效合成
    public static final int VIDEO_MONTAGE = 10023; //视频剪辑

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    /**
     * Stays null until initView fills it, so start must not run before initView.
     */
    private String[] permissions = null;

    @Override
    public void initView() {
        // Q is API 29, so API 30 and above request MANAGE_EXTERNAL_STORAGE in place of the
        // separate read and write storage permissions.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                    , Manifest.permission.RECORD_AUDIO};
        } else {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        }
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    private void start(
            final int action,
            final int maxCount
    ) {
        // The picker opens only if the helper reports a granted result to PermissionPickCallback,
        // which also carries action and maxCount through to PickResultCallback.
        PermissionHelper.requestPermissions(this, false, new PermissionPickCallback(this, maxCount, action), permissions);
    }

    private void startDetail(int type) {
        Intent intent = new Intent(mContext, DetailActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }


    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_tab1) {
            start(VIDEO_SPEED, 1);
        } else if (id == R.id.iv_tab2) {
            start(VIDEO_MUTE, 1);
        } else if (id == R.id.iv_tab3) {
            // Montage is the only tab allowed two picks, because PickResultCallback rejects any
            // VIDEO_MONTAGE selection that does not have exactly two videos.
            start(VIDEO_MONTAGE, 2);
        } else if (id == R.id.iv_tab4) {
            start(VIDEO_AUDIO_SYNTHESIS, 1);
        } else if (id == R.id.iv_tab5) {
            start(VIDEO_ROTATE, 1);
        } else if (id == R.id.iv_tab6) {
            // Bypasses the permission request and picker; DetailActivity receives type 0 under the
            // "type" extra.
            startDetail(0);
        }

    }
}
