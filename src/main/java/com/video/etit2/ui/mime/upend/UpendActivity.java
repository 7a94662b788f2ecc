/*
 * Previews a video and writes a reversed copy with ffmpeg, either video only or video plus audio,
 * depending on two switches. initView builds the player and a thumbnail strip, which follows
 * playback through onProgressUpdate. Either the save button or the toolbar's right icon starts
 * upend. upend picks a mode and builds an ffmpeg command for the input and a date-stamped output
 * in the cache dir. It runs the command synchronously on an RxJava io thread behind a progress
 * dialog. On success the result is saved, and VideoSaveActivity opens in place of this screen.
 */
package com.video.etit2.ui.mime.upend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivityUpendBinding;
import com.video.etit2.ui.mime.crop.VideoPlayer;
import com.video.etit2.ui.mime.detail.VideoSaveActivity;
import com.video.etit2.utils.VTBStringUtils;
import com.video.etit2.utils.VTBTimeUtils;
import com.video.etit2.widget.view.VideoThumbListView;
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

@SuppressWarnings("ALL")
public class UpendActivity extends WrapperBaseActivity<ActivityUpendBinding, BaseViewModel> implements VideoPlayer.PlayerListener {

    /**
     * Chooses the ffmpeg command in upend, which sets it to 1 or 3 from the audio switch just
     * before building the command.
     */
    private int mode = 1;
    private VideoPlayer mVideoPlayer;
    private String input;
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;
    private boolean isVideoPlaying;

    @Override
    public void bindEvent() {
        // Sends clicks from the layout's bound views to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("视频倒放");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);
        // Shows the save icon in the toolbar; onClickCallback treats its id like the save button.
        getRightImageRight().setImageResource(R.mipmap.icon_save);
        showRightImage();
        setRightImageOnClickListener();

        // Video path from the videoPath extra set by startActivity; it feeds both the player and
        // ffmpeg.
        input = getIntent().getStringExtra("videoPath");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        initVideo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_upend);
        // Sets light status-bar text and icons for this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * 初始化播放器
     */
    private void initVideo() {
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.setDataSource(this, input);
        mVideoPlayer.setPlayerListener(this);
        binding.playerView.setUseController(false);
        // The thumbnail strip shares the player. When it signals a start, playback begins and the
        // button switches to its pause icon, so the two stay in step.
        binding.viewThumbs.init(mVideoPlayer, input, new VideoThumbListView.VideoStartListener() {
            @Override
            public void onVideoStart() {
                mVideoPlayer.setPlaying(true);
                binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
            }
        });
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

    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, UpendActivity.class);
        intent.putExtra("videoPath", path);
        context.startActivity(intent);
    }

    @Override
    public void onFirstTimeUpdate(long currentPosition, long totalDuration) {

    }

    @Override
    public void onProgressUpdate(long currentPosition, long totalDuration, long bufferedPosition) {
        // Player progress is posted to the thumbnail strip through runOnUiThread, so the view is
        // updated on the main thread whichever thread the callback arrives on.
        runOnUiThread(() -> binding.viewThumbs.onProgressUpdate(currentPosition, totalDuration, bufferedPosition));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The thumbnail strip is released before the player that initVideo handed to it.
        binding.viewThumbs.release();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.save:
            // Both the layout's save button and the toolbar's right icon start the reverse.
            case R.id.iv_title_right:
                upend();
                break;
            case R.id.iv_play:
                playPause();
                break;
        }
    }

    /**
     * 视频倒放
     */
    private void upend() {

        // Reversing needs the video switch on; otherwise a toast asks for it and nothing runs.
        if (!binding.stVideoUpend.isChecked()) {
            ToastUtils2.showShort("请打开视频倒放开关");
            return;
        }

        // The audio switch only counts once the video switch is on: checked gives mode 3,
        // unchecked gives mode 1.
        if (binding.stAudioUpend.isChecked()) {//视频+音频
            mode = 3;
        } else {//视频
            mode = 1;
        }
        // Pauses the preview before the export starts.
        mVideoPlayer.setPlaying(false);

        FFmpegHandler ffmpegHandler = new FFmpegHandler(new Handler());

        Observable.just(1)
                .doOnNext(integer -> {

                    String dirPath = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "upend");
                    File dirFile = new File(dirPath);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    // The file name carries VTBTimeUtils.getNowDate(), so a run writes to a new
                    // file whenever that value has changed since the last run.
                    String outPath = dirPath + File.separator + "视频倒放" + VTBTimeUtils.getNowDate() + ".mp4";

                    // Mode 1 drops the audio track with -an. Mode 3 reverses both streams with
                    // reverse and areverse. The two %s are filled with input and outPath, in that
                    // order.
                    String cmd = mode == 1 ? "ffmpeg -i %s -vf reverse -an -preset superfast %s" : (mode == 2 ? "ffmpeg -y -threads 5 -i %s -filter_complex [0:v]reverse[v] -map [v] -preset superfast %s" : "ffmpeg -y -threads 5 -i %s -vf reverse -af areverse -preset superfast %s");
                    String cmds[] = VTBStringUtils.getFFmpegCmd(cmd, input, outPath);

                    if (ffmpegHandler != null && cmds != null) {
                        // Blocks the io thread until ffmpeg ends; each callback posts to the UI
                        // thread before it touches the dialog or the builder.
                        ffmpegHandler.executeSync(cmds, new OnHandleListener() {
                            @Override
                            public void onBegin() {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        builder.setTitle("正在视频倒放");
                                    }
                                });
                            }

                            @Override
                            public void onEnd(int resultCode, @NonNull String resultMsg) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                        // Only a successful run and save open VideoSaveActivity
                                        // and close this screen. Otherwise the user stays here
                                        // after the dialog closes.
                                        if (resultCode == 0 && VTBStringUtils.save(mContext, outPath)) {
                                            VideoSaveActivity.startActivity(mContext, outPath);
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
                        // Runs on the subscribing main thread before the io work begins, so the
                        // dialog is up before any progress arrives.
                        dialog.show();
                    }

                    @Override
                    public void onNext(@NonNull Integer value) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Reached if code in doOnNext throws, for example while building the paths
                        // or the command. The dialog is closed and a failure toast is shown.
                        dialog.dismiss();
                        ToastUtils2.showShort("视频倒放失败,请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
