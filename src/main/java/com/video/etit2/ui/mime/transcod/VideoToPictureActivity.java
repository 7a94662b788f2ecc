/*
 * Lets the user pick a time range of a video on a range bar, previews that range in a looping
 * player, and exports frames from it as images with ffmpeg. initView reads the video length in
 * milliseconds, sets the range to the whole clip and builds the player. The bar listener turns the
 * two thumbs into startTime, endTime and duration. onProgressUpdate uses those values to loop
 * playback, and exportFrames passes them to ffmpeg in whole seconds. The export runs synchronously
 * on an RxJava io thread behind a progress dialog, which the ffmpeg callbacks update on the UI
 * thread.
 */
package com.video.etit2.ui.mime.transcod;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.frank.ffmpeg.util.FFmpegUtil;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivityVideoToPictureBinding;
import com.video.etit2.ui.mime.crop.VideoPlayer;
import com.video.etit2.utils.VTBStringUtils;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.CacheDirUtils;
import com.viterbi.common.utils.ToastUtils2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import wseemann.media.FFmpegMediaMetadataRetriever;

@SuppressWarnings("ALL")
public class VideoToPictureActivity extends WrapperBaseActivity<ActivityVideoToPictureBinding, BaseViewModel> implements VideoPlayer.PlayerListener {

    private int mode = 1;
    private VideoPlayer mVideoPlayer;
    private String input;
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;
    private boolean isVideoPlaying;
    /**
     * Length of the input video in milliseconds, read once in initView; the range bar positions
     * are scaled against it.
     */
    private long videoDuration;
    /**
     * Start and end of the selected range in milliseconds; endTime begins as videoDuration, so
     * before any drag the loop bound is the end of the clip.
     */
    private long startTime = 0;
    private long endTime;
    /**
     * Starts as the whole video in initView; onRangeChanged recomputes it.
     */
    private long duration = 1;

    @Override
    public void bindEvent() {
        // Routes clicks from the layout's bound views to onClickCallback, which handles the play
        // and save buttons.
        binding.setOnClickListener(this::onClickCallback);
        binding.bar1.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

                // Only drags by the user update the range; programmatic changes to the bar leave
                // the times as they are.
                if (isFromUser) {
                    // Thumb values are read as percentages of videoDuration: for a 60000 ms video
                    // with thumbs at 25 and 75, startTime is 15000, endTime is 45000 and duration
                    // is 30000.
                    startTime = (long) (videoDuration * (leftValue / 100f));
                    endTime = (long) (videoDuration * (rightValue / 100f));
                    Log.e("minPercentage---maxPercentage", startTime + "-----" + endTime);
                    duration = endTime - startTime;
                    // Jumps the preview to the new start so the loop in onProgressUpdate plays the
                    // chosen range.
                    mVideoPlayer.seekTo(startTime);
                }

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    @Override
    public void initView() {
        initToolBar("视频转图片");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.icon_back2);

        // Path passed in by startActivity under the videoPath key; the metadata reader, the player
        // and ffmpeg all use it.
        input = getIntent().getStringExtra("videoPath");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        FFmpegMediaMetadataRetriever mediaMetadataRetriever = new FFmpegMediaMetadataRetriever();//FFmpeg获取视频信息
        mediaMetadataRetriever.setDataSource(input);
        // Duration metadata comes back as text in milliseconds; if the retriever returns null or
        // non-numeric text, parseLong throws a NumberFormatException here.
        videoDuration = Long.parseLong(mediaMetadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION));
        mediaMetadataRetriever.release();
        binding.bar1.setProgressLeft(0);
        binding.bar1.setProgressRight((int) videoDuration);
        // These are set before initVideo, so the first progress callbacks compare against the full
        // length and not the default endTime of zero, which would keep seeking back to the start.
        endTime = videoDuration;
        duration = videoDuration;
        initVideo();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_to_picture);
    }

    /**
     * 初始化播放器
     */
    private void initVideo() {
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.setDataSource(this, input);
        // The player reports progress back to this activity through PlayerListener, and that
        // drives the range loop.
        mVideoPlayer.setPlayerListener(this);
        // Hides the built-in controls, so playback is toggled only through the iv_play button.
        binding.playerView.setUseController(false);
    }

    /**
     * 播放暂停
     */
    private void playPause() {
        // isVideoPlaying holds the state after the toggle, computed before the player changes.
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
        } else {
            // Before resuming, the player seeks to its own current position and then starts.
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    /**
     * Entry point for callers: initView reads the video's metadata straight away from this path.
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, VideoToPictureActivity.class);
        intent.putExtra("videoPath", path);
        context.startActivity(intent);
    }

    @Override
    public void onFirstTimeUpdate(long currentPosition, long totalDuration) {

    }

    @Override
    public void onProgressUpdate(long currentPosition, long totalDuration, long bufferedPosition) {

        Log.e("-------------currentPosition-------------", currentPosition + "     start" + startTime + "    end" + endTime);

        // Loops the preview: once playback passes endTime it jumps back to startTime. For example,
        // at 45100 ms with a 15000–45000 range it returns to 15000. A paused player is left where
        // it is.
        if (currentPosition > endTime) {
            if (mVideoPlayer.isPlaying()) {
                mVideoPlayer.seekTo(startTime);
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guarded because mVideoPlayer is only created in initVideo.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                playPause();
                break;
            case R.id.save:
                exportFrames();
                break;
        }
    }


    /**
     * 视频转图片
     */
    private void exportFrames() {
        // Pauses the preview so it does not keep playing while ffmpeg works.
        mVideoPlayer.setPlaying(false);

        FFmpegHandler ffmpegHandler = new FFmpegHandler(new Handler());

        // Output goes under the app cache dir as videoEd/Images, then a fixed prefix plus the
        // video name without extension, then image. The parent dir is created here and the leaf
        // dir in doOnNext.
        String dirPath = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "Images");
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        String dir = dirPath + File.separator + "视频转图片" + VTBStringUtils.getFileNameNoEx(new File(input).getName()) + File.separator + "image";

        Observable.just(1)
                .doOnNext(integer -> {
                    File file = new File(dir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Times reach ffmpeg in whole seconds by integer division, so a 15999 ms start
                    // becomes 15 and a 30500 ms range becomes 30.
                    String cmd[] = FFmpegUtil.videoToImage(input, (int) (startTime / 1000), (int) (duration / 1000), 20, dir);

                    if (ffmpegHandler != null && cmd != null) {
                        // executeSync blocks this io thread until ffmpeg finishes; each callback
                        // hops to the UI thread before it touches the dialog or the builder.
                        ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                            @Override
                            public void onBegin() {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        builder.setTitle("正在视频转图片");
                                    }
                                });
                            }

                            @Override
                            public void onEnd(int resultCode, @NonNull String resultMsg) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The dialog is dismissed; the output folder is shown only
                                        // when ffmpeg succeeded.
                                        dialog.dismiss();
                                        ToastUtils2.showShort(resultCode == 0 ? "处理成功-->图片路径：" + dir : "处理失败，请更换视频");
                                    }
                                });
                            }

                            @Override
                            public void onProgress(int progress, int max) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the progress value is applied to the dialog; max is
                                        // not used.
                                        builder.setProgress(progress);
                                    }
                                });
                            }

                            @Override
                            public void onMsg(@NonNull String msg) {

                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Runs on the subscribing main thread before the io work starts, so the
                        // dialog is already up when the ffmpeg callbacks update it.
                        dialog.show();
                    }

                    @Override
                    public void onNext(@NonNull Integer value) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
