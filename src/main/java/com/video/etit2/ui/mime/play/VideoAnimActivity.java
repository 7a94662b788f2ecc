/*
 * Screen where the user picks one image or short video and starts remote processing of it.
 * initView reads the "mode" intent extra, a string compared with resources, which picks both the
 * texts shown and the later pipeline, and creates the presenter. Tapping up_video asks for storage
 * permissions, then opens an EasyPhotos album. A pick that passes the size and existence checks
 * goes to presenter.processVideo together with the mode. successVideo only reacts to a failed
 * result.
 */
package com.video.etit2.ui.mime.play;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivityVideoAnimBinding;
import com.video.etit2.utils.GlideEngine;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PermissionUtil;

import java.io.File;
import java.util.ArrayList;

public class VideoAnimActivity extends WrapperBaseActivity<ActivityVideoAnimBinding, VideoAnimPresenter> implements VideoAnimView {

    /**
     * Set from the "mode" intent extra and compared with string resources, so it must match one of
     * them exactly; it is passed unchanged to the presenter, which branches on it again.
     */
    private String mode;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("");
        getTopicTitle().setTextColor(Color.WHITE);
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.icon_back2);
        // The presenter is created here, before any click can reach onClickCallback, which uses
        // it.
        createPresenter(new VideoAnimPresenterImpl(this, mContext));
        mode = getIntent().getStringExtra("mode");
        getTopicTitle().setText(mode);
        // The video_koutu branch only changes the two texts; a mode matching no resource leaves
        // the layout defaults.
        if (mode.equals(getString(R.string.video_dongman))) {
            // 视频动漫
            binding.t1.setText(getText(R.string.a_video_dongman));
            binding.t2.setText(getText(R.string.dongman_info));
            binding.iv1.setImageResource(R.mipmap.icon_dongman_bg);
        } else if (mode.equals(getString(R.string.video_koutu))) {
            binding.t1.setText(getText(R.string.a_video_koutu));
            binding.t2.setText(getText(R.string.kutou_info));
        } else if (mode.equals(getString(R.string.picture_bianhuo))) {
            // 图片变货
            binding.t1.setText(getText(R.string.a_picture_bianhuo));
            binding.t2.setText(getText(R.string.bianhuo_info));
            binding.upVideo.setText(getText(R.string.up_picture));
            binding.t3.setText(getText(R.string.bianhuo_introduce));
            binding.iv1.setImageResource(R.mipmap.icon_bianhuo_bg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_anim);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.up_video) {
            PermissionUtil.requestPermission(mContext, new PermissionUtil.PermissionCallback() {
                @SuppressLint("CheckResult")
                @Override
                public void onResult(boolean granted) {
                    if (granted) {
                        // Picture mode opens an image album; every other mode opens a video-only
                        // album limited to clips of up to 10 seconds.
                        if (mode.equals(getString(R.string.picture_bianhuo))) {
                            EasyPhotos.createAlbum(mContext, false, true, new GlideEngine()).setCount(1).start(new SelectCallback() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                    // Only the first pick is read since the count is 1; it passes
                                    // when it is at most 15 * 1024 * 1024 = 15,728,640 bytes, has
                                    // a path and exists on disk, so a 20 MB image is rejected with
                                    // a toast.
                                    if (resultPhotos.get(0).size <= 15 * 1024 * 1024 && !StringUtils.isEmpty(resultPhotos.get(0).path) && new File(resultPhotos.get(0).path).exists()) {
                                        presenter.processVideo(resultPhotos.get(0).path, mode);
                                    } else {
                                        ToastUtils.showShort("大小不能超过15MB");
                                    }
                                }
                            });
                        } else {
                            EasyPhotos.createAlbum(mContext, false, true, new GlideEngine()).onlyVideo().setCount(1).setVideoMaxSecond(10).setVideo(true)
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                            if (resultPhotos.get(0).size <= 15 * 1024 * 1024 && !StringUtils.isEmpty(resultPhotos.get(0).path) && new File(resultPhotos.get(0).path).exists()) {
                                                presenter.processVideo(resultPhotos.get(0).path, mode);
                                            } else {
                                                ToastUtils.showShort(getString(R.string.limit_size));
                                            }
                                        }
                                    });
                        }
                    } else {
                        // Without both storage permissions nothing is opened.
                        ToastUtils.showShort(getString(R.string.permission));
                    }
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Left empty; progress is shown through WaitDialog calls in the presenter.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void successVideo(String url) {
        // Only an empty or null URL is handled; the presenter passes null after a failed status
        // poll, and a non-empty URL does nothing here.
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showLong("生成失败,请重试");
        }
    }
}
