/*
 * Lets the user preview a video, toggle a left-right mirror on the preview, and save a mirrored
 * copy made by ffmpeg. initView reads the path from the intent, reads the video's pixel size, and
 * then sets up the player, the thumbnail strip and a one-time transform that fits the picture
 * inside the texture view. The mirror toggle only flips the view through scaleX. Saving runs
 * ffmpeg's hflip filter on an io thread while a progress dialog shows, and only a successful run
 * opens the save screen and closes this one. onDestroy releases the thumbnail strip and the
 * player.
 */
package com.video.etit2.ui.mime.rotate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivityMirrorBinding;
import com.video.etit2.ui.mime.crop.VideoPlayer;
import com.video.etit2.ui.mime.detail.VideoSaveActivity;
import com.video.etit2.utils.VTBStringUtils;
import com.video.etit2.utils.VTBTimeUtils;
import com.video.etit2.widget.view.VideoThumbListView;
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

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * <pre>
 *     desc   : 视频镜像
 * </pre>
 */
public class MirrorActivity extends WrapperBaseActivity<ActivityMirrorBinding, BaseViewModel> implements VideoPlayer.PlayerListener {
    /**
     * Kept after create so the ffmpeg callbacks can change the dialog's title and progress bar.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    /**
     * Source video path from the "videoPath" extra; metadata, player, thumbnails and the ffmpeg
     * command all read from it.
     */
    private String input;
    /**
     * Pixel sizes set by initData; stretching divides by them, so they must be set before the
     * first layout pass.
     */
    private int mVideoHeight;
    private VideoPlayer mVideoPlayer;
    private int mVideoWidth;
    private boolean isVideoPlaying;
    private int mode = 1;

    /**
     * 1 shows the preview as is, -1 shows it mirrored; mirror() refuses to save while this is 1.
     */
    private int scaleX = 1;
    private int scaleY = 1;

    /**
     * Reads the source's width and height, then frees the retriever at once; initView calls this
     * before initVideo.
     */
    private void initData() {
        FFmpegMediaMetadataRetriever metadataRetriever = new FFmpegMediaMetadataRetriever();
        metadataRetriever.setDataSource(new File(input).getAbsolutePath());
        // Integer.parseInt throws if the retriever returns no width or height, so a file without
        // that metadata stops the screen here.
        mVideoWidth = Integer.parseInt(metadataRetriever.extractMetadata("video_width"));
        mVideoHeight = Integer.parseInt(metadataRetriever.extractMetadata("video_height"));
        metadataRetriever.release();
    }

    /**
     * Attaches the player to the texture view, takes its progress callbacks, and fits the picture
     * once the view is measured.
     */
    private void initVideo() {
        mVideoPlayer = new VideoPlayer(this);
        mVideoPlayer.getPlayer().setVideoTextureView(binding.textureView);
        mVideoPlayer.setDataSource(this, input);
        mVideoPlayer.setPlayerListener(this);
        // Measured sizes are real only after layout, and the listener removes itself after one
        // call, so the transform is computed once.
        binding.textureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                stretching(binding.textureView.getMeasuredWidth(), binding.textureView.getMeasuredHeight());
                binding.textureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The thumbnail strip shares the player; when it starts playback, the play button switches
        // to its pause icon to match.
        binding.viewThumbs.init(mVideoPlayer, input, new VideoThumbListView.VideoStartListener() {
            @Override
            public void onVideoStart() {
                mVideoPlayer.setPlaying(true);
                binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
            }
        });
    }

