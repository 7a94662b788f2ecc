/*
 * Lets the user mark a rectangle over a playing video and export a copy with that area filled in
 * by FFmpeg's delogo filter. initView starts the VideoPlayer on the path and reads the video's
 * upright size from its metadata. Whenever the box view is resized, it recomputes videoArea, the
 * fitted rectangle where the frame appears, and gives it to the box view as bounds. Saving goes
 * through an EventBusManager check. removeWatermark then maps the box from view pixels to video
 * pixels, clamps it inside the frame and runs delogo on an IO thread, opening VideoSaveActivity
 * once the output is saved.
 */
package com.video.etit2.ui.mime.watermark;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivityRemoveWatermarkBinding;
import com.video.etit2.ui.mime.crop.VideoPlayer;
import com.video.etit2.ui.mime.detail.VideoSaveActivity;
import com.video.etit2.utils.VTBStringUtils;
import com.video.etit2.utils.VTBTimeUtils;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.CacheDirUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import wseemann.media.FFmpegMediaMetadataRetriever;

//去水印
public class RemoveWatermarkActivity extends WrapperBaseActivity<ActivityRemoveWatermarkBinding, BaseViewModel> {
    /**
     * Source path from the "videoPath" extra, used by the player, the metadata read and the FFmpeg
     * command.
     */
    private String input;
    private VideoPlayer mVideoPlayer;
    /**
     * Upright video size after the rotation swap below. Both the fit in the layout listener and
     * the clamping in removeWatermark depend on it.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Where the player shows the video inside the box view (fitted and centred), in view pixels.
     */
    private final RectF videoArea = new RectF();

    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;

    public static void startActivity(Context context, String videoPath) {
        Intent intent = new Intent(context, RemoveWatermarkActivity.class);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("视频去水印");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);
        getRightImageRight().setImageResource(R.mipmap.icon_save);
        showRightImage();
        // The right toolbar icon acts as a second save button and leads to the same handler as the
        // save view.
        setRightImageOnClickListener();
        input = getIntent().getStringExtra("videoPath");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.setDataSource(this, input);
        // The player's built-in controls are hidden; play and pause go through the iv_play button.
        binding.playerView.setUseController(false);
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        retriever.setDataSource(input);
        // These are the stored dimensions; a clip may report 1920x1080 together with a rotate
        // value of 90.
        videoWidth = Integer.parseInt(retriever.extractMetadata("video_width"));
        videoHeight = Integer.parseInt(retriever.extractMetadata("video_height"));
        String rotate = retriever.extractMetadata("rotate");
        // ffmpeg turns a rotated video upright before filtering, as the player shows it.
        if ("90".equals(rotate) || "270".equals(rotate)) {
            // For example, 1920x1080 with rotate 90 becomes 1080x1920.
            int w = videoWidth;
            videoWidth = videoHeight;
            videoHeight = w;
        }
        // The parameters are the new and old left, top, right and bottom. The fit is redone only
        // when the width or height changes, not when the view merely moves.
        binding.cropView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (r - l != or - ol || b - t != ob - ot) {
                // Fits the frame inside the view and centres it. For 1920x1080 in a 1080x1500
                // view, scale = min(0.5625, 1.389) = 0.5625, giving 1080x607.5 and videoArea (0,
                // 446.25, 1080, 1053.75).
                float scale = Math.min((float) (r - l) / videoWidth, (float) (b - t) / videoHeight);
                float w = videoWidth * scale, h = videoHeight * scale;
                videoArea.set((r - l - w) / 2, (b - t - h) / 2, (r - l + w) / 2, (b - t + h) / 2);
                binding.cropView.setBounds(videoArea);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // The toolbar icon and the save button share one path.
            case R.id.iv_title_right:
            case R.id.save:
                //保存
                EventBusManager.getInstance().check(this, new EventBusManager.Callback() {
                    @Override
                    public void onSuccess() {
                        removeWatermark();
                    }
                });
                break;
            case R.id.iv_play:
                playPause();
                break;
        }
    }

    private void removeWatermark() {
        mVideoPlayer.setPlaying(false);
        // The box is in the view's pixels: move it to the video's origin and scale it to video
        // pixels. delogo needs one pixel of the frame left on every side of the area.
        RectF box = binding.cropView.getRect();
        // One factor serves both axes because videoArea keeps the video's aspect ratio; in the
        // example above it is 1920/1080 ≈ 1.778.
        float scale = videoWidth / videoArea.width();
        // A box at left 540 and top 500 gives x = round(540 × 1.778) = 960 and y = round(53.75 ×
        // 1.778) = 96. A box touching the frame's left or top edge is pushed to 1.
        int x = Math.max(1, Math.round((box.left - videoArea.left) * scale));
        int y = Math.max(1, Math.round((box.top - videoArea.top) * scale));
        // w and h shrink so that x + w and y + h stay at most size − 1. A 108x54 box becomes w =
        // 192 and h = 96, well inside 1920x1080.
        int w = Math.min(videoWidth - 1 - x, Math.round(box.width() * scale));
        int h = Math.min(videoHeight - 1 - y, Math.round(box.height() * scale));
        FFmpegHandler ffmpegHandler = new FFmpegHandler(new Handler());
        Observable.just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The output goes to its own cache subfolder, created on first use.
                        String dir = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "watermark");
                        if (!new File(dir).exists()) {
                            new File(dir).mkdirs();
                        }
                        String outputUrl = dir + File.separator + "视频去水印" + VTBTimeUtils.getNowDate() + ".mp4";
                        // delogo fills the area from the pixels around its edges.
                        String[] cmds = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -vf delogo=x=%d:y=%d:w=%d:h=%d -c:a copy %s",
                                input, x, y, w, h, outputUrl);
                        // -c:a copy passes audio through unchanged, so only video is re-encoded;
                        // no command runs when the array is null.
                        if (cmds != null)
                            ffmpegHandler.executeSync(cmds, new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                    // executeSync blocks the IO thread, so UI updates are posted
                                    // to the main thread.
                                    ThreadUtils.runOnUiThread(() -> builder.setTitle("正在去水印"));
                                }

                                @Override
                                public void onEnd(int result, @NonNull String message) {
                                    ThreadUtils.runOnUiThread(() -> {
                                        dialog.dismiss();
                                        // The result screen opens only after the output has been
                                        // saved; otherwise the dialog closes and the user stays on
                                        // this screen.
                                        if (VTBStringUtils.save(mContext, outputUrl)) {
                                            VideoSaveActivity.startActivity(mContext, outputUrl);
                                            finish();
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(int progress, int max) {
                                    ThreadUtils.runOnUiThread(() -> builder.setProgress(progress));
                                }

                                @Override
                                public void onMsg(@NonNull String message) {

                                }
                            });
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Runs on the subscribing main thread, so the dialog shows before the IO
                        // work starts.
                        dialog.show();
                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_remove_watermark);
        // statusBarDarkFont(false) keeps light status-bar icons; it is applied after the layout is
        // set.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    private void playPause() {
        // The icon follows the state read back after toggling, so it matches what the player
        // reports.
        mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
        binding.ivPlay.setImageResource(mVideoPlayer.isPlaying() ? R.mipmap.icon_play_pause : R.mipmap.icon_play_play);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets destruction proceed even if the player was never created.
        if (mVideoPlayer != null)
            mVideoPlayer.release();
    }
}
