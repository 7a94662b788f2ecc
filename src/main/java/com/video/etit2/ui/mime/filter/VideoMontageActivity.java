/*
 * Lets the user order two videos, preview either one, and join them into one MP4. The two paths
 * arrive in the "paths" intent extra. leftIsFirst decides which one appears in the first slot and
 * goes first in the output, and every lookup into mVideoPath goes through it. One VideoPlayer is
 * shared by both thumbnail strips: tapping a slot swaps its data source and shows only the
 * matching strip, while player progress is forwarded to both strips. Saving runs on an RxJava io
 * thread, which remuxes each input to MPEG-TS with FFmpeg, concatenates the two, deletes the
 * temporaries and returns the output path to the main thread.
 */
package com.video.etit2.ui.mime.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivityVideoMontageBinding;
import com.video.etit2.ui.mime.crop.VideoPlayer;
import com.video.etit2.ui.mime.detail.VideoSaveActivity;
import com.video.etit2.utils.VTBStringUtils;
import com.video.etit2.utils.VTBTimeUtils;
import com.video.etit2.widget.view.VideoThumbListView;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.utils.ToastUtils2;
import com.viterbi.common.utils.CacheDirUtils;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频拼接
 */
public class VideoMontageActivity extends WrapperBaseActivity<ActivityVideoMontageBinding, BaseViewModel> implements VideoPlayer.PlayerListener {
    /**
     * True means mVideoPath index 0 shows in ivOne and is merged first; iv_exchange toggles it.
     */
    private boolean leftIsFirst = true;
    private VideoPlayer mVideoPlayer;
    private String mKey;
    /**
     * Indices 0 and 1 are read unconditionally, so a list with fewer than two paths throws in
     * initView.
     */
    private List<String> mVideoPath;

    /**
     * Built controls are turned off so play and pause go only through ivPlay, and this activity is
     * registered so onProgressUpdate receives positions.
     */
    private void initVideo(String url) {
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.setDataSource(this, url);
        mVideoPlayer.setPlayerListener(this);
        binding.playerView.setUseController(false);
    }

