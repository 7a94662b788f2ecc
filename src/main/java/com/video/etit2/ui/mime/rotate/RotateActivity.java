/*
 * Lets the user preview a video while turning it in 90-degree steps and flipping it horizontally
 * or vertically, then saves a transformed copy with ffmpeg. initView reads the path and pixel
 * size, then sets up the player, the thumbnail strip and a one-time transform that fits the
 * picture in the texture view. The buttons change only the texture view's rotation and scale, and
 * record the same choices in rotation, scaleX and scaleY. Saving turns those three fields into an
 * ffmpeg filter chain and runs it on an io thread behind a progress dialog. Only a successful run
 * opens the save screen and closes this one.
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
import com.video.etit2.databinding.ActivityRotateBinding;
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
 *     desc   : 视频旋转
 * </pre>
 */
public class RotateActivity extends WrapperBaseActivity<ActivityRotateBinding, BaseViewModel> implements VideoPlayer.PlayerListener {
    /**
     * Kept after create so the ffmpeg callbacks can set the dialog's title and progress.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    /**
     * Source path from the "videoPath" extra, used by metadata reading, the player, the thumbnails
     * and ffmpeg.
     */
    private String input;
    /**
     * Pixel sizes from initData; stretching divides by them, so they are set before the first
     * layout pass.
     */
    private int mVideoHeight;
    private VideoPlayer mVideoPlayer;
    private int mVideoWidth;
    private boolean isVideoPlaying;
    private int mode = 1;

    /**
     * Degrees in steps of 90, kept from -270 to 270: each button resets the value to 0 when it
     * would reach plus or minus 360.
     */
    private int rotation = 0;
    /**
     * 1 or -1 for each axis; -1 means that flip is on in the preview and will be added to the
     * filter chain.
     */
    private int scaleX = 1;
    private int scaleY = 1;

    /**
     * Reads the source's width and height with the retriever and frees it at once; runs before
     * initVideo.
     */
    private void initData() {
        FFmpegMediaMetadataRetriever metadataRetriever = new FFmpegMediaMetadataRetriever();
        metadataRetriever.setDataSource(new File(input).getAbsolutePath());
        mVideoWidth = Integer.parseInt(metadataRetriever.extractMetadata("video_width"));
        mVideoHeight = Integer.parseInt(metadataRetriever.extractMetadata("video_height"));
        metadataRetriever.release();
    }

    private void initVideo() {
        mVideoPlayer = new VideoPlayer(this);
        mVideoPlayer.getPlayer().setVideoTextureView(binding.textureView);
        mVideoPlayer.setDataSource(this, input);
        mVideoPlayer.setPlayerListener(this);
        // Waits for layout so the measured view size is real, then removes itself so the fit is
        // computed once.
        binding.textureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                stretching(binding.textureView.getMeasuredWidth(), binding.textureView.getMeasuredHeight());
                binding.textureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // When the thumbnail strip starts the shared player, the play button shows its pause icon
        // to match.
        binding.viewThumbs.init(mVideoPlayer, input, new VideoThumbListView.VideoStartListener() {
            @Override
            public void onVideoStart() {
                mVideoPlayer.setPlaying(true);
                binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
            }
        });
    }

    /**
     * Builds one -vf chain from rotation and the two flips and runs it over the whole source.
     */
    private void rotate() {
        if (rotation == 0 && scaleX == 1 && scaleY == 1) {
            ToastUtils2.showShort("视频未做改动");
            return;
        }
        // Pauses the preview so it does not play under the progress dialog.
        mVideoPlayer.setPlaying(false);
        FFmpegHandler ffmpegHandler = new FFmpegHandler(new Handler());

        // subscribeOn runs this block on an io thread; executeSync keeps that thread busy until
        // ffmpeg ends.
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Output goes into a cache subfolder, made if missing, named with the current time
                // so saves do not collide.
                String dirPath = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "upend");
                if (!new File(dirPath).exists()) {
                    new File(dirPath).mkdirs();
                }
                final String outputPath = dirPath + File.separator + "视频旋转" + VTBTimeUtils.getNowDate() + ".mp4";
                StringBuilder strScale = new StringBuilder();
                // transpose=1 turns 90 degrees clockwise and transpose=2 turns 90 degrees
                // counterclockwise, matching the view, where positive rotation is clockwise. So 90
                // and -270 are the same turn, 180 and -180 take two clockwise turns, and 270 and
                // -90 take one counterclockwise turn. Rotation 0 adds nothing.
                if (rotation == 90 || rotation == -270) {
                    strScale.append("transpose=1");
                    strScale.append(",");
                } else if (rotation == 180 || rotation == -180) {
                    strScale.append("transpose=1,transpose=1");
                    strScale.append(",");
                } else if (rotation == 270 || rotation == -90) {
                    strScale.append("transpose=2");
                    strScale.append(",");
                }

