/*
 * Trims a video by time. It reads the file's length, shows a strip of frames and a range bar,
 * previews playback on a GL surface that loops inside the chosen range, and on save runs FFmpeg to
 * write only that range. The range bar feeds startTime and endTime, which the preview loop, the
 * labels and the cut all read. initView must run before bindEvent, since bindEvent attaches a
 * listener to the range bar that initView creates. Frame extraction runs on its own thread and
 * posts frames back through ThumbHandler, while encoding runs on an RxJava io thread and reports
 * back on the UI thread.
 */
package com.video.etit2.ui.mime.crop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.example.videoedit.adapter.TrimVideoAdapter;
import com.example.videoedit.bean.ThumbInfo;
import com.example.videoedit.utils.FileUtils2;
import com.example.videoedit.utils.FrameExtractThread;
import com.example.videoedit.utils.ScreenUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivityCropDurationBinding;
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
import java.lang.ref.WeakReference;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * 时长裁剪: previews the video from the "videoPath" extra over a strip of its frames, lets the
 * user pick a start and an end on the range bar, and writes just that part with FFmpeg.
 */
public class CropDurationActivity extends WrapperBaseActivity<ActivityCropDurationBinding, BaseViewModel> {
    /**
     * Number of frames in the strip, and also the divisor for each frame's width.
     */
    private static final int THUMB_COUNT = 10;

    /**
     * Created with the activity on the main thread, so frame messages are handled there.
     */
    private final ThumbHandler thumbHandler = new ThumbHandler(this);
    /**
     * Bound to the main looper; it carries the repeating preview task and is emptied in onDestroy.
     */
    private final Handler handler = new Handler();
    private String input;
    private long videoDuration;
    /**
     * Range bounds in ms: the start is 0 and the end is set to the full length in initView until
     * the range bar moves.
     */
    private long startTime;
    private long endTime;
    private MediaPlayer mMediaPlayer;
    private RangeSeekBar rangeSeekBar;
    private TrimVideoAdapter adapter;
    private FrameExtractThread thumbTask;
    private String thumbDir;
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;

