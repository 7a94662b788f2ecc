/*
 * Runs an FFmpeg noise-reduction pass over a video given by path, previews the source, and lets
 * the user pick a folder and save the result. initView prepares the cache output directory, reads
 * the input path and starts denoise. denoise runs the command synchronously on an RxJava io thread
 * and posts its begin and end callbacks to the UI thread. Those callbacks show and dismiss a wait
 * dialog, then build the player and fill the labels. input, outPath, baseFilePath and format are
 * shared by the worker, the folder picker and save, so save acts only once the worker has set
 * outPath.
 */
package com.video.etit2.ui.mime.denoise;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lekan.videoqnah.R;
import com.molihuan.pathselector.PathSelector;
import com.molihuan.pathselector.entity.FileBean;
import com.molihuan.pathselector.entity.FontBean;
import com.molihuan.pathselector.fragment.BasePathSelectFragment;
import com.molihuan.pathselector.listener.CommonItemListener;
import com.video.etit2.databinding.ActivityDenoiseBinding;
import com.video.etit2.ui.mime.crop.VideoPlayer;
import com.video.etit2.utils.VTBStringUtils;
import com.video.etit2.utils.VTBTimeUtils;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.utils.CacheDirUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * 视频降噪
 */
public class DenoiseActivity extends WrapperBaseActivity<ActivityDenoiseBinding, BaseViewModel> {

    /**
     * input comes from the intent. baseFilePath starts as the cache directory and is replaced by
     * the picked folder. outPath is the FFmpeg output, empty until denoise names it. format is the
     * output extension without a dot.
     */
    private String input,baseFilePath,outPath,format="mp4";
    private VideoPlayer mVideoPlayer;
    private FFmpegHandler ffmpegHandler;
    private boolean isVideoPlaying;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    private void denoise() {
        // A no-argument Handler binds to the Looper of the thread calling denoise, which is the
        // thread running initView.
        ffmpegHandler = new FFmpegHandler(new Handler());
        // just(1) only carries the work: with subscribeOn(io), the doOnNext body, including the
        // blocking executeSync, runs off the main thread.
        Observable.just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // format still holds mp4 here, because initData, which rewrites it from
                        // the input's extension, runs only after the command ends. The name also
                        // gets the current date from getNowDate.
                        outPath = baseFilePath + File.separator + "\u89c6\u9891\u964d\u566a"+VTBTimeUtils.getNowDate()+"."+format;
                        // -y overwrites an existing file without prompting, and -noise_reduction 500
                        // (-nr before FFmpeg 5) sets the encoder's noise reduction. input and outPath
                        // fill the two %s in that order.
                        String[] cmds = VTBStringUtils.getFFmpegCmd("ffmpeg -y -threads 5 -i %s -noise_reduction 500 -preset superfast %s", input, outPath);
                        // When cmds is null nothing runs: no dialog is shown, no preview is built
                        // and the labels stay empty.
                        if (ffmpegHandler != null && cmds != null) {
                            ffmpegHandler.executeSync(cmds, new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                    // runOnUiThread keeps the dialog on the main thread, whichever
                                    // thread calls the listener.
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            WaitDialog.show("降噪中...");
                                        }
                                    });

                                }

                                @Override
                                public void onProgress(int progress, int total) {

                                }

                                @Override
                                public void onMsg(@NonNull String message) {
                                }

                                @Override
                                public void onEnd(int result, @NonNull String message) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            WaitDialog.dismiss();
                                            // A failed run leaves no output for save to record.
                                            if (result != 0) {
                                                new File(outPath).delete();
                                            }
                                            // The preview plays input, not outPath. A screen left
                                            // before the end gets none: onDestroy has already run.
                                            if (!isDestroyed()) {
                                                initVideo();
                                            }
                                            // The labels are filled only here, so they stay blank
                                            // while the command runs.
                                            initData();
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

    /**
     * format becomes the input's extension with its dots removed, so an extension of .mov gives
     * mov.
     */
    private void initData(){
        binding.tvPath.setText(input);
        binding.tvFormte.setText(VTBStringUtils.getExtension(input));
        format=VTBStringUtils.getExtension(input).replace(".","");
        binding.tvFileName.setText(new File(input).getName());
        binding.tvOutpath.setText(outPath);
    }

    /**
     * Builds a fresh player for input with the on-screen controller hidden; playback is toggled
     * through ivPlay and playPause.
     */
    private void initVideo() {
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.setDataSource(this,input);
        binding.playerView.setUseController(false);
    }

    /**
     * Does nothing before initVideo has made mVideoPlayer. isVideoPlaying records the state
     * after the toggle, and resuming seeks to the current position first.
     */
    private void playPause() {
        if (mVideoPlayer == null) return;
        isVideoPlaying = !mVideoPlayer.isPlaying();
        // Each branch passes the negation of the current state to setPlaying, which pauses in the
        // first branch and plays in the second.
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
        }else {
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.iv_play:
                playPause();
                break;
            case R.id.cl_outpath:
                // The chosen directory becomes baseFilePath, where save moves the output.
                PathSelector.build(mContext, 2)
                        .setRootPath(baseFilePath)
                        .setAlwaysShowHandleFragment(true)
                        .setSortType(0)
                        .setMaxCount(0)
                        .setTitlebarMainTitle(new FontBean("选择目录", 14, Color.WHITE))
                        .setTitlebarBG(mContext.getColor(R.color.colorF5C72A))
                        .setHandleItemListeners(new CommonItemListener(new FontBean("选择", 16, Color.WHITE)) {
                            @Override
                            public boolean onClick(View rootView, TextView view, List<FileBean> selectedPathList, String parentPath, BasePathSelectFragment fragment) {
                                fragment.dismiss(); //关闭页面
                                // The label now shows the chosen directory, not a file, and
                                // outPath stays unchanged until save moves the file. Because
                                // setRootPath uses baseFilePath, the picker reopens in this folder
                                // next time.
                                baseFilePath = parentPath;
                                binding.tvOutpath.setText(parentPath);
                                return false;
                            }
                        }).show();
                break;
            case R.id.save:
               // Nothing happens until denoise has assigned outPath.
               if (!StringUtils.isEmpty(outPath)){
                   // The output moves into the chosen directory first, if it is not there yet.
                   String target = baseFilePath + File.separator + new File(outPath).getName();
                   // For example, baseFilePath /a/out and outPath /c/tran/x.mp4 give target
                   // /a/out/x.mp4. If the move fails, outPath keeps its old path and that file is
                   // what save receives.
                   if (!target.equals(outPath) && FileUtils.move(outPath, target)) {
                       outPath = target;
                   }
                   // The screen closes only when save reports success.
                   if (VTBStringUtils.save(mContext,outPath)){
                       finish();
                   }
               }
                break;
        }
    }

    /**
     * videoPath is the extra key that initView reads back as input.
     */
    public static void startActivity(Context context,String url) {
        Intent intent = new Intent(context, DenoiseActivity.class);
        intent.putExtra("videoPath",url);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // mkdirs makes sure the default output directory exists before FFmpeg writes into it.
        baseFilePath = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "tran");
        File baseFile = new File(baseFilePath);
        if (!baseFile.exists()) {
            baseFile.mkdirs();
        }
        initToolBar("\u89c6\u9891\u964d\u566a");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.icon_back2);
        // input must be read before denoise, which builds the command from it.
        input = getIntent().getStringExtra("videoPath");
        denoise();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_denoise);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mVideoPlayer exists only if onEnd has called initVideo, hence the null check.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

}