    /**
     * Resuming first seeks to the player's current position, then flips the playing flag; the icon
     * is switched to match the new state.
     */
    private void playPause() {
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
     * Glide loads a cover for each video into the two slots in merge order; with leftIsFirst
     * false, path 1 goes into ivOne and path 0 into ivTwo.
     */
    private void setImage() {
        if (leftIsFirst) {
            Glide.with(mContext).load(mVideoPath.get(0)).into(binding.ivOne);
            Glide.with(mContext).load(mVideoPath.get(1)).into(binding.ivTwo);
        } else {
            Glide.with(mContext).load(mVideoPath.get(1)).into(binding.ivOne);
            Glide.with(mContext).load(mVideoPath.get(0)).into(binding.ivTwo);
        }
    }

    /**
     * The strip drives the shared mVideoPlayer, and when it reports a start, playback is switched
     * on and the pause icon shown.
     */
    private void setViewThumbs(String url) {
        binding.viewThumbs.init(mVideoPlayer, url, new VideoThumbListView.VideoStartListener() {
            @Override
            public void onVideoStart() {
                mVideoPlayer.setPlaying(true);
                binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
            }
        });
    }

    /**
     * Same as setViewThumbs but for the second strip, which initView builds on path index 1.
     */
    private void setViewThumbs2(String url) {
        binding.viewThumbs2.init(mVideoPlayer, url, new VideoThumbListView.VideoStartListener() {
            @Override
            public void onVideoStart() {
                mVideoPlayer.setPlaying(true);
                binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
            }
        });
    }

    /**
     * Both strips are rewound before one is hidden, and INVISIBLE keeps the hidden strip's layout
     * space. The flag picks a strip by video index (true shows viewThumbs, built on path 0), not
     * by slot.
     */
    private void showOne(boolean oneSelect) {
        binding.viewThumbs.scrollToStart();
        binding.viewThumbs2.scrollToStart();
        binding.viewThumbs.setVisibility(oneSelect ? View.VISIBLE : View.INVISIBLE);
        binding.viewThumbs2.setVisibility(oneSelect ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The list must hold at least two paths; the key travels as the "key" extra.
     */
    public static void startActivity(Context context, ArrayList<String> videoPathList, String key) {
        Intent intent = new Intent(context, VideoMontageActivity.class);
        intent.putStringArrayListExtra("paths", videoPathList);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        // All clickable views in the layout report to onClickCallback, which dispatches on view
        // id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("视频拼接");
        getImageViewLeft().setImageResource(R.mipmap.icon_back);
        getToolBar().setBackground(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.icon_save);
        // The paths must be read before setImage and initVideo index them, and the player must
        // exist before the strips, which receive mVideoPlayer.
        mVideoPath = getIntent().getStringArrayListExtra("paths");
        mKey = getIntent().getStringExtra("key");
        setImage();
        initVideo(mVideoPath.get(0));
        setViewThumbs(mVideoPath.get(0));
        setViewThumbs2(mVideoPath.get(1));
        showOne(true);
    }

    /**
     * The loading dialog opened here is closed only in the subscriber. Any exception inside is
     * turned into an empty path, so failures reach the same subscriber.
     */
    public void mergeVideo() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The temporary TS files have fixed names in the output directory, so each run
                    // overwrites the previous ones.
                    String savePath = CacheDirUtils.getDirPath(mContext, getString(R.string.file_name)) + "/";
                    String saveName = savePath + "视频拼接" + VTBTimeUtils.getNowDate() + ".mp4";
                    String path1;
                    String path2;
                    // Merge order follows the slots: after one exchange, path1 is mVideoPath index
                    // 1.
                    if (leftIsFirst) {
                        path1 = mVideoPath.get(0);
                        path2 = mVideoPath.get(1);
                    } else {
                        path1 = mVideoPath.get(1);
                        path2 = mVideoPath.get(0);
                    }
                    FFmpegHandler handler = new FFmpegHandler(null);
                    // Stream copy rewraps without re-encoding; h264_mp4toannexb converts H.264 to
                    // the start-code form that MPEG-TS carries. The listener only logs.
                    handler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -c copy -bsf:v h264_mp4toannexb -f mpegts %s", path1, savePath + "input1.ts"), new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {
                            LogUtil.showLog("--------------------", "onEnd");
                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            LogUtil.showLog("--------------------", progress + "onProgress" + max);
                        }

                        @Override
                        public void onMsg(@NonNull String msg) {

                        }
                    });
                    handler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -c copy -bsf:v h264_mp4toannexb -f mpegts %s", path2, savePath + "input2.ts"), new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {
                            LogUtil.showLog("--------------------", "onEnd");
                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            LogUtil.showLog("--------------------", progress + "onProgress" + max);
                        }

                        @Override
                        public void onMsg(@NonNull String msg) {

                        }
                    });
                    // The concat protocol joins the two TS streams byte for byte, aac_adtstoasc
                    // converts ADTS AAC back for the MP4 container, and +faststart moves the index
                    // to the file's front.
                    handler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i concat:%s|%s -c copy -bsf:a aac_adtstoasc -movflags +faststart %s", savePath + "input1.ts", savePath + "input2.ts", saveName), new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {
                            LogUtil.showLog("--------------------", "onEnd");
                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            LogUtil.showLog("--------------------", progress + "onProgress" + max);
                        }

                        @Override
                        public void onMsg(@NonNull String msg) {

                        }
                    });
                    // The temporaries are removed after the three calls whether or not FFmpeg
                    // succeeded, since no result code is checked.
                    File file1 = new File(savePath + "input1.ts");
                    file1.delete();
                    File file2 = new File(savePath + "input2.ts");
                    file2.delete();
                    emitter.onNext(saveName);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String outPath) throws Exception {
                hideLoadingDialog();
                // Success is judged only by a non-empty path whose file exists, not by FFmpeg's
                // result codes.
                if (!StringUtils.isEmpty(outPath) && new File(outPath).exists()) {
                    ToastUtils2.showShort(getString(R.string.vbv_toast_warn_success_save));
                    LogUtil.showLog("--------------------------", outPath);
                    CacheDirUtils.updateMedia(mContext, outPath);
                    // The save result decides whether VideoSaveActivity opens; the activity
                    // finishes in either case.
                    if (VTBStringUtils.save(mContext, outPath)) {
                        VideoSaveActivity.startActivity(mContext, outPath);
                        finish();
                    }
                    finish();
                } else
                    ToastUtils2.showShort("视频拼接失败,请检查视频格式是否为MP4,AVI,MOV,3GP,MKV等常用格式");
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_exchange) {
            // Exchanging swaps only the covers and the merge order; the playing source and the
            // visible strip stay as they were.
            leftIsFirst = !leftIsFirst;
            setImage();
        } else if (id == R.id.iv_play) {
            playPause();
        } else if (id == R.id.iv_title_right) {
            // Merging starts only after the user confirms; cancel does nothing.
            DialogUtils.showConfirm(mContext, "", getString(R.string.vbv_toast_warn_01), new ConfirmDialog.OnDialogListener() {
                @Override
                public void onConfirm() {
                    mergeVideo();
                }

                @Override
                public void cancel() {

                }
            });
        } else if (id == R.id.iv_one) {
            // ivOne plays whichever video its cover shows; with leftIsFirst false that is path 1,
            // so showOne(false) reveals viewThumbs2, which was built on path 1.
            if (leftIsFirst) {
                mVideoPlayer.setDataSource(this, mVideoPath.get(0));
                showOne(true);
            } else {
                mVideoPlayer.setDataSource(this, mVideoPath.get(1));
                showOne(false);
            }

        } else if (id == R.id.iv_two) {
            // Mirror of the iv_one case: ivTwo holds path 0 only when leftIsFirst is false.
            if (!leftIsFirst) {
                mVideoPlayer.setDataSource(this, mVideoPath.get(0));
                showOne(true);
            } else {
                mVideoPlayer.setDataSource(this, mVideoPath.get(1));
                showOne(false);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is attached here, and ImmersionBar sets light status-bar text for the dark
        // screen.
        setDataBindingLayout(R.layout.activity_video_montage);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        // Both strips and the player are released; the null check covers a player that initView
        // never created.
        super.onDestroy();
        binding.viewThumbs.release();
        binding.viewThumbs2.release();
        if (mVideoPlayer != null) mVideoPlayer.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so a system back press does not close this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFirstTimeUpdate(long currentPosition, long duration) {

    }

    @Override
    public void onProgressUpdate(long currentPosition, long duration, long bufferedPosition) {
        // Player callbacks may arrive off the main thread, so the update is posted to the UI
        // thread; both strips get the same position, including the hidden one.
        runOnUiThread(() -> {
            binding.viewThumbs.onProgressUpdate(currentPosition, duration, bufferedPosition);
            binding.viewThumbs2.onProgressUpdate(currentPosition, duration, bufferedPosition);
        });
    }
}
