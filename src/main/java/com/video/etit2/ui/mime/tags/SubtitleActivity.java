/*
 * Lets the user place text stickers over a looping video preview and then burns them into the
 * video with FFmpeg. initView hooks initMediaPlayer to surface creation. initMediaPlayer fits the
 * preview to the video's aspect ratio and records the source-to-preview ratios. bindEvent routes
 * sticker callbacks, text edits and the size seekbar to the current sticker, kept in mSticker.
 * addTags snapshots the rlTuya view and scales it by those ratios. It runs an FFmpeg overlay of
 * the saved PNG onto the source video off the main thread, and on success opens the result page.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.example.videoedit.utils.VideoEditUtils;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivitySubtitleBinding;
import com.video.etit2.ui.mime.detail.VideoSaveActivity;
import com.video.etit2.utils.VTBStringUtils;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.utils.CacheDirUtils;
import com.viterbi.common.utils.ToastUtils2;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class SubtitleActivity extends WrapperBaseActivity<ActivitySubtitleBinding, BaseViewModel> {
    /**
     * Path of the source video, read from the "videoPath" extra in initView. It is used both for
     * playback and as FFmpeg's first input.
     */
    private String mVideoPath;
    /**
     * The sticker the text field, seekbar and color picker act on. It is only set by the sticker
     * listener's a and b callbacks, so it stays null until one of them runs.
     */
    private TextSticker mSticker;
    /**
     * Created again on each addTags call rather than once per screen.
     */
    private FFmpegHandler ffmpegHandler;
    /**
     * Color given to newly added stickers and shown on the binding.view swatch. Its initial value
     * is black, and it is replaced only by the color picker's ok button.
     */
    private int stickerTextColor = Color.BLACK;

    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;

    private MediaPlayer mMediaPlayer;

    /**
     * Ratios of source video size to on-screen preview size. They stay 0 until onPrepared has run,
     * so a save before then passes 0 for both and fails.
     */
    private float scaleWidth;
    private float scaleHeight;
    /**
     * Puts the path under the "videoPath" key that initView reads back.
     */
    public static void startActivity(Context context, String video) {
        Intent intent = new Intent(context, SubtitleActivity.class);
        intent.putExtra("videoPath", video);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_subtitle);
    }

    @Override
    public void bindEvent() {
        // One click handler serves every clickable view in the layout, and onClickCallback
        // switches on the view id.
        binding.setOnClickListener(this::onClickCallback);
        binding.stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void a(@NonNull Sticker iSticker) {
                // Casts to TextSticker. The iv_add case is the only place in this class that adds
                // stickers, and it adds TextSticker instances only.
                mSticker = (TextSticker) iSticker;
            }

            @Override
            public void b(@NonNull Sticker sticker) {
                mSticker = (TextSticker) sticker;

            }

            @Override
            public void c(@NonNull Sticker iSticker) {

            }

            @Override
            public void d(@NonNull Sticker sticker) {
                // Shows the hidden text field, filled with the current sticker's text. Setting
                // that text fires afterTextChanged, which writes the same text back onto mSticker.
                binding.etText.setVisibility(View.VISIBLE);
                binding.etText.setText(mSticker.getText());

            }

            @Override
            public void e(@NonNull Sticker sticker) {

            }

            @Override
            public void f(@NonNull Sticker sticker) {

            }

            @Override
            public void g(@NonNull Sticker sticker) {

            }

            @Override
            public void h(@NonNull Sticker sticker) {

            }
        });
        binding.etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the field again after any editor action. Returning false leaves the action
                // unconsumed, so the default handling still runs.
                binding.etText.setVisibility(View.INVISIBLE);

                return false;
            }
        });
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is copied to the sticker at once and resized. replace is then called
                // so the sticker view redraws it with the new bounds.
                if (mSticker!=null){
                    mSticker.setText(binding.etText.getText().toString());
                    mSticker.resizeText();
                    binding.stickerView.replace(mSticker);
                }
            }
        });
        binding.seekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                if (mSticker!=null){
                    // The seekbar's integer progress becomes the sticker's maximum text size, and
                    // replace triggers the redraw.
                    mSticker.setMaxTextSize(progress);
                    binding.stickerView.replace(mSticker);
                }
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
        initToolBar("添加文字");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);
        // Must be read before the surface exists, because initMediaPlayer opens this path when the
        // surface is created.
        mVideoPath = getIntent().getStringExtra("videoPath");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        // Playback cannot start until the surface texture exists, so player setup waits for this
        // callback instead of running here.
        binding.glsurfaceview.setOnSurfaceCreatedListener(this::initMediaPlayer);
        binding.stickerView.setLocked(false);
        binding.stickerView.setConstrained(true);
        // Shows the default text color on the swatch from the start, before any color is picked.
        binding.view.setBackgroundColor(stickerTextColor);
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.btn_save:
            // Two different buttons both trigger the burn-in.
            case R.id.save:
                addTags();
                break;
            case R.id.iv_play:
                playPause();
                break;
            case R.id.cl_color:
                // The picker always opens at white, whatever stickerTextColor currently holds. The
                // color only takes effect when ok is pressed, because the live selection listener
                // does nothing.
                ColorPickerDialogBuilder.with(mContext, R.style.MyDialog)
                        .setTitle("画笔颜色")
                        .initialColor(Color.WHITE)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {

                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
                                if (mSticker!=null){
                                    mSticker.setTextColor(selectedColor);
                                    binding.stickerView.replace(mSticker);
                                }
                                // Stored even when no sticker is selected, so the next sticker
                                // added through iv_add uses the picked color.
                                stickerTextColor=selectedColor;
                                binding.view.setBackgroundColor(stickerTextColor);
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
            case R.id.iv_add: //增加
                // New stickers get the current stickerTextColor and are resized to fit their
                // placeholder text before being added.
                binding.stickerView.addSticker(new TextSticker(getApplicationContext())
                        .setText("双击编辑文字")
                        .setTextColor(stickerTextColor)
                        .resizeText(),2);
                break;
        }
    }

    private void addTags() {
        // new Handler() binds to the looper of the calling thread, which is the main thread here
        // because addTags runs from a click.
        ffmpegHandler = new FFmpegHandler(new Handler());
        // The snapshot is drawn here on the main thread. Icons and borders are turned off first so
        // the stickers' handles are not drawn into it, and back on after.
        binding.stickerView.setShowIcons(false);
        binding.stickerView.setShowBorder(false);
        // Taken before the Observable starts, so the bitmap captures the sticker layout exactly as
        // shown when save was tapped.
        final Bitmap snapshot = ConvertUtils.view2Bitmap(binding.rlTuya);
        binding.stickerView.setShowIcons(true);
        binding.stickerView.setShowBorder(true);
        // subscribeOn(Schedulers.io()) moves the doOnNext work, including file writes and the
        // FFmpeg run, off the main thread. observeOn sends onError back to the main thread.
        Observable.just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The tagVideo cache folder is created if it does not exist. Both the PNG
                        // and the output video are written there.
                        String parent = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "tagVideo");
                        if (!new File(parent).exists()) {
                            new File(parent).mkdirs();
                        }
                        // Named by the current time in milliseconds, so repeated saves write new
                        // files.
                        final String imagePath = parent + File.separator + System.currentTimeMillis() + ".png";
                        // The snapshot is scaled by scaleHeight and scaleWidth, the
                        // source-to-preview ratios, before saving as PNG.
                        ImageUtils.save(VTBStringUtils.small(snapshot,scaleHeight,scaleWidth),imagePath, Bitmap.CompressFormat.PNG);
                        //保存完了之后将图片嵌入到视频中
                        final String outputPath = parent + File.separator + "添加字幕"+ VideoEditUtils.generateFileName() + ".mp4";

                        // The video is the first input and the PNG the second. overlay=0:0 draws
                        // the second input at the top-left of the first, so the PNG must match the
                        // video's pixel size to line up. The existing scaling step does that. -y
                        // overwrites any file at the output path.
                        String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -y -threads 5 -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s",mVideoPath,imagePath,outputPath);

                        // Logs the unfilled template, not the command array actually run.
                        Log.e("-------","ffmpeg -y -threads 5 -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s");

                        // If getFFmpegCmd returns null, no command is run.
                        if (ffmpegHandler != null && cmd != null) {
                            ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                    // FFmpeg callbacks arrive off the main thread, so every dialog
                                    // change is posted to the UI thread.
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // UI线程 执行
                                            builder.setTitle("正在添加文字");
                                        }
                                    });
                                }

                                @Override
                                public void onMsg(@NonNull String msg) {
                                }

                                @Override
                                public void onProgress(int progress, int max) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // UI线程 执行
                                            builder.setProgress(progress);
                                        }
                                    });
                                }

                                @Override
                                public void onEnd(final int resultCode, @NonNull String resultMsg) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // UI线程 执行
                                            dialog.dismiss();
                                            // The result page opens and this screen closes only
                                            // when FFmpeg succeeds and save reports true. Otherwise
                                            // the dialog just closes and the user stays here.
                                            if (resultCode == 0 && VTBStringUtils.save(mContext, outputPath)) {
                                                VideoSaveActivity.startActivity(mContext, outputPath);
                                                finish();
                                            }
                                        }
                                    });
                                }
                            });
                        }

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Runs on the subscribing thread, which is the main thread here. The
                        // dialog therefore shows before the io work begins.
                        dialog.show();
                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Reached when the save or command step throws inside doOnNext. The dialog
                        // closes and a toast asks the user to try again.
                        dialog.dismiss();
                        ToastUtils2.showShort("添加文字失败,请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    private void initMediaPlayer(SurfaceTexture surfaceTexture) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            // The Surface wraps the GL view's texture, so decoded frames are drawn into that view.
            Surface surface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(surface);
            surface.release();
            FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
            retriever.setDataSource(new File(mVideoPath).getAbsolutePath());
            // Missing or non-numeric metadata throws here. The catch below then leaves the player
            // unprepared and unstarted, and tells the user.
            int sourceWidth = Integer.parseInt(retriever.extractMetadata("video_width"));
            int sourceHeight = Integer.parseInt(retriever.extractMetadata("video_height"));
            retriever.release();

            // The listener is set before prepare(), so the layout and scale setup are in place
            // when preparation completes.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    final ViewGroup.LayoutParams lp = binding.glsurfaceview.getLayoutParams();
                    // 循环
                    mp.setLooping(true);
                    //获取视频宽高
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();
                    //获取视频宽高比
                    float videoProportion = (float) videoWidth / videoHeight;
                    //获取界面宽高
                    int screenWidth = binding.layoutSurfaceView.getWidth();
                    int screenHeight = binding.layoutSurfaceView.getHeight();
                    float screenProportion = (float) screenWidth / screenHeight;
                    // Fits the video inside the container while keeping its ratio. For example, a
                    // 1920x1080 video (1.78) in a 1080x1920 container (0.5625) is wider than the
                    // container, so the width fills at 1080 and the height becomes 1080/1.78 =
                    // 607. A narrower video would fill the height instead.
                    if (videoProportion > screenProportion) {
                        lp.width = screenWidth;
                        lp.height = (int) (screenWidth / videoProportion);

                    } else {
                        lp.width = (int) (videoProportion * screenHeight);
                        lp.height = screenHeight;

                    }

                    // These map preview pixels back to source pixels. For example, 1920/1080 gives
                    // scaleWidth ≈ 1.78, and 1080/607 gives scaleHeight ≈ 1.78.
                    scaleWidth = sourceWidth / (lp.width * 1.f);
                    scaleHeight = sourceHeight / (lp.height * 1.f);
                    binding.glsurfaceview.setLayoutParams(lp);
                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);
                    // Each completed seek restarts playback through videoStart.
                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            videoStart();
                        }
                    });
                }
            });
            mMediaPlayer.prepare();
            // Starts playback as soon as prepare() returns. Any exception from setup, metadata
            // parsing or prepare skips this and shows the load-failure toast.
            videoStart();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showShort("视频加载失败");
        }
    }

    private void videoStart() {
        // Null-checked because the player is null before the surface exists and after onDestroy.
        // The icon is switched to match the playing state.
        if (mMediaPlayer!=null){
            mMediaPlayer.start();
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    private void videoPause() {
        // Only pauses a player that is actually playing, so calling this when it is stopped or
        // paused changes neither the player nor the icon.
        if (mMediaPlayer!=null&&mMediaPlayer.isPlaying()){
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
            mMediaPlayer.pause();
        }
    }

    /**
     * Toggles between playing and paused based on the player's own isPlaying state, not on the
     * icon shown.
     */
    private void playPause() {
        if (mMediaPlayer!=null){
                if (mMediaPlayer.isPlaying()) {
                    videoPause();
                } else {
                    videoStart();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the player and clears the field, so the null checks in videoStart, videoPause
        // and playPause skip it afterwards.
        if (mMediaPlayer!=null){
            mMediaPlayer.release();
            mMediaPlayer =null;
        }

        super.onDestroy();
    }
}