                // Flips go in front of the rotation, so ffmpeg flips the frame before turning it,
                // as the preview's view does (a view scales before it rotates).
                if (scaleX == -1) {//水平翻转
                    strScale.insert(0, "hflip,");
                }
                if (scaleY == -1) {//垂直翻转
                    strScale.insert(0, "vflip,");
                }
                // strScale always holds at least one fragment here, because rotate returns early
                // when nothing changed. Cutting the last character drops the trailing comma.
                // Example: rotation -90 with a horizontal flip gives "hflip,transpose=2".
                String[] commands = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -vf " + strScale.substring(0, strScale.length() - 1) + " -preset ultrafast %s",
                        input, outputPath);
                // 执行
                if (ffmpegHandler != null && commands != null) {
                    // Each callback hops to the UI thread because it touches the dialog or starts
                    // a screen.
                    ffmpegHandler.executeSync(commands, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setTitle("正在视频旋转");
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
                                    // Only a successful run and save opens the result screen and
                                    // closes this one.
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
                // onSubscribe runs on the subscribing main thread, so the dialog shows before the
                // io work begins.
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
     * Toggles playback; isVideoPlaying records the state after the toggle, and the icon follows
     * it.
     */
    private void playPause() {
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
        } else {
            // Resuming seeks to the current position before starting playback.
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    /**
     * Launcher; initView reads the path back from the "videoPath" extra.
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, RotateActivity.class);
        intent.putExtra("videoPath", path);
        context.startActivity(intent);
    }

    /**
     * Undoes the TextureView's fill-the-view stretch with the first preScale, then scales evenly
     * by the smaller ratio and centres the picture. Example: view 1080x1920 with a 1920x1080 video
     * gives sx 0.5625 and sy about 1.78, so the picture is 1080 by 607.5 and moves down 656.25.
     */
    private void stretching(float measuredWidth, float measuredHeight) {
        Matrix matrix = new Matrix();
        float sx = measuredWidth / mVideoWidth;
        float sy = measuredHeight / mVideoHeight;

        matrix.preScale(mVideoWidth / measuredWidth, mVideoHeight / measuredHeight);
        Log.d("mat", matrix.toString());

        // sx >= sy means height limits the picture, so it is centred horizontally; otherwise it is
        // centred vertically.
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
     * Data binding routes every click in the layout to onClickCallback.
     */
    @Override
    public void bindEvent() {
        //在此处理点击事件
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("视频旋转");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);
        getRightImageRight().setImageResource(R.mipmap.icon_save);
        showRightImage();
        setRightImageOnClickListener();


        input = getIntent().getStringExtra("videoPath");
        builder = new FFmepgProgressDialog.Builder(mContext);
        // One dialog is created here and reused by each save.
        dialog = builder.create();
        initData();
        initVideo();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_hflip:
                if (scaleX != -1) {
                    scaleX = -1;
                } else {
                    scaleX = 1;
                }
                // This flips only the preview. The saved file gets the matching hflip filter from
                // rotate.
                binding.textureView.setScaleX(scaleX);

                break;
            case R.id.iv_play:
                playPause();
                break;
            // Left steps back 90 degrees; -270 minus 90 is -360, which resets to 0, and the view
            // turns to the new angle.
            case R.id.iv_rotate_left: {
                rotation -= 90;
                if (Math.abs(rotation) == 360) {
                    rotation = 0;
                }
                binding.textureView.setRotation(rotation);
                break;
            }
            case R.id.iv_rotate_right:
                // Right steps forward 90 degrees; 270 plus 90 resets to 0. Mixed presses stay
                // inside -270 to 270, for example 270 then left gives 180.
                rotation += 90;
                if (rotation == Math.abs(360)) {
                    rotation = 0;
                }
                binding.textureView.setRotation(rotation);
                break;
            // The title bar's save icon and the in-layout save button start the same save.
            case R.id.iv_title_right:
            case R.id.save:
                rotate();
                break;
            case R.id.iv_vflip:
                if (scaleY != -1) {
                    scaleY = -1;
                } else {
                    scaleY = 1;
                }
                // Like the horizontal flip, this is preview only, and rotate adds vflip for the
                // file.
                binding.textureView.setScaleY(scaleY);

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_rotate);
        // statusBarDarkFont(false) keeps status bar text light over the dark screen.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.viewThumbs.release();
        // The player is released only if it was created.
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
