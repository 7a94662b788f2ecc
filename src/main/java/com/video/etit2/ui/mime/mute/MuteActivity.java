/*
 * Lets the user preview a video and save a copy with its audio track removed. initView reads the
 * path from the launching Intent and builds the player and thumbnail strip. A save click passes
 * through EventBusManager.check, whose onSuccess calls mute(). mute() runs an ffmpeg stream copy
 * without audio on an RxJava io thread and pushes its progress to a dialog on the UI thread. When
 * the run ends, the result is saved, VideoSaveActivity opens, and this screen finishes.
 */
package com.video.etit2.ui.mime.mute;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.video.etit2.databinding.ActivityMuteBinding;
import com.video.etit2.ui.mime.crop.VideoPlayer;
import com.video.etit2.ui.mime.detail.VideoSaveActivity;
import com.video.etit2.utils.VTBStringUtils;
import com.video.etit2.utils.VTBTimeUtils;
import com.video.etit2.widget.view.VideoThumbListView;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.utils.ToastUtils2;
import com.viterbi.common.utils.CacheDirUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

//静音
public class MuteActivity extends WrapperBaseActivity<ActivityMuteBinding, BaseViewModel> implements VideoPlayer.PlayerListener {
    /**
     * Video path taken from the "videoPath" extra; it is the source for the player, the thumbnail
     * strip and the ffmpeg input.
     */
    private String input;

    private int mode = 1;
    private VideoPlayer mVideoPlayer;
    private boolean isVideoPlaying;


    /**
     * Puts the path under the same "videoPath" key that initView reads back.
     */
    public static void startActivity(Context context, String videoPath) {
        Intent intent = new Intent(context, MuteActivity.class);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }


    /**
     * The ffmpeg callbacks set the dialog's title and progress through this builder, so it is kept
     * after create().
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;


    @Override
    public void bindEvent() {
        // The binding routes every view click declared in the layout to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void initView() {
        initToolBar("视频静音");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);
        getRightImageRight().setImageResource(R.mipmap.icon_save);
        showRightImage();
        setRightImageOnClickListener();
        // The path must be read before initVideo runs, because initVideo hands it to the player
        // and the thumbnail strip.
        input = getIntent().getStringExtra("videoPath");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        initVideo();
    }

    private void initVideo() {
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.setDataSource(this, input);
        mVideoPlayer.setPlayerListener(this);
        binding.playerView.setUseController(false);
        // The thumbnail strip shares the player; its start callback marks the player as playing
        // and switches the button to the pause icon so the icon matches playback.
        binding.viewThumbs.init(mVideoPlayer, input, new VideoThumbListView.VideoStartListener() {
            @Override
            public void onVideoStart() {
                mVideoPlayer.setPlaying(true);
                binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // The toolbar save icon and the save button take the same path, and mute() runs only
            // if EventBusManager.check calls onSuccess.
            case R.id.iv_title_right:
            case R.id.save:
                //保存
                EventBusManager.getInstance().check(this, new EventBusManager.Callback() {
                    @Override
                    public void onSuccess() {
                        mute();

                    }
                });
                break;
            case R.id.iv_play:
                playPause();
                break;
        }
    }

    private void mute() {
        // Without the switch on there is nothing to export, so the user gets a toast and no work
        // starts.
        if (!binding.stMute.isChecked()) {
            ToastUtils2.showShort("请打开静音开关");
            return;
        }
        // Playback is paused before the export starts.
        mVideoPlayer.setPlaying(false);
        FFmpegHandler ffmpegHandler = new FFmpegHandler(new Handler());
        // Because of subscribeOn(Schedulers.io()), the doOnNext body and so the ffmpeg run execute
        // on an io thread, while onSubscribe runs on the calling main thread and shows the dialog
        // first.
        Observable.just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The output folder lives under the app cache and is created on first use.
                        String dir = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "upend");
                        if (!new File(dir).exists()) {
                            new File(dir).mkdirs();
                        }
                        String outputUrl = dir + File.separator + "视频静音" + VTBTimeUtils.getNowDate() + ".mp4";
                        // In ffmpeg, "-c copy" copies the streams without re-encoding and "-an"
                        // drops audio, so the file keeps the original video unchanged; the two %s
                        // are filled with input and outputUrl.
                        String[] cmds = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -c copy -an %s", input, outputUrl);
                        if (ffmpegHandler != null && cmds != null)
                            ffmpegHandler.executeSync(cmds, new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                    // Every dialog update is posted to the UI thread because these
                                    // callbacks come from the background run.
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.setTitle("正在视频静音");
                                        }
                                    });
                                }

                                @Override
                                public void onEnd(int result, @NonNull String message) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The dialog closes on every outcome; the next screen
                                            // opens and this one finishes only when
                                            // VTBStringUtils.save returns true for outputUrl.
                                            dialog.dismiss();
                                            if (VTBStringUtils.save(mContext, outputUrl)) {
                                                VideoSaveActivity.startActivity(mContext, outputUrl);
                                                finish();
                                            }
                                        }
                                    });

                                }

                                @Override
                                public void onProgress(int progress, int max) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.setProgress(progress);
                                        }
                                    });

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
                        // Shows the progress dialog as the pipeline starts, before the io-thread
                        // work begins.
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
        setDataBindingLayout(R.layout.activity_mute);
        // statusBarDarkFont(false) gives light status-bar icons over the dark screen, matching the
        // white title.
        ImmersionBar.with(MuteActivity.this)
                .statusBarDarkFont(false)
                .init();


    }

    /**
     * Toggles playback; when resuming it first seeks to the current position, then flips the
     * playing state and swaps the button icon.
     */
    private void playPause() {
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);

        } else {
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    @Override
    public void onFirstTimeUpdate(long currentTimeMs, long durationMs) {

    }

    @Override
    public void onProgressUpdate(long currentTimeMs, long totalTimeMs, long bufferedTimeMs) {
        // Player progress arrives off the UI thread, so it is posted there before it reaches the
        // thumbnail strip.
        runOnUiThread(() -> binding.viewThumbs.onProgressUpdate(currentTimeMs, totalTimeMs, bufferedTimeMs));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The thumbnail strip and the player are released with the screen.
        binding.viewThumbs.release();
        if (mVideoPlayer != null)
            mVideoPlayer.release();//销毁视频播放器
    }
}
