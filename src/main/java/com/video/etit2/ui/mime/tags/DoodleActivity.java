/*
 * Lets the user draw over a playing video and export a copy with the drawing burned in. initView
 * reads the path, builds the progress dialog and waits for the preview surface. Once the surface
 * exists, initMediaPlayer starts a looping player, sizes the preview to the video's aspect and
 * records scaleWidth and scaleHeight. Taps go through onClickCallback to play or pause, undo,
 * clear, pick a pen colour or save. Saving snapshots the drawing layer on the main thread, then on
 * an IO thread writes it as a PNG scaled by those factors and runs FFmpeg to overlay it, sending
 * progress back to the UI thread.
 */
package com.video.etit2.ui.mime.tags;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.example.videoedit.utils.VideoEditUtils;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivityDoodleBinding;
import com.video.etit2.ui.mime.detail.VideoSaveActivity;
import com.video.etit2.utils.VTBStringUtils;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.CacheDirUtils;

import java.io.File;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * Screen for drawing over a video with a finger and burning the drawing in with FFmpeg, the way
 * SubtitleActivity burns in its text. It expects the "videoPath" extra, set by startActivity.
 */
public class DoodleActivity extends WrapperBaseActivity<ActivityDoodleBinding, BaseViewModel> {
    /**
     * Source path from the "videoPath" extra; both the player and the FFmpeg command read it.
     */
    private String mVideoPath;
    /**
     * A new handler is created on each save.
     */
    private FFmpegHandler ffmpegHandler;
    /**
     * Pen colour shared by the drawing view and the swatch view. It starts red and changes only
     * through the colour picker's ok button.
     */
    private int paintColor = Color.RED;

    /**
     * Shown when the export subscribes and dismissed when it ends or fails. The builder is kept
     * because the title and progress are set through it rather than through the dialog.
     */
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;

    private MediaPlayer mMediaPlayer;

    /** Ratios of source video size to on-screen preview size, set once the player is prepared. */
    private float scaleWidth;
    private float scaleHeight;

