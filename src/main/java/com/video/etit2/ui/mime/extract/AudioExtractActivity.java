/*
 * Extracts the audio of the video named in the intent into a WAV file with FFmpeg, then shows its
 * duration and waveform and lets the user play, seek and save it. initView reads the path and
 * calls getAudio, whose background run hands the output path to the main thread. There the
 * duration is read, load builds the waveform in the background, and the progress timer starts. The
 * play button creates the player on outPath on first use and toggles isPlay, which the timer
 * checks before moving the seek bar. Seek bar changes drive both the playback position and the
 * waveform scroll, and onDestroy releases the player and disposes all three subscriptions.
 */
package com.video.etit2.ui.mime.extract;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.example.videoedit.utils.ScreenUtils;
import com.example.videoedit.view.wave02.SoundFile;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivityAudioExtract2Binding;
import com.video.etit2.utils.MediaPlayerUtil;
import com.video.etit2.utils.VTBStringUtils;
import com.video.etit2.utils.VTBTimeUtils;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.utils.LogUtils;
import com.viterbi.common.utils.ToastUtils2;
import com.viterbi.common.utils.CacheDirUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtils;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class AudioExtractActivity extends WrapperBaseActivity<ActivityAudioExtract2Binding, BaseViewModel> {
    private MediaPlayerUtil playerUtil;
    private FFmpegHandler ffmpegHandler;
    private String path; // 视频地址
    private boolean isPlay; // 音频是否播放
    /**
     * Path of the extracted WAV, set on the background thread before FFmpeg runs; playback and
     * saving both read it.
     */
    private String outPath;
    /**
     * Extracted audio length from the file metadata. It stays 0 until extraction succeeds, so the
     * play button refuses to start before then.
     */
    private int audioDu;
    /**
     * Wave view width, cached on the first progress change where it is non-zero, used to turn seek
     * bar progress into a scroll offset.
     */
    private BigDecimal widthB;

    public AudioExtractActivity() {
        ffmpegHandler = null;
    }

    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, AudioExtractActivity.class);
        // initView reads this same key back to find the video to extract.
        intent.putExtra("videoPath", path);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        playerUtil = new MediaPlayerUtil(null);
        ffmpegHandler = new FFmpegHandler(null);
        initToolBar("音频提取");
        setToolBarBg(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.icon_back2);
        path = getIntent().getStringExtra("videoPath");
        // Extraction starts as soon as the views exist; playback and waveform both wait on its
        // result.
        getAudio(path);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        setRightTitleOnClickListener();
        binding.seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // 跳转播放

                if (playerUtil.isMediaPlayerNull()) {
                    return;
                }
                // Only user drags seek the player; progress set by the timer already matches the
                // player position.
                if (fromUser) {
                    binding.tvCurrent.setText(VTBTimeUtils.durationToString(progress));
                    playerUtil.seekTo(progress);
                }
                if (widthB == null || widthB.intValue() == 0) {
                    widthB = new BigDecimal(binding.waveview.getWidth());
                }

                // Progress over max is kept to 5 decimals, rounded up, then scaled to the wave
                // width. For example, progress 30000 of max 60000 gives 0.50000, and with a width
                // of 3600 px the scroll is 1800. One third would round up to 0.33334.
                BigDecimal loc = new BigDecimal(progress);
                loc = loc.divide(new BigDecimal(binding.seekBar.getMax()), 5, BigDecimal.ROUND_CEILING);
                int scrollNum = loc.multiply(widthB).intValue();
                binding.hlvScroll.scrollTo(scrollNum, 0);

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
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_play) {
            // This also catches taps made before extraction finishes, because audioDu is still 0
            // then.
            if (audioDu < 1000) {
                ToastUtils2.showShort("当前音频文件时长不足1秒,请更换");
                return;
            }
            // The flag flips first, so the branch below reflects the state the user asked for.
            isPlay = !isPlay;
            if (isPlay) {
                // The player is created lazily on the first play and reused by later taps.
                if (playerUtil.isMediaPlayerNull()) {
                    //播放成功回调
                    MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer player) {
                            playerUtil.rePlayMusic();
                            int du = playerUtil.getDuration();
                            // The seek bar range becomes the player's duration, so progress is on
                            // the same scale as seekTo and getCurrentPosition.
                            binding.seekBar.getConfigBuilder().max(du).min(0).build();
                            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
                        }
                    };
                    //播放完毕回调
                    MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer player) {
                            // Clearing the flag lets the next tap take the play branch again and
                            // stops the timer from moving the seek bar; the button shows play again.
                            isPlay = false;
                            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
                            binding.seekBar.setProgress(0);
                            binding.tvCurrent.setText("00:00");
                        }
                    };
                    playerUtil.startMusic(outPath, onPreparedListener, onCompletionListener);
                } else {
                    //播放音乐
                    playerUtil.rePlayMusic();
                    binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
                }
            } else {
                // Pausing keeps the player, so the next tap resumes through the else branch above.
                playerUtil.pauseMusic();
                binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
            }
        } else if (id == R.id.save) {
            // Saving copies nothing until the user confirms; cancelling leaves the screen as it
            // is.
            DialogUtils.showConfirm(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogListener() {
                @Override
                public void onConfirm() {
                    VTBStringUtils.save(AudioExtractActivity.this.mContext, outPath);
                    // Finishing the screen runs onDestroy, which releases the player and stops the
                    // timer.
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * 音频提取
     *
     * @param path
     */
    private void getAudio(String path) {
        // A new extraction starts in the paused state, so the timer does not move the seek bar.
        isPlay = false;
        extraction = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                //提取音频,并加载
                //创建文件夹
                String dir = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "audio");
                if (!new File(dir).exists()) {
                    new File(dir).mkdirs();
                }
                outPath = dir + File.separator + "音频提取" + VTBTimeUtils.getNowDate() + ".wav";
                // The command writes 16-bit PCM, one channel at 16000 Hz, into a .wav file at
                // outPath.
                String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 -f wav %s", path, outPath);
                WaitDialog.show("提取中...");
                //回调
                ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onEnd(int resultCode, @NonNull String resultMsg) {
                        // A failed run emits an empty string, which the subscriber reports.
                        emitter.onNext(resultCode == 0 ? outPath : "");
                    }

                    @Override
                    public void onProgress(int progress, int max) {
                        LogUtils.debug("--------------------", progress + "onProgress" + max);
                    }

                    @Override
                    public void onMsg(@NonNull String message) {
                    }
                });

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String data) throws Exception {
                        WaitDialog.dismiss();
                        if (!StringUtils.isEmpty(data)) {
                            // The duration comes from the written file's metadata rather than the
                            // video, so it matches what will play.
                            FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
                            retriever.setDataSource(new File(data).getAbsolutePath());
                            String duration = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION);
                            retriever.release();
                            audioDu = Integer.parseInt(duration);
                            String tv = VTBTimeUtils.millisecondsConvertToHMS(audioDu);
                            binding.tvDuration.setText(tv);
                            // The waveform is read from the same WAV file that playback uses.
                            load(data);
                            // This is guarded inside startProgressTimer, so only one progress timer
                            // is ever started.
                            startProgressTimer();
                        } else {
                            ToastUtils2.showShort("音频提取失败,请重试");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // A failed run or an unreadable result reports the failure too.
                        WaitDialog.dismiss();
                        ToastUtils2.showShort("音频提取失败,请重试");
                    }
                });
    }

    private void load(String audioPath) {
        WaitDialog.show("提取中...");
        // Kept so onDestroy can stop a waveform read that is still running.
        waveLoading = Observable.create(new ObservableOnSubscribe<SoundFile>() {
            @Override
            public void subscribe(ObservableEmitter<SoundFile> emitter) throws Exception {
                // With an empty path nothing is emitted, so the consumer below never runs.
                if (StringUtils.isEmpty(audioPath)) {
                    return;
                }
                emitter.onNext(SoundFile.create(audioPath, null));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SoundFile>() {
                    @Override
                    public void accept(SoundFile soundFile) throws Exception {
                        WaitDialog.dismiss();
                        // Width spent on each side is half the screen minus 5 dp. On a 1080 px
                        // screen at density 3 that is 540 − 15 = 525 px, which lets the wave's
                        // start and end scroll to the screen's centre.
                        binding.waveview.setLine_offset(42);
                        //屏幕宽度 左右边距 = 总宽/2
                        //获取屏幕信息
                        DisplayMetrics metric = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metric);
                        int screenWidth = metric.widthPixels;     // 屏幕宽度（像素）
                        binding.llWaveContent.setPadding(screenWidth / 2 - ScreenUtils.dpToPx(5), 0, screenWidth / 2 - ScreenUtils.dpToPx(5), 0);
                        // The padding above is set even when no SoundFile arrives; only the wave
                        // and the ticks depend on it.
                        if (soundFile != null) {
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                            binding.waveview.setSoundFile(soundFile);
                            binding.waveview.setDensity(dm.density);
                            //底部刻度添加
                            int res = binding.waveview.getDuration() / 1000;
                            // Old ticks are removed first, so loading again does not add a second
                            // set.
                            binding.llTimeCounter1.removeAllViews();
                            //获取设置宽度
                            binding.llWaveContent.setLayoutParams(new FrameLayout.LayoutParams(res * ScreenUtils.dpToPx(60), FrameLayout.LayoutParams.MATCH_PARENT));
                            for (int i = 0; i < res; i++) {
                                TextView view = new TextView(mContext);
                                // Each tick view is 2 px narrower than its 60 dp slot.
                                view.setWidth(ScreenUtils.dpToPx(60) - 2);
                                binding.llTimeCounter1.addView(view);
                            }

                        }
                    }
                });
    }

    /**
     * Null until the first successful extraction; startProgressTimer creates it only while it is
     * still null.
     */
    Disposable progressTimer = null;
    // The extraction and the waveform read, disposed with the screen so that they no longer reach
    // its views.
    private Disposable extraction;
    private Disposable waveLoading;

    /**
     * 定时刷新播放进度
     */
    private void startProgressTimer() {
        if (progressTimer == null) {
            progressTimer = Observable.interval(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            // The timer runs every 100 ms for the life of the screen but only
                            // updates the seek bar and time text while playing.
                            if (isPlay && playerUtil.isPlaying()) {
                                LogUtils.debug("-------------------", "定时器" + playerUtil.getCurrentPosition());
                                binding.seekBar.setProgress(playerUtil.getCurrentPosition());
                                binding.tvCurrent.setText(VTBTimeUtils.durationToString(playerUtil.getCurrentPosition()));
                            }
                        }
                    });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_audio_extract2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag stops any timer tick that is already queued from touching the player
        // after it is released.
        isPlay = false;
        if (playerUtil != null) {
            playerUtil.release();
        }
        // The timer, the extraction and the waveform read are disposed so that they no longer call
        // into this screen's views.
        if (progressTimer != null) {
            progressTimer.dispose();
        }
        if (extraction != null) {
            extraction.dispose();
        }
        if (waveLoading != null) {
            waveLoading.dispose();
        }
    }


}
