/*
 * Turns the selected video into a small GIF with ffmpeg. initData reads width, height and duration
 * from the file's metadata and scales the size so the longer side is 300 px. It also sets the
 * duration seek bar to the full length. The two seek bars then change the shared width, height and
 * duration fields, and format() reads them at save time to build the ffmpeg command. That command
 * runs synchronously on an RxJava io thread, while the wait dialog, the save and finish() are
 * posted back to the main thread.
 */
package com.video.etit2.ui.mime.transcod;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivityVideoToGifBinding;
import com.video.etit2.ui.mime.crop.VideoPlayer;
import com.video.etit2.utils.VTBStringUtils;
import com.video.etit2.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.CacheDirUtils;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * 视频转Gif
 */
public class VideoToGifActivity extends WrapperBaseActivity<ActivityVideoToGifBinding, BaseViewModel> implements VideoPlayer.PlayerListener {
    private String input;
    private String output;
    private boolean isVideoPlaying;
    private VideoPlayer mVideoPlayer;

    private FFmpegHandler ffmpegHandler;

    /**
     * Output GIF width and height in pixels, first scaled in initData and then changed by the size
     * seek bar.
     */
    private int width;
    private int height;
    /**
     * Length of the GIF in whole seconds, counted from the start of the video; passed to ffmpeg as
     * -t.
     */
    private int duration;

    public static void startActivity(Context context, String videoPath) {
        Intent intent = new Intent(context, VideoToGifActivity.class);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_to_gif);
        // Light status-bar icons and text, drawn over the screen's background.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        // Size seek bar: the progress becomes the new length of the longer side, and the other
        // side is scaled by the same ratio. Example: 300x168 moved to 150 gives height
        // (int)(168*150/300)=84 and width 150. Each change scales the current values, not the ones
        // from initData, and equal sides take the else branch.
        binding.seekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                if (width > height) {
                    height = (int) (height * (progressFloat / width));
                    width = progress;
                } else {
                    width = (int) (width * (progressFloat / height));
                    height = progress;
                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
        binding.seekbar2.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // The GIF will cover the first progress seconds of the video.
                duration = progress;
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    @Override
    public void initView() {
        output = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "tran");
        // The folder is created here because the ffmpeg command writes straight into it.
        if (!new File(output).exists()) {
            new File(output).mkdirs();
        }
        initToolBar("视频转GIF");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);
        // The right toolbar icon becomes a save button; its id iv_title_right is handled in
        // onClickCallback like the save view.
        getRightImageRight().setImageResource(R.mipmap.icon_save);
        showRightImage();
        setRightImageOnClickListener();
        input = getIntent().getStringExtra("videoPath");
        initVideo();
        initData();
    }

    private void initData() {
        // Integer.parseInt throws NumberFormatException if any of these metadata keys is missing or
        // not numeric.
        FFmpegMediaMetadataRetriever mediaMetadataRetriever = new FFmpegMediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(new File(input).getAbsolutePath());
        width = Integer.parseInt(mediaMetadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        height = Integer.parseInt(mediaMetadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        // Milliseconds to whole seconds, truncated: 12,345 ms gives 12.
        duration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        mediaMetadataRetriever.release();
        // The duration bar starts at its maximum, so by default the GIF covers the whole video.
        binding.seekbar2.getConfigBuilder()
                .max(duration)
                .progress(duration)
                .build();
        // Scale so that the longer side becomes 300 px
        if (width > height) {
            // Example: 1920x1080 gives height (int)(1080*300.0/1920)=168 and width 300. A square
            // 720x720 goes to the else branch and becomes 300x300.
            height = (int) (height * (300.0 / width));
            width = 300;
        } else {
            width = (int) (width * (300.0 / height));
            height = 300;
        }
    }

    private void initVideo() {
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.setDataSource(this, input);
        mVideoPlayer.setPlayerListener(this);
        binding.playerView.setUseController(false);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Both the toolbar icon and the save view start the conversion.
            case R.id.iv_title_right:
            case R.id.save:
                format();
                break;
            case R.id.iv_play:
                playPause();
                break;
        }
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

    /**
     * Pauses the preview and then builds and runs the command inside doOnNext.
     * subscribeOn(Schedulers.io()) moves the blocking executeSync off the main thread. width,
     * height and duration are read when the command is built, so seek bar changes made after that
     * have no effect on this run.
     */
    private void format() {
        mVideoPlayer.setPlaying(false);
        ffmpegHandler = new FFmpegHandler(new Handler());
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                String outputFile = output + File.separator + "视频转码" + VTBTimeUtils.getNowDate() + ".gif";
                // -y overwrites an existing file, -ss 0 with -t keeps the first duration seconds,
                // -r 5 writes 5 frames per second and -s sets the size. Example: duration 12 at
                // 300x168 gives a 12-second 300x168 GIF at 5 fps.
                String[] commands = VTBStringUtils.getFFmpegCmd("ffmpeg -y -ss 0 -t %d -i %s -r 5 -s %dx%d -preset superfast %s", duration, input, width, height, outputFile);
                if (ffmpegHandler != null && commands != null) {
                    ffmpegHandler.executeSync(commands, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    WaitDialog.show("转换中...");
                                }
                            });
                        }

                        @Override
                        public void onMsg(@NonNull String message) {
                        }

                        @Override
                        public void onProgress(int progress, int max) {
                        }

                        @Override
                        public void onEnd(int result, @NonNull String message) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    WaitDialog.dismiss();
                                    // The save is attempted whatever result code ffmpeg returned;
                                    // the screen closes only when save returns true.
                                    if (VTBStringUtils.save(mContext, outputFile)) {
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
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull Integer integer) {

            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initVideo created the player.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    /**
     * Left empty; this screen takes no action on playback position updates.
     */
    @Override
    public void onProgressUpdate(long currentPosition, long videoDuration, long bufferedPosition) {

    }

    @Override
    public void onFirstTimeUpdate(long currentPosition, long videoDuration) {

    }

}