    /**
     * Writes a mirrored copy of the whole source; the preview flip itself is never saved, only
     * used to decide whether to run.
     */
    private void mirror() {
        if (scaleX == 1) {
            ToastUtils2.showShort("请打开视频镜像");
            return;
        }
        // Playback is paused so the preview does not keep running under the progress dialog.
        mVideoPlayer.setPlaying(false);
        FFmpegHandler ffmpegHandler = new FFmpegHandler(new Handler());

        // subscribeOn moves this block to an io thread, and executeSync blocks that thread until
        // ffmpeg finishes.
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Output goes into a cache subfolder, created if missing; the current time in the
                // name gives each save its own file.
                String dirPath = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "upend");
                if (!new File(dirPath).exists()) {
                    new File(dirPath).mkdirs();
                }
                final String outputPath = dirPath + File.separator + "视频镜像" + VTBTimeUtils.getNowDate() + ".mp4";
                // hflip mirrors left to right, matching scaleX = -1 on the preview; the ultrafast
                // preset favours encode speed over file size.
                String[] commands = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -vf hflip -preset ultrafast %s",
                        input, outputPath);
                // 执行
                if (ffmpegHandler != null && commands != null) {
                    // Each callback hops to the UI thread through ThreadUtils because it touches
                    // the dialog or starts a screen.
                    ffmpegHandler.executeSync(commands, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setTitle("正在视频镜像");
                                }
                            });
                        }

                        @Override
                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A screen the user has left is not touched any more.
                                    if (isDestroyed()) return;
                                    dialog.dismiss();
                                    // The screen closes only when ffmpeg succeeded and the copy is
                                    // saved. Otherwise the dialog just closes and the user stays here.
                                    if (resultCode == 0 && VTBStringUtils.save(mContext, outputPath)) {
                                        VideoSaveActivity.startActivity(mContext, outputPath);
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
                                    // Only the progress value is passed on; max is not used.
                                    builder.setProgress(progress);
                                }
                            });
                        }

                        @Override
                        public void onMsg(@NonNull String msg) {

                        }
                    });

                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // onSubscribe runs on the thread that calls subscribe, here the main thread, so
                // the dialog shows before ffmpeg starts.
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

    /**
     * Toggles playback. isVideoPlaying records the state after the toggle, and the button icon
     * follows it.
     */
    private void playPause() {
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
        } else {
            // Resuming seeks to the current position first and then starts playback.
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    /**
     * Launcher; the path goes into the "videoPath" extra that initView reads back.
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, MirrorActivity.class);
        intent.putExtra("videoPath", path);
        context.startActivity(intent);
    }

    /**
     * A TextureView stretches the frame to fill the view. The first preScale undoes that, and the
     * second scales by the smaller of the view-to-video ratios so the picture keeps its aspect.
     * Then the translation centres the leftover gap. Example: view 1080x1920, video 1920x1080
     * gives sx 0.5625 and sy about 1.78; sx is smaller, so the picture is 1080 wide and 607.5
     * high, shifted down (1920 - 607.5) / 2 = 656.25.
     */
    private void stretching(float measuredWidth, float measuredHeight) {
        Matrix matrix = new Matrix();
        float sx = measuredWidth / mVideoWidth;
        float sy = measuredHeight / mVideoHeight;

        matrix.preScale(mVideoWidth / measuredWidth, mVideoHeight / measuredHeight);
        Log.d("mat", matrix.toString());

        // The smaller factor wins: sx >= sy means height is the limit, so bars go left and right;
        // otherwise they go top and bottom.
        if (sx >= sy) {
            matrix.preScale(sy, sy);
            matrix.postTranslate((measuredWidth - mVideoWidth * sy) / 2, 0);
        } else {
            matrix.preScale(sx, sx);
            matrix.postTranslate(0, (measuredHeight - mVideoHeight * sx) / 2);
        }
        binding.textureView.setTransform(matrix);
        binding.textureView.postInvalidate();
    }

    /**
     * Data binding sends every click in the layout to onClickCallback.
     */
    @Override
    public void bindEvent() {
        //在此处理点击事件
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("视频镜像");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);
        getRightImageRight().setImageResource(R.mipmap.icon_save);
        showRightImage();
        setRightImageOnClickListener();


        input = getIntent().getStringExtra("videoPath");
        // The dialog is created once here and reused by every save.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        initData();
        initVideo();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Flips scaleX between 1 and -1 and tells the user which state is now on.
            case R.id.iv_hflip:
                if (scaleX != -1) {
                    scaleX = -1;
                    ToastUtils2.showShort("开启镜像");

                } else {
                    scaleX = 1;
                    ToastUtils2.showShort("关闭镜像");
                }
                // Only the view is mirrored; the file is not touched until save.
                binding.textureView.setScaleX(scaleX);

                break;
            case R.id.iv_play:
                playPause();
                break;
            // The title bar's save icon and the in-layout save button both start the same save.
            case R.id.iv_title_right:
            case R.id.save:
                mirror();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_mirror);
        // statusBarDarkFont(false) keeps status bar text light over the dark screen.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if it was created.
        binding.viewThumbs.release();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    public void onFirstTimeUpdate(long time, long duration) {

    }

    @Override
    public void onProgressUpdate(final long currentTime, final long duration, final long secondProgress) {
        // Posted to the UI thread because it updates the thumbnail strip's view.
        runOnUiThread(() -> binding.viewThumbs.onProgressUpdate(currentTime, duration, secondProgress));

    }
}
