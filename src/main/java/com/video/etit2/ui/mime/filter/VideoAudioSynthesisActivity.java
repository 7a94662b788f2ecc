/*
 * Replaces a video's sound with a picked audio track. It previews the video from the intent
 * through VideoPlayer, lets the user choose audio from AudioListBaseActivity, and on save runs
 * FFmpeg on an RxJava io thread and then opens the saved file. The picked AudioInfo is the state
 * shared between the picker result and the save step, so saving without a pick only shows a toast.
 */
package com.video.etit2.ui.mime.filter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.example.videoedit.audio.AudioListBaseActivity;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivityVideoAudioSynthesisBinding;
import com.video.etit2.ui.mime.crop.VideoPlayer;
import com.video.etit2.ui.mime.detail.VideoSaveActivity;
import com.video.etit2.utils.VTBStringUtils;
import com.video.etit2.utils.VTBTimeUtils;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.bean.AudioInfo;
import com.viterbi.common.utils.CacheDirUtils;
import com.viterbi.common.utils.ToastUtils2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

//音效合成
public class VideoAudioSynthesisActivity extends WrapperBaseActivity<ActivityVideoAudioSynthesisBinding, BaseViewModel> {
    /**
     * Matched in onActivityResult to tell the picker's reply apart from others.
     */
    private static final int REQUEST_AUDIO = 1;
    private String input;
    private String mode;
    private AudioInfo audio;
    private VideoPlayer mVideoPlayer;

    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;

    /**
     * Both extra keys must match the ones read in initView.
     */
    public static void startActivity(Context context, String videoPath, String mode) {
        Intent intent = new Intent(context, VideoAudioSynthesisActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        // Sets the layout's click variable, so the buttons handled in onClickCallback reach it
        // through the layout.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("音效合成");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);
        getRightImageRight().setImageResource(R.mipmap.icon_save);
        showRightImage();
        setRightImageOnClickListener();
        input = getIntent().getStringExtra("videoPath");
        mode = getIntent().getStringExtra("mode");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        // The preview loads paused at the start; playback begins only from iv_play.
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.setDataSource(this, input);
        // Hides the built-in controls, which leaves iv_play as the play toggle.
        binding.playerView.setUseController(false);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.cl_audio:
                // The choice comes back in onActivityResult under REQUEST_AUDIO.
                startActivityForResult(new Intent(mContext, AudioListBaseActivity.class), REQUEST_AUDIO);
                break;
            case R.id.iv_title_right:
            // Both save ids run synthesis, but only after EventBusManager's check calls onSuccess.
            case R.id.save:
                //保存
                EventBusManager.getInstance().check(this, new EventBusManager.Callback() {
                    @Override
                    public void onSuccess() {
                        synthesis();
                    }
                });
                break;
            case R.id.iv_play:
                mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
                // The icon follows the state read right after the toggle.
                binding.ivPlay.setImageResource(mVideoPlayer.isPlaying() ? R.mipmap.icon_play_pause : R.mipmap.icon_play_play);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty reply keeps any earlier pick; the "audio" extra is read as an
        // AudioInfo.
        if (requestCode == REQUEST_AUDIO && resultCode == RESULT_OK && data != null) {
            audio = (AudioInfo) data.getSerializableExtra("audio");
            binding.tvAudioName.setText(audio.getName());
        }
    }

    private void synthesis() {
        // Without a pick, no command runs and only a toast appears.
        if (audio == null) {
            ToastUtils2.showShort("请选择音频");
            return;
        }
        // Pauses the preview so it doesn't keep playing during encoding.
        mVideoPlayer.setPlaying(false);
        FFmpegHandler ffmpegHandler = new FFmpegHandler(new Handler());
        Observable.just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        String dir = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "synthesis");
                        if (!new File(dir).exists()) {
                            new File(dir).mkdirs();
                        }
                        // The output folder is created on first use, and the file name carries the
                        // current date.
                        String outputUrl = dir + File.separator + "音效合成" + VTBTimeUtils.getNowDate() + ".mp4";
                        // The picked audio, repeated, replaces the video's sound for the video's length.
                        String[] cmds = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -stream_loop -1 -i %s -map 0:v -map 1:a -c:v copy -c:a aac -shortest %s",
                                input, audio.getPath(), outputUrl);
                        // The maps keep only the first input's video and the second input's audio.
                        // The video stream is copied as it is and only the sound is encoded, as
                        // AAC. Nothing runs when getFFmpegCmd returns null.
                        if (cmds != null)
                            ffmpegHandler.executeSync(cmds, new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                    ThreadUtils.runOnUiThread(() -> builder.setTitle("正在合成音效"));
                                }

                                @Override
                                public void onEnd(int result, @NonNull String message) {
                                    ThreadUtils.runOnUiThread(() -> {
                                        dialog.dismiss();
                                        // Opens the saved file and closes this screen only when
                                        // save returns true.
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
                        // Runs on the UI thread that called subscribe, before the io work starts.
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
        setDataBindingLayout(R.layout.activity_video_audio_synthesis);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        // VideoPlayer.release also removes its queued progress updates before releasing ExoPlayer.
        super.onDestroy();
        if (mVideoPlayer != null)
            mVideoPlayer.release();
    }
}