    /**
     * The path given here is the one initView reads back under the same extra name.
     */
    public static void startActivity(Context context, String video) {
        Intent intent = new Intent(context, DoodleActivity.class);
        intent.putExtra("videoPath", video);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_doodle);
    }

    @Override
    public void bindEvent() {
        // Every clickable view in the layout shares this one handler, which switches on the view
        // id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("涂鸦");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);
        mVideoPath = getIntent().getStringExtra("videoPath");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        // The player needs the preview's SurfaceTexture, so setup waits for this callback instead
        // of running here.
        binding.glsurfaceview.setOnSurfaceCreatedListener(this::initMediaPlayer);
        // The starting colour goes to both pen and swatch so they agree before any pick.
        binding.doodleView.setPaintColor(paintColor);
        binding.view.setBackgroundColor(paintColor);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.save:
                addTags();
                break;
            case R.id.iv_play:
                playPause();
                break;
            case R.id.tv_undo:
                binding.doodleView.undo();
                break;
            case R.id.tv_clear:
                binding.doodleView.clear();
                break;
            case R.id.cl_color:
                // Opens a colour wheel set to the current colour. Only ok changes anything; cancel
                // just closes the dialog.
                ColorPickerDialogBuilder.with(mContext, R.style.MyDialog)
                        .setTitle("画笔颜色")
                        .initialColor(paintColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
                                // All three updates happen together, so the field, the pen and the
                                // swatch never disagree.
                                paintColor = selectedColor;
                                binding.doodleView.setPaintColor(paintColor);
                                binding.view.setBackgroundColor(paintColor);
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .build()
                        .show();
                break;
        }
    }

    /**
     * Snapshots the drawing layer to a PNG scaled to the video's size, then overlays it on the
     * video with FFmpeg and opens VideoSaveActivity on success.
     */
    private void addTags() {
        // new Handler() binds to the current thread's looper, which is the main thread here
        // because saves start from a click.
        ffmpegHandler = new FFmpegHandler(new Handler());
        // The drawing layer is snapshot here, on the main thread.
        final Bitmap snapshot = ConvertUtils.view2Bitmap(binding.rlTuya);
        // The value 1 is ignored; the Observable only carries the work onto the IO scheduler.
        Observable.just(1)
                .doOnNext(integer -> {
                    // The snapshot and the output share one cache subfolder, which is created on
                    // first use.
                    String parent = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "tagVideo");
                    if (!new File(parent).exists()) {
                        new File(parent).mkdirs();
                    }
                    // A millisecond timestamp keeps snapshot names distinct between saves.
                    final String imagePath = parent + File.separator + System.currentTimeMillis() + ".png";
                    // Resizes the on-screen snapshot by the preview-to-video ratios so the PNG
                    // lines up with the frame. For example, a 1080x607 preview of a 1920x1080
                    // video gives factors near 1.78.
                    ImageUtils.save(VTBStringUtils.small(snapshot, scaleHeight, scaleWidth), imagePath, Bitmap.CompressFormat.PNG);
                    final String outputPath = parent + File.separator + "涂鸦" + VideoEditUtils.generateFileName() + ".mp4";
                    // Input 0 is the video and input 1 the PNG. overlay=0:0 puts the PNG's
                    // top-left corner on the frame's top-left corner, and -y allows an existing
                    // output to be overwritten.
                    String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -y -threads 5 -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s", mVideoPath, imagePath, outputPath);
                    // executeSync blocks this IO thread until FFmpeg finishes, so each callback
                    // below switches to the UI thread before touching views.
                    ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                            ThreadUtils.runOnUiThread(() -> builder.setTitle("正在添加涂鸦"));
                        }

                        @Override
                        public void onMsg(@NonNull String msg) {
                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            // Only progress is passed to the builder; max is ignored.
                            ThreadUtils.runOnUiThread(() -> builder.setProgress(progress));
                        }

                        @Override
                        public void onEnd(final int resultCode, @NonNull String resultMsg) {
                            ThreadUtils.runOnUiThread(() -> {
                                dialog.dismiss();
                                // The next screen opens only on exit code 0 and a successful save.
                                // Otherwise the dialog closes and the user stays here with the
                                // drawing intact.
                                if (resultCode == 0 && VTBStringUtils.save(mContext, outputPath)) {
                                    VideoSaveActivity.startActivity(mContext, outputPath);
                                    finish();
                                }
                            });
                        }
                    });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Runs on the subscribing thread, the main thread here, so the dialog
                        // appears before the IO work starts.
                        dialog.show();
                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Reached when the work in doOnNext throws, for example while creating the
                        // folder or saving the PNG.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Plays the source on the preview surface, looping, fitted to the video's aspect ratio, and
     * records the scale factors used on export.
     */
    private void initMediaPlayer(SurfaceTexture surfaceTexture) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            Surface surface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(surface);
            surface.release();
            // The source size is read from the file's metadata because the scale factors must be
            // in the video's own pixels.
            FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
            retriever.setDataSource(new File(mVideoPath).getAbsolutePath());
            int sourceWidth = Integer.parseInt(retriever.extractMetadata("video_width"));
            int sourceHeight = Integer.parseInt(retriever.extractMetadata("video_height"));
            mMediaPlayer.setOnPreparedListener(mp -> {
                final ViewGroup.LayoutParams lp = binding.glsurfaceview.getLayoutParams();
                mp.setLooping(true);
                float videoProportion = (float) mp.getVideoWidth() / mp.getVideoHeight();
                int screenWidth = binding.layoutSurfaceView.getWidth();
                int screenHeight = binding.layoutSurfaceView.getHeight();
                float screenProportion = (float) screenWidth / screenHeight;
                // A video wider than the box fills its width and gets a shorter height; otherwise
                // it fills the height. For example, 1920x1080 (1.78) in a 1080x1500 box (0.72)
                // gives 1080x607.
                if (videoProportion > screenProportion) {
                    lp.width = screenWidth;
                    lp.height = (int) (screenWidth / videoProportion);
                } else {
                    lp.width = (int) (videoProportion * screenHeight);
                    lp.height = screenHeight;
                }
                // With that 1080x607 preview, scaleWidth = 1920/1080 ≈ 1.778 and scaleHeight =
                // 1080/607 ≈ 1.779. addTags uses them to resize the snapshot.
                scaleWidth = sourceWidth / (lp.width * 1.f);
                scaleHeight = sourceHeight / (lp.height * 1.f);
                binding.glsurfaceview.setLayoutParams(lp);
                // After any seek completes, playback resumes through videoStart, which also sets
                // the pause icon.
                mp.setOnSeekCompleteListener(mp1 -> videoStart());
            });
            // prepare() is synchronous and throws for an unreadable source; the catch below only
            // prints the stack trace.
            mMediaPlayer.prepare();
            videoStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts or resumes playback and shows the pause icon. It does nothing until the player
     * exists.
     */
    private void videoStart() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    /**
     * The isPlaying check leaves the icon unchanged when the player is already paused.
     */
    private void videoPause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
            mMediaPlayer.pause();
        }
    }

    /**
     * Toggle behind the play button; it is ignored until the player exists.
     */
    private void playPause() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                videoPause();
            } else {
                videoStart();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy and set to null, so the guards in the play
        // helpers skip it from then on.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }
}
