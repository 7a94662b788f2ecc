/*
 * Lets the user preview one video at an adjustable speed picked on a ruler, then re-encodes it at
 * that speed with FFmpeg and opens the save screen. startActivity passes the path under
 * "videoPath", and initView reads it, creates the progress dialog and calls initVideo. initVideo
 * binds the player, registers this activity as its listener and feeds its progress to the
 * thumbnail strip. The speed field links the ruler callback, the live preview rate and the encode
 * command, so the saved file uses the last value chosen.
 */
package com.video.etit2.ui.mime.speed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.example.videoedit.view.RulerView;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivitySpeedBinding;
import com.video.etit2.ui.mime.crop.VideoPlayer;
import com.video.etit2.ui.mime.detail.VideoSaveActivity;
import com.video.etit2.utils.VTBStringUtils;
import com.video.etit2.utils.VTBTimeUtils;
import com.video.etit2.widget.view.VideoThumbListView;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.utils.CacheDirUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class SpeedActivity extends WrapperBaseActivity<ActivitySpeedBinding, BaseViewModel> implements VideoPlayer.PlayerListener {
    private VideoPlayer mVideoPlayer;
    private String input;
    private boolean isVideoPlaying;
    /**
     * Defaults to 1.0, so saving before touching the ruler produces a re-encoded copy at normal
     * speed.
     */
    private float speed = 1.0f;
    private int mode = 1;
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_speed);
        ImmersionBar.with(this).statusBarDarkFont(false).init();


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback while the screen is hidden; onResume does not restart it, so
        // the user resumes with the play button.
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            mVideoPlayer.setPlaying(false);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The thumbnail strip was initialised with this player, so it is released first and the
        // player after it.
        binding.viewThumbs.release();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }


    }

    @Override
    public void initView() {
        initToolBar("视频变速");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);
        getRightImageRight().setImageResource(R.mipmap.icon_save);
        showRightImage();
        setRightImageOnClickListener();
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
        // With the built-in controller off, play and pause go only through ivPlay and the
        // thumbnail strip's start callback.
        binding.playerView.setUseController(false);
        binding.viewThumbs.init(mVideoPlayer, input, new VideoThumbListView.VideoStartListener() {
            @Override
            public void onVideoStart() {
                // Called when the thumbnail strip reports a start, so the play icon is switched to
                // the pause image to match.
                mVideoPlayer.setPlaying(true);
                binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
            }
        });

    }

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

    private void speed() {
        // The preview is paused so it does not keep playing under the progress dialog while the io
        // thread runs FFmpeg.
        mVideoPlayer.setPlaying(false);
        FFmpegHandler ffmpegHandler = new FFmpegHandler(new Handler());
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {


                String outDirPath = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "tran");
                if (!new File(outDirPath).exists()) {
                    new File(outDirPath).mkdirs();
                }
                // The file name comes from the current date, so two saves with the same timestamp
                // produce the same path, and -y overwrites it.
                String outPath = outDirPath + File.separator + "视频变速" + VTBTimeUtils.getNowDate() + ".mp4";


                // The speed is used twice: setpts=PTS/speed rescales video timestamps, and
                // atempo=speed changes audio tempo by the same factor. Example: at 2.0, a frame at
                // PTS 10s moves to 5s and audio plays twice as fast; at 0.5, it moves to 20s. The
                // [0:a] input and the -map [a] option need the source to have an audio track.
                String[] cmds = VTBStringUtils.getFFmpegCmd("ffmpeg -y -threads 5 -i %s -filter_complex [0:v]setpts=PTS/%f[v];[0:a]atempo=%f[a] -map [v] -map [a] -preset superfast %s", input, speed, speed, outPath);
                if (ffmpegHandler != null && cmds != null) {
                    ffmpegHandler.executeSync(cmds, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setTitle("视频变速中");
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
                        public void onMsg(@NonNull String msg) {

                        }

                        @Override
                        public void onEnd(int resultCode, @NonNull String msg) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Closes on every result code; the save screen opens only if
                                    // VTBStringUtils.save succeeds, and only then does this
                                    // activity finish.
                                    dialog.dismiss();
                                    if (VTBStringUtils.save(mContext, outPath)) {
                                        VideoSaveActivity.startActivity(mContext, outPath);
                                        finish();
                                    }
                                }
                            });
                        }
                    });
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {

            @Override
            public void onNext(@NonNull Integer integer) {

            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Shown on the main thread at subscription, before the io work begins, so the
                // dialog is up before onBegin sets its title.
                dialog.show();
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
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // These bounds keep the parsed speed between 0.5 and 2.5, which also limits the atempo
        // value sent to FFmpeg.
        binding.rulerView.setMinScale(0.5f);
        binding.rulerView.setMaxScale(2.5f);
        binding.rulerView.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onChooseResult(String result) {
                // Only the final choice updates speed; intermediate scroll values in
                // onScrollResult are ignored. The same value drives the preview rate and the later
                // encode.
                speed = Float.parseFloat(result);
                mVideoPlayer.setSpeed(speed);
            }

            @Override
            public void onScrollResult(String result) {

            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // The title-bar icon and both save buttons all start the same encode.
            case R.id.iv_title_right:
            case R.id.save:
            case R.id.btn_save:
                speed();
                break;
            case R.id.iv_play:
                playPause();
                break;
        }
    }

    @Override
    public void onProgressUpdate(long progress, long duration, long bufferedPosition) {
        // The player's progress is marshalled to the main thread before it reaches the thumbnail
        // strip, which keeps the strip's scrubbing position in sync with playback.
        runOnUiThread(() -> {
            binding.viewThumbs.onProgressUpdate(progress, duration, bufferedPosition);

        });
    }

    @Override
    public void onFirstTimeUpdate(long progress, long duration) {

    }

    public static void startActivity(Context context, String videoPath) {
        Intent intent = new Intent(context, SpeedActivity.class);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);

    }
}