    /**
     * Every 100 ms while playing: shows the play position and loops the preview inside the range.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                long position = mMediaPlayer.getCurrentPosition();
                // Snaps back to the range start once playback passes the end or sits before the
                // start, which makes the preview loop. For example, with a range of 15000 to 30000
                // and a position of 30050, it seeks to 15000.
                if (position < startTime || position >= endTime) {
                    mMediaPlayer.seekTo((int) startTime);
                    position = startTime;
                }
                showPosition(position);
            }
            // Reposts itself even while paused, so the loop keeps running until onDestroy clears
            // the handler.
            handler.postDelayed(this, 100);
        }
    };

    /**
     * The "videoPath" extra key must match the one read in initView.
     */
    public static void startActivity(Context context, String videoPath) {
        Intent intent = new Intent(context, CropDurationActivity.class);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_crop_duration);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        initToolBar("时长裁剪");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);
        getRightImageRight().setImageResource(R.mipmap.icon_save);
        showRightImage();
        setRightImageOnClickListener();

        // getStringExtra gives null if the caller used another key; the retriever, the frames and
        // FFmpeg all read this path.
        input = getIntent().getStringExtra("videoPath");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        retriever.setDataSource(input);
        // The duration metadata is text in ms, read synchronously on the UI thread; parseLong
        // throws if it is absent.
        videoDuration = Long.parseLong(retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION));
        // The range starts as the whole video.
        endTime = videoDuration;
        // The seek bar counts in ms, so its progress and the play position share one scale.
        binding.progress.setMax((int) videoDuration);
        showRange();

        rangeSeekBar = new RangeSeekBar(this);
        // The range bar is built in code and fills llSeekBar; its listener is attached later in
        // bindEvent.
        binding.llSeekBar.addView(rangeSeekBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initThumbs();
        // The player is built once the GL view hands over its SurfaceTexture.
        binding.glsurfaceview.setOnSurfaceCreatedListener(this::initMediaPlayer);
    }

    @Override
    public void bindEvent() {
        // Sets the layout's click variable so views bound to it call onClickCallback; ivOk and
        // ivDelete are wired directly.
        binding.setOnClickListener(this::onClickCallback);
        binding.ivOk.setOnClickListener(this::onClickCallback);
        binding.ivDelete.setOnClickListener(this::onClickCallback);
        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The bar reports percentages of the video: with 60000 ms and 25, the start is 15000.
                startTime = (long) (videoDuration * (leftValue / 100f));
                // The end uses the same scale, so 75 of 60000 ms gives 45000; the long cast drops
                // fractions of a ms.
                endTime = (long) (videoDuration * (rightValue / 100f));
                showRange();
                // Only user drags move the player, so setting the range from code doesn't seek.
                if (isFromUser && mMediaPlayer != null) {
                    mMediaPlayer.seekTo((int) startTime);
                }
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
        binding.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // showPosition calls setProgress, which arrives here with fromUser false, so
                // updates from the preview loop never seek back; only drags do.
                if (fromUser) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.seekTo(progress);
                    }
                    showPosition(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Any of the four save buttons leads to the cut, but only once EventBusManager's check
        // calls onSuccess.
        if (id == R.id.save || id == R.id.btn_save || id == R.id.iv_ok || id == R.id.iv_title_right) {
            EventBusManager.getInstance().check(this, new EventBusManager.Callback() {
                @Override
                public void onSuccess() {
                    cutVideo();
                }
            });
        } else if (id == R.id.iv_delete) {
            // Leaves without saving; onDestroy then stops the work and deletes the frames.
            finish();
        }
    }

    private void showRange() {
        binding.start.setText(VTBTimeUtils.durationToString((int) startTime));
        binding.end.setText(VTBTimeUtils.durationToString((int) endTime));
    }

    /**
     * Moves the seek bar and the line over the frames to the position (ms).
     */
    private void showPosition(long position) {
        binding.progress.setProgress((int) position);
        // Maps ms to pixels across the frame layout: with a width of 1000 px, position 15000 of
        // 60000 gives an x of 250. Math.max(1, …) avoids a division by zero when the length is 0.
        float x = binding.frameLayout.getWidth() * position / (float) Math.max(1, videoDuration);
        // Subtracting the icon's left edge and half its width centres the icon on x.
        binding.positionIcon.setTranslationX(x - binding.positionIcon.getLeft() - binding.positionIcon.getWidth() / 2f);
    }

    /**
     * One frame per tenth of the video, extracted off the UI thread into a temporary folder.
     */
    private void initThumbs() {
        // Splits the screen width, less 32 dp, into ten. A 1080 px screen at 3 px per dp gives
        // (1080 - 96) / 10 = 98 px per frame, with integer division dropping the rest.
        int itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(32)) / THUMB_COUNT;
        adapter = new TrimVideoAdapter(this, itemWidth);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recycler.setAdapter(adapter);
        // Frames are written to a temporary folder that onDestroy deletes.
        thumbDir = FileUtils2.createTempVideoPath(this);
        // Ten frames, 56 dp tall and spread from 0 to the full length, are posted to thumbHandler
        // one by one as they are made.
        thumbTask = new FrameExtractThread(itemWidth, ScreenUtils.dpToPx(56), thumbHandler, input, thumbDir,
                0, videoDuration, THUMB_COUNT);
        thumbTask.start();
    }

    private void initMediaPlayer(SurfaceTexture surfaceTexture) {
        // Built only once the surface exists, so mMediaPlayer stays null until then, which is why
        // every other use checks it for null.
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(input);
            Surface surface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(surface);
            surface.release();
            // prepare blocks until the file is ready; seeking to startTime keeps any range chosen
            // before the surface came up.
            mMediaPlayer.prepare();
            mMediaPlayer.seekTo((int) startTime);
            mMediaPlayer.start();
            // Removing the task before posting it keeps a single progress loop if the surface is
            // created again.
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
        } catch (Exception e) {
            // On failure the error is only printed, and the progress loop is not started.
            e.printStackTrace();
        }
    }

    private void cutVideo() {
        // Copies the range now, so moving the bar during encoding doesn't change the cut. For
        // example, 15000 to 45000 becomes -ss 15.000 -t 30.000.
        final long start = startTime;
        final long length = endTime - startTime;
        // Made on the UI thread; the command itself runs synchronously on the io thread below.
        FFmpegHandler ffmpegHandler = new FFmpegHandler(new Handler());
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                // The output folder is created on first use, and each file name carries the
                // current date from getNowDate.
                String dir = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "cropDuration");
                if (!new File(dir).exists()) {
                    new File(dir).mkdirs();
                }
                String outPath = dir + File.separator + "时长裁剪" + VTBTimeUtils.getNowDate() + ".mp4";
                // -ss before -i seeks the input, -t keeps only the chosen length; re-encoding makes
                // the cut exact rather than at the nearest key frames.
                String[] cmds = VTBStringUtils.getFFmpegCmd("ffmpeg -y -ss %.3f -t %.3f -i %s -preset superfast %s",
                        start / 1000f, length / 1000f, input, outPath);
                // executeSync blocks this io thread until FFmpeg ends; its callbacks switch to the
                // UI thread for every dialog change.
                ffmpegHandler.executeSync(cmds, new OnHandleListener() {
                    @Override
                    public void onBegin() {
                        ThreadUtils.runOnUiThread(() -> builder.setTitle("正在裁剪"));
                    }

                    @Override
                    public void onEnd(int result, @NonNull String message) {
                        ThreadUtils.runOnUiThread(() -> {
                            dialog.dismiss();
                            // Opens the result and closes this screen only if save returns true;
                            // otherwise the screen stays open.
                            if (VTBStringUtils.save(mContext, outPath)) {
                                VideoSaveActivity.startActivity(mContext, outPath);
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
                    public void onSubscribe(@NonNull Disposable d) {
                        // Runs on the thread that called subscribe, which is the UI thread here,
                        // so the dialog shows before encoding starts.
                        dialog.show();
                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Reached if the work above throws; only the dialog is closed.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, the progress loop keeps running but does nothing.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback on return, including the first resume if the player already exists.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the preview loop and pending frame messages first, so none of them touch the
        // views or the player after release.
        handler.removeCallbacksAndMessages(null);
        thumbHandler.removeCallbacksAndMessages(null);
        if (thumbTask != null) {
            // Stops the extraction thread before its folder is deleted.
            thumbTask.stopExtracting();
        }
        if (thumbDir != null) {
            FileUtils2.deleteFile(new File(thumbDir));
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Holds the screen weakly; messages with what 0 carry a ThumbInfo for the strip.
     */
    private static class ThumbHandler extends Handler {
        private final WeakReference<CropDurationActivity> activityRef;

        ThumbHandler(CropDurationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CropDurationActivity activity = activityRef.get();
            // Drops the message if the activity is gone, the message is not a frame, or the
            // adapter isn't built yet.
            if (activity != null && msg.what == 0 && activity.adapter != null) {
                activity.adapter.addItemVideoInfo((ThumbInfo) msg.obj);
            }
        }
    }
}
