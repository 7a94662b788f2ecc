/*
 * Lets the user mark a rectangle on a playing video and crops the video to that rectangle with
 * FFmpeg. The input path arrives as an Intent extra. initPlayer checks that the file exists,
 * connects a VideoPlayer to the crop view and the thumbnail strip, and passes the width, height
 * and rotation from the file's metadata to the crop view. Radio buttons switch the crop view
 * between a free ratio and fixed ratios. Saving runs cutVideo, which runs FFmpeg synchronously on
 * an io thread, shows progress in a dialog and, on success, hands the output file to the save
 * screen.
 */
package com.video.etit2.ui.mime.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivityCropSizeBinding;
import com.video.etit2.ui.mime.detail.VideoSaveActivity;
import com.video.etit2.utils.VTBStringUtils;
import com.video.etit2.utils.VTBTimeUtils;
import com.video.etit2.widget.view.VideoThumbListView;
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

/**
 * Registered as the player's listener so playback progress can drive the thumbnail strip.
 */
public class CropSizeActivity extends WrapperBaseActivity<ActivityCropSizeBinding, BaseViewModel>
        implements VideoPlayer.PlayerListener {

    /**
     * Stays null when the input file is missing, so onDestroy checks it before releasing.
     */
    private VideoPlayer mVideoPlayer;
    private boolean isVideoPlaying;
    private String inputPath;
    /**
     * Written on the io thread just before FFmpeg runs, then read in onEnd to save and open the
     * result.
     */
    private String outPath;
    /**
     * Shown when cutting starts and dismissed in onEnd; title and progress are set through the
     * builder that created it.
     */
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;
    private FFmpegHandler ffmpegHandler;

    /**
     * The extra key "path" must match the one initView reads back into inputPath.
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, CropSizeActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // r1 frees the ratio; every other button fixes one. For example, r5 locks the crop
        // rectangle to 9 wide by 16 high, and r6 to 16 by 9.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.r1:
                        binding.mCropVideoView.setFixedAspectRatio(false);
                        break;
                    case R.id.r2:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(1, 1);
                        break;
                    case R.id.r3:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(3, 4);
                        break;
                    case R.id.r4:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(4, 3);
                        break;
                    case R.id.r5:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(9, 16);
                        break;
                    case R.id.r6:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(16, 9);
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        initToolBar("视频裁剪");

        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);

        getRightImageRight().setImageResource(R.mipmap.icon_save);
        showRightImage();
        setRightImageOnClickListener();

        // The dialog is built before the player starts, so cutVideo can show it and the FFmpeg
        // callbacks can update it.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        inputPath = getIntent().getStringExtra("path");

        // When the file is missing, this call finishes the activity with RESULT_CANCELED, but the
        // registration below still runs.
        initPlayer(inputPath);

        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.save:
            case R.id.iv_title_right:
            case R.id.btn_save:
                // Cutting starts only from this check's onSuccess callback.
                EventBusManager.getInstance().check(this, new EventBusManager.Callback() {
                    @Override
                    public void onSuccess() {
                        cutVideo();
                    }
                });
                break;
            case R.id.mIvPlay:
                playPause();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_crop_size);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.viewThumbs.release();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    public void onProgressUpdate(long currentPosition, long duration, long bufferedPosition) {
        // Posted to the UI thread so the thumbnail view is touched only there.
        runOnUiThread(() -> binding.viewThumbs.onProgressUpdate(currentPosition, duration, bufferedPosition));
    }

    @Override
    public void onFirstTimeUpdate(long currentPosition, long duration) {
    }

    private void playPause() {
        // Stores the state that the toggle below produces: true when a paused video is about to
        // play.
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
            binding.mIvPlay.setImageResource(R.mipmap.icon_play_play);
        } else {
            // Before playback resumes, the player is sought to its current position, then the
            // playing flag is flipped.
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
            binding.mIvPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    private void initPlayer(String path) {
        // Stops before any player is made, so a bad path never reaches the player or the metadata
        // retriever.
        if (!(new File(path).exists())) {
            Toast.makeText(this, "File doesn't exists", Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        mVideoPlayer = new VideoPlayer(this);
        binding.mCropVideoView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.setDataSource(this, path);
        mVideoPlayer.setPlayerListener(this);
        // When the thumbnail strip reports that the video has started, playback is turned on and
        // the button shows the pause icon.
        binding.viewThumbs.init(mVideoPlayer, path, new VideoThumbListView.VideoStartListener() {
            @Override
            public void onVideoStart() {
                mVideoPlayer.setPlaying(true);
                binding.mIvPlay.setImageResource(R.mipmap.icon_play_pause);
            }
        });
        fetchVideoInfo(path);
    }

    private void fetchVideoInfo(String path) {
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        File videoFile = new File(path);
        String filePath = videoFile.getAbsolutePath();
        retriever.setDataSource(filePath);
        // Width and height must be present as numeric metadata. A video without a rotate tag is
        // upright (0).
        int width = Integer.parseInt(retriever.extractMetadata("video_width"));
        int height = Integer.parseInt(retriever.extractMetadata("video_height"));
        String rotate = retriever.extractMetadata("rotate");
        int rotation = rotate == null ? 0 : Integer.parseInt(rotate);
        // Released before the crop view is updated; only the three parsed ints are kept.
        retriever.release();
        binding.mCropVideoView.setVideoSize(width, height, rotation);
    }

    private void cutVideo() {
        // Pauses playback so the frame under the crop rectangle stays still while FFmpeg works.
        mVideoPlayer.setPlaying(false);
        // Output goes to a "videoEd/cropVideo" folder under the app cache path, created on first
        // use.
        final String cacheDir = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "cropVideo");
        if (!new File(cacheDir).exists()) {
            new File(cacheDir).mkdirs();
        }
        // The Handler is made here on the main thread, because the click callback that calls
        // cutVideo runs there.
        ffmpegHandler = new FFmpegHandler(new Handler());
        // The single item only starts the chain. Because of subscribeOn, doOnNext and the
        // synchronous FFmpeg run both happen on an io thread, off the UI.
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                // The name joins a fixed prefix, the current date string and ".mp4", all inside
                // cacheDir.
                outPath = cacheDir + File.separator + "区域裁剪" + VTBTimeUtils.getNowDate() + ".mp4";
                final Rect cropRect = binding.mCropVideoView.getCropRect();
                // The rect's right and bottom fill the first two crop slots, which FFmpeg reads as
                // width and height. Its left and top fill the x and y offset slots. exact=0 lets
                // FFmpeg round these to what the pixel format allows.
                String[] cmds = VTBStringUtils.getFFmpegCmd(
                        "ffmpeg -i %s -strict -2 -vf crop=%d:%d:%d:%d:exact=0 %s",
                        inputPath, cropRect.right, cropRect.bottom, cropRect.left, cropRect.top, outPath);
                Log.e("-------", "ffmpeg -i %s -strict -2 -vf crop=%d:%d:%d:%d:exact=0 %s");
                if (ffmpegHandler != null && cmds != null) {
                    // executeSync blocks this io thread until FFmpeg ends. Each callback below
                    // moves its UI work to the main thread.
                    ffmpegHandler.executeSync(cmds, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setTitle("正在裁剪");
                                }
                            });
                        }

                        @Override
                        public void onEnd(final int result, @NonNull String resultMsg) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    // The activity finishes and opens the save screen only when
                                    // FFmpeg succeeds and saving succeeds. Otherwise only the
                                    // dialog closes and the user stays on this screen.
                                    if (result == 0 && VTBStringUtils.save(mContext, outPath)) {
                                        VideoSaveActivity.startActivity(mContext, outPath);
                                        CropSizeActivity.this.finish();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onProgress(final int progress, final int max) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only progress is passed to the dialog; max is ignored.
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
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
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
}
