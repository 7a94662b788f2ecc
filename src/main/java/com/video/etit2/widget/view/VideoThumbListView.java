/*
 * Shows a horizontal strip of video frame thumbnails with a seek bar and elapsed and total time
 * labels, kept in step with an external player. init reads the media duration on an IO thread,
 * rounds it to whole seconds on the main thread, and then calls initThumbnails, which sizes the
 * strip, computes the time-to-pixel scales and starts a background frame extractor. Extracted
 * frames arrive through ThumbHandler and are appended to the adapter. The first scroll that moves
 * the strip by at least the touch slop measures the real strip width, derives pixels per second
 * and starts setupProgressBar, whose timer advances the strip and seek bar while the player plays.
 * release stops the timers, animation, extractor and handlers, then deletes the temporary files.
 */
package com.video.etit2.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.example.videoedit.adapter.TrimVideoAdapter;
import com.example.videoedit.bean.ThumbInfo;
import com.example.videoedit.utils.FileUtils2;
import com.example.videoedit.utils.FrameExtractThread;
import com.example.videoedit.utils.MediaDurationReader;
import com.example.videoedit.utils.ScreenUtils;
import com.example.videoedit.utils.VideoThumbSpacingItemDecoration;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.LayoutVideoThumeListBinding;
import com.video.etit2.ui.mime.crop.VideoPlayer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public class VideoThumbListView extends FrameLayout {
    LayoutVideoThumeListBinding binding;
    /**
     * Half the recycler's measured width, set in initThumbnails; seek-bar release uses it as the
     * offset for the thumbnail it scrolls to.
     */
    private int centerOffset;
    /**
     * Pixels per millisecond of the initial range: viewWidth / (rangeEnd - rangeStart), so a 30 s
     * cap on a 1080 px width gives 0.036.
     */
    private float pxPerMs;
    /**
     * Milliseconds per pixel of the whole strip. For a 60 s clip on a 1080 px width there are 20
     * thumbnails and rangeWidth is 108 * 20 = 2160, so the value is about 27.8.
     */
    private float msPerPx;
    private String videoPath;
    private Context context;
    /**
     * Milliseconds rounded to whole seconds; it stays 0 until the asynchronous read in init
     * completes.
     */
    private long duration;
    private MediaDurationReader durationReader;
    private int viewWidth;
    private TrimVideoAdapter adapter;
    private VideoPlayer videoController;
    private long rangeStart;
    private long rangeEnd;
    /**
     * Playhead time in ms derived from the scroll offset; it is reset to 0 when the offset equals
     * -padding.
     */
    private long scrollPosition = 0L;
    /**
     * 总宽度
     */
    private float totalThumbsWidth = 0F;
    /**
     * Measured strip width divided by the whole seconds of duration; it stays 0 until onScrolled
     * first measures the strip.
     */
    private float pxPerSecond;
    /**
     * Fraction of a pixel the ticks owe the strip, carried so whole-pixel steps keep the exact speed.
     */
    private float pendingScrollPx;
    /**
     * Replaced in setupProgressBar, then cancelled and set to null in release.
     */
    private Timer progressTimer = new Timer();
    private String tempVideoPath;
    private FrameExtractThread thumbnailTask;
    private final ThumbHandler thumbHandler = new ThumbHandler(this);
    /**
     * 10 for clips up to 30 s, otherwise 10 per 30 s truncated, so a 75 s clip gets 25.
     */
    int thumbnailsCount;
    /**
     * Inset subtracted from both screen edges when computing viewWidth and added back to scroll
     * distances.
     */
    private final static int padding = ScreenUtils.dpToPx(0);
    private VideoStartListener startListener;
    private int touchSlop;
    /**
     * Scroll distance recorded at the last move that passed the touch-slop check.
     */
    private int lastScrollX;
    private boolean scrolling;
    private boolean scrollingByUser;


    /**
     * The idle state restarts the progress runnable, and each scroll converts the strip offset
     * into a playhead time.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.d("VideoThumbListView", "-------newState:>>>>>" + newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrolling = false;
                restartProgress();
            } else {
                scrolling = true;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrolling = false;
            int scrollXDistance = getScrollXDistance();
            // lastScrollX only advances on accepted moves, so small moves accumulate until
            // together they exceed the slop.
            if (Math.abs(lastScrollX - scrollXDistance) < touchSlop) {
                scrollingByUser = false;
                return;
            } else {
                scrollingByUser = true;
            }
            Log.d("VideoThumbListView", "-------scrollX:>>>>>" + scrollXDistance +" , "+  getFirstPositionLeft());
            if (scrollXDistance == -padding) {
                scrollPosition = 0L;
            } else {
                scrolling = true;
                // For example, an offset of 540 px at about 27.8 ms/px gives roughly 15,000 ms.
                scrollPosition = (long) (msPerPx * (padding + scrollXDistance));
                Log.d("VideoThumbListView", "-------scrollPos:>>>>>" + scrollPosition);
            }
            lastScrollX = scrollXDistance;
            // Runs once, because totalThumbsWidth is non-zero afterwards. For example, 108 px * 20
            // thumbnails = 2160 px over 60 s gives 36 px/s, and this rate picks the timer period
            // in setupProgressBar.
            if (totalThumbsWidth == 0F) {
                totalThumbsWidth = getChildViewWidth() * thumbnailsCount;
                pxPerSecond = (totalThumbsWidth * 1F / (duration / 1000));
                setupProgressBar();
                Log.d("VideoThumbListView", "onScrolled: " + getChildViewWidth() + " , " + thumbnailsCount + " , " + totalThumbsWidth + " , " + pxPerSecond);
            }
        }
    };

    /**
     * Returning true routes every touch to this listener's empty onTouchEvent, so while it is
     * registered the strip ignores drags.
     */
    RecyclerView.SimpleOnItemTouchListener touchBlocker = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return true;
        }
    };



    /**
     * Called from restartProgress each time the strip's scrolling settles to idle.
     */
    public interface VideoStartListener {
        void onVideoStart();
    }


    public VideoThumbListView(@NonNull Context context) {
        this(context, null);
    }

    public VideoThumbListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only inflates the layout; init must run before anything that needs the recycler's layout
     * manager or adapter.
     */
    public VideoThumbListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
    }

    //毫秒转time
    private String formatTime(int time) {
        int second = time / 1000;
        if (second >= 60) {
            int minute = second / 60;
            second = second % 60;
            if (minute < 10) {
                if (second < 10) {
                    return "0" + minute + ":" + "0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                if (second < 10) {
                    return minute + ":" + "0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        } else if (second >= 0 && second < 10) {
            return "00:" + "0" + second;
        } else {
            return "00:" + second;
        }
    }

    /**
     * true removes touchBlocker and false adds it; init passes false and release passes true.
     */
    private void setTouchBlocked(boolean touchBlocked) {
        if (touchBlocked) {
            binding.recycler.removeOnItemTouchListener(touchBlocker);
        } else {
            binding.recycler.addOnItemTouchListener(touchBlocker);
        }
    }

    private void inflateLayout() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_video_thume_list, this, true);
    }


    /**
     * Needs duration set and the recycler measured. Clips up to 30 s fit 10 thumbnails into
     * viewWidth; longer clips widen the strip by 10 thumbnails per 30 s.
     */
    private void initThumbnails() {
        int rangeWidth;
        boolean isOverMax;
        if (duration <= 30_000) {
            isOverMax = false;
            thumbnailsCount = 10;
            rangeWidth = viewWidth;
        } else {
            isOverMax = true;
            thumbnailsCount = (int) (duration * 1f / (30 * 1000) * 10);
            // viewWidth / 10 is integer division done first, so rangeWidth is a whole multiple of
            // the thumbnail width (1080 gives 108 * count).
            rangeWidth = viewWidth / 10 * thumbnailsCount;
        }
        int half = binding.recycler.getMeasuredWidth() / 2;
        centerOffset = half;
        binding.recycler.addItemDecoration(new VideoThumbSpacingItemDecoration(half, thumbnailsCount));
        Log.d("VideoThumbListView", "-------thumbnailsCount--->>>>" + thumbnailsCount);
        msPerPx = duration * 1f / rangeWidth * 1f;
        Log.d("VideoThumbListView", "-------rangeWidth--->>>>" + rangeWidth);
        Log.d("VideoThumbListView", "-------localMedia.getDuration()--->>>>" + (duration));
        Log.d("VideoThumbListView", "-------averageMsPx--->>>>" + msPerPx);
        tempVideoPath = FileUtils2.createTempVideoPath(context);
        // One tenth of the view width, the same item width the adapter receives in init.
        int extractW = viewWidth / 10;
        int extractH = ScreenUtils.dpToPx(62);
        // Extracts thumbnailsCount frames across 0..duration into tempVideoPath, posting each one
        // to thumbHandler.
        thumbnailTask = new FrameExtractThread(extractW, extractH, thumbHandler, videoPath, tempVideoPath, 0L, duration, thumbnailsCount);
        thumbnailTask.start();
        rangeStart = 0;
        if (isOverMax) {
            // Limit to max cut duration
            rangeEnd = 30 * 1000;
        } else {
            rangeEnd = duration;
        }
        // Uses the capped range, so a 90 s clip still maps 30,000 ms onto viewWidth.
        pxPerMs = (viewWidth * 1f / (rangeEnd - rangeStart));
        Log.d("VideoThumbListView", "------averagePxMs----:>>>>>" + pxPerMs);
    }

    /**
     * 初始化滚动条
     */
    private void setupProgressBar() {
        binding.end.setText(formatTime((int) duration));
        binding.progress.setProgress(0);
        binding.progress.setMax((int) duration);
        binding.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //停止滑动
                if (videoController != null && videoController.getPlayer() != null) {
                    videoController.getPlayer().seekTo(seekBar.getProgress());
                    binding.start.setText(formatTime((int) videoController.getPlayer().getCurrentPosition()));
                    // Maps the seek fraction to a thumbnail index: 30,000 of 60,000 is 0.5, and
                    // 0.5 * 2160 / 108 gives item 10, which is placed at centerOffset.
                    float progress = seekBar.getProgress() * 1f / seekBar.getMax();
                    int index = (int) (totalThumbsWidth * progress / getChildViewWidth());
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recycler.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(index, centerOffset);
                    Log.d("VideoThumbListView", "onStopTrackingTouch: " + progress + " , " + index);
                }
            }
        });
        //更新进度
        progressTimer.cancel();
        progressTimer = new Timer();
        // TimerTask runs off the main thread, hence the hop to the UI thread. Above 50 px/s it
        // ticks every 20 ms and moves pxPerSecond / 50 per tick; otherwise every 50 ms it moves
        // pxPerSecond / 20. Whole pixels are scrolled and the fraction is carried to the next tick,
        // so 36 px/s moves 1.8 px per tick on average.
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (videoController != null && videoController.getPlayer() != null) {
                            if (videoController.isPlaying()) {
                                // move the thumbnails along while the video plays
                                pendingScrollPx += pxPerSecond > 50 ? (pxPerSecond / 50) : (pxPerSecond / 20F);
                                binding.recycler.scrollBy((int) pendingScrollPx, 0);
                                pendingScrollPx -= (int) pendingScrollPx;
                            }
                            // The seek bar and start label follow the player on every tick, even
                            // while paused.
                            binding.progress.setProgress((int) videoController.getPlayer().getCurrentPosition());
                            binding.start.setText(formatTime((int) videoController.getPlayer().getCurrentPosition()));
                        }
                    }
                });
            }
        }, 0, pxPerSecond > 50 ?20: 50);

    }


    private void tick() {

    }


    /**
     * The no-argument Handler binds to the creating thread's Looper. It carries progressUpdater
     * and smoothScroller, and release clears all of its callbacks.
     */
    private Handler mainHandler = new Handler();


    /**
     * Removing the callback before posting keeps a single progressUpdater chain however many idle
     * events arrive.
     */
    private void restartProgress() {
        Log.d("VideoThumbListView", "----videoStart----->>>>>>>");
        if (null != startListener) {
            startListener.onVideoStart();
        }
        binding.positionIcon.clearAnimation();
        if (positionAnimator != null && positionAnimator.isRunning()) {
            positionAnimator.cancel();
        }
        mainHandler.removeCallbacks(progressUpdater);
        mainHandler.post(progressUpdater);
    }


    /**
     * Reposts itself every 1000 ms until its callbacks are removed.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            tick();
            mainHandler.postDelayed(progressUpdater, 1000);
        }
    };

    /**
     * Needs at least one laid-out item; with none, findViewByPosition returns null and getWidth
     * throws.
     */
    private int getChildViewWidth() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recycler.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        View firstChild = layoutManager.findViewByPosition(first);
        return firstChild.getWidth();
    }

    private int getFirstPositionLeft() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recycler.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        View firstChild = layoutManager.findViewByPosition(first);
        Log.d("VideoThumbListView", "firstPositionLeft: " + first + " , " + firstChild.getLeft());
        return firstChild.getLeft();
    }


    /**
     * Assumes equal item widths. At position 3 with width 108 and left -20, the result is 3 * 108
     * + 20 = 344.
     */
    private int getScrollXDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recycler.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstChild = layoutManager.findViewByPosition(position);
        int itemWidth = firstChild.getWidth();
        int left = firstChild.getLeft();
        return (position) * itemWidth - left;
    }


    /**
     * Stops the timer, animation, duration reader and extractor, then drops the scroll listener
     * and all pending handler messages before deleting files.
     */
    public void release() {
        setTouchBlocked(true);
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (positionAnimator != null) {
            positionAnimator.cancel();
        }
        if (durationReader != null) {
            durationReader.release();
        }
        if (thumbnailTask != null) {
            thumbnailTask.stopExtracting();
        }
        binding.recycler.removeOnScrollListener(scrollListener);
        thumbHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        if (!TextUtils.isEmpty(tempVideoPath)) {
            FileUtils2.deleteFile(new File(tempVideoPath));
        }
        // Also deletes the small_video/trimmedVideo directory that FileUtils2 resolves for this
        // context.
        String outputPath = FileUtils2.getDirPath(context, "small_video/trimmedVideo");
        if (!TextUtils.isEmpty(outputPath)) {
            FileUtils2.deleteFile(new File(outputPath));
        }
    }

    /**
     * Call once after construction. The recycler setup below runs synchronously, while the
     * duration and thumbnails arrive later on the main thread.
     */
    public void init(VideoPlayer videoController, String videoPath, VideoStartListener startListener) {
        this.videoController = videoController;
        this.videoPath = videoPath;
        this.startListener = startListener;
        durationReader = new MediaDurationReader(videoPath);
        viewWidth = ScreenUtils.getScreenWidth() - (padding * 2);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Reads the duration string on the IO scheduler and emits it once, with no
                // completion signal.
                emitter.onNext(durationReader.getDuration());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        duration = Long.parseLong(durationReader.getDuration());
                        float seconds = (duration / 1000f);
                        BigDecimal bigDecimal = new BigDecimal(seconds);
                        // Rounds half up to whole seconds, so 12,600 ms becomes 12.6 s, then 13,
                        // then 13,000 ms.
                        duration = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue() * 1000;
                        Log.e("VideoThumbListView", "视频总时长：" + duration);
                        initThumbnails();
                    }
                });
        setTouchBlocked(false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Each adapter item is one tenth of viewWidth, matching the extracted frame width.
        adapter = new TrimVideoAdapter(context, viewWidth / 10);
        binding.recycler.setAdapter(adapter);
        binding.recycler.addOnScrollListener(scrollListener);
    }


    /**
     * Acts only when all three positions and the strip width are non-zero; within the first 100 ms
     * it jumps the strip back to the first item.
     */
    public void onProgressUpdate(long currentPosition, long durationMs, long bufferedPosition) {
        Log.d("VideoThumbListView", "onProgressUpdate: " + currentPosition + " , " + durationMs + " , " + bufferedPosition);
        if (currentPosition != 0 && durationMs != 0 && bufferedPosition != 0 && totalThumbsWidth != 0F) {
            if (currentPosition < 100) {
                binding.recycler.scrollToPosition(0);
            }
        }

    }

    public void scrollToStart() {
        binding.recycler.scrollToPosition(0);
    }

    /**
     * Every 100 ms it smooth-scrolls one tenth of pxPerSecond, so at 36 px/s it moves 3 px per
     * post.
     */
    private final Runnable smoothScroller = new Runnable() {
        @Override
        public void run() {
            binding.recycler.smoothScrollBy((int) (pxPerSecond / 10), 0);
            mainHandler.postDelayed(smoothScroller, 100);
        }
    };
    /**
     * Cancelled in restartProgress when running, and in release.
     */
    private ValueAnimator positionAnimator;

    /**
     * Static, and holds the view only weakly, so queued frame messages do not keep a released view
     * alive; messages arriving after collection are dropped.
     */
    private static class ThumbHandler extends Handler {
        private final WeakReference<VideoThumbListView> viewRef;

        ThumbHandler(VideoThumbListView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoThumbListView view = viewRef.get();
            if (view == null) return;
            // what 0 carries one extracted frame as a ThumbInfo, appended to the adapter.
            if (msg.what == 0) {
                ThumbInfo info = (ThumbInfo) msg.obj;
                if (view.adapter != null) {
                    view.adapter.addItemVideoInfo(info);
                    view.adapter.getItemCount();
                }
            }
        }
    }
}
