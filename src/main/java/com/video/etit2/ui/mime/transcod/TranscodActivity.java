/*
 * Converts one video to another container format with an ffmpeg stream copy and shows it in a
 * preview player. The source path arrives as the "videoPath" extra or from the album picker.
 * initData fills the labels and the format field from that path, and the folder picker can change
 * where output goes. Saving pauses playback and refuses a target extension equal to the source's.
 * It then runs ffmpeg on a background thread and writes a timestamped file into the output folder.
 * The click handlers and format() share the input, output and format fields, so each save uses
 * whatever they hold at that moment.
 */
package com.video.etit2.ui.mime.transcod;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.lekan.videoqnah.R;
import com.molihuan.pathselector.entity.FileBean;
import com.molihuan.pathselector.fragment.BasePathSelectFragment;
import com.video.etit2.databinding.ActivityTranscodBinding;
import com.video.etit2.ui.mime.crop.VideoPlayer;
import com.video.etit2.utils.GlideEngine;
import com.video.etit2.utils.VTBStringUtils;
import com.video.etit2.utils.VTBTimeUtils;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.CacheDirUtils;
import com.viterbi.common.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 转码
 */
public class TranscodActivity extends WrapperBaseActivity<ActivityTranscodBinding, BaseViewModel> implements VideoPlayer.PlayerListener  {
    /**
     * Path of the video being converted; replaced when another video is picked from the album.
     */
    private String input;
    /**
     * Folder that receives converted files; starts as the cache subfolder videoEd/tran and can be
     * replaced in the folder picker.
     */
    private String output;
    /**
     * Set by playPause to the playing state after the toggle.
     */
    private boolean isVideoPlaying;
    private VideoPlayer mVideoPlayer;

    private FFmpegHandler ffmpegHandler;
    /**
     * Target extension without its dot, e.g. "mkv"; initData overwrites this initial value with
     * the source's extension before save can be pressed.
     */
    private String format = ".mp4";

    /**
     * Launches the screen with the source path under the "videoPath" key that initView reads.
     */
    public static void startActivity(Context context, String videoPath) {
        Intent intent=new Intent(context, TranscodActivity.class);
        intent.putExtra("videoPath",videoPath);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_transcod);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // output must be set before initData, which creates the folder and shows its path.
        output = CacheDirUtils.getDirPath(mContext, "videoEd" +  File.separator  + "tran");
        initToolBar("视频转码");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.icon_back2);
        // input must be read before initVideo and initData, which both use it.
        input = getIntent().getStringExtra("videoPath");
        initVideo();
        initData();
        EventBusManager.getInstance().register(this);
    }

    private void initData() {
        if (!new File(output).exists()){
            new File(output).mkdirs();
        }
        binding.tvPath.setText(input);
        binding.tvFormte.setText(VTBStringUtils.getExtension(input));
        // format keeps the extension with its dots removed, so format() adds one back before
        // comparing it with the source extension.
        format=VTBStringUtils.getExtension(input).replace(".","");
        binding.tvFileName.setText(new File(input).getName());
        binding.tvOutpath.setText(output);
    }

    private void initVideo() {
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.setDataSource(this, input);
        mVideoPlayer.setPlayerListener(this);
        // Hides the player's own controls; playback is driven only by the iv_play button through
        // playPause.
        binding.playerView.setUseController(false);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.cl_formte:
                showDialog();
                break;
            case R.id.cl_outpath:
                // Opens a folder picker rooted at the current output folder. Pressing "选择" takes
                // the folder being browsed, not any ticked files, as the new output.
                com.molihuan.pathselector.PathSelector.build(mContext, 2)
                        .setRootPath(output)
                        .setAlwaysShowHandleFragment(true)
                        .setSortType(0)
                        .setMaxCount(0)
                        .setTitlebarMainTitle(new com.molihuan.pathselector.entity.FontBean("选择目录", 14, Color.WHITE))
                        .setTitlebarBG(mContext.getColor(R.color.colorF5C72A))
                        .setHandleItemListeners(new com.molihuan.pathselector.listener.CommonItemListener(new com.molihuan.pathselector.entity.FontBean("选择", 16, Color.WHITE)) {
                            @Override
                            public boolean onClick(View rightView, TextView tvSelectFile, List<FileBean> fileList, String presentPath, BasePathSelectFragment fragment) {
                                fragment.dismiss();
                                output = presentPath;
                                binding.tvOutpath.setText(presentPath);
                                return false;
                            }
                        })
                        .show();
                break;
            case R.id.save:
                format();
                break;
            case R.id.iv_play:
                playPause();
                break;
            case R.id.cl_path:
                // Album limited to a single video of at least 3 seconds.
                com.huantansheng.easyphotos.EasyPhotos.createAlbum(mContext, false, true, new GlideEngine()).onlyVideo().setVideoMinSecond(3).setCount(1).start(new com.huantansheng.easyphotos.callback.SelectCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                        // Only the first result is used. initData then refreshes the labels and
                        // resets format to the new file's extension, so a target picked earlier is
                        // lost, and the player is pointed at the new file.
                        input=resultPhotos.get(0).path;
                        initData();
                        mVideoPlayer.setDataSource(mContext, input);
                    }
                });
                break;
        }
    }

    /**
     * Pausing just stops the player. Resuming first seeks to the current position and then starts.
     * The button icon is swapped to match.
     */
    private void playPause() {
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
        } else {
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    private void showDialog() {
        // The five entries carry no dot; the chosen one is stored in format and shown with a dot
        // in front.
        BottomMenu.show(new String[]{"mov","mp4","avi","mkv","3gp",})
                .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                        format=text.toString();
                        binding.tvFormte.setText("."+format);
                        return false;
                    }
                });
    }

    /**
     * Example: with input "clip.mov", format "mov" is refused with a toast, while format "mp4"
     * writes output/视频转码<date>.mp4.
     */
    private void format() {
        // Stops the preview before ffmpeg starts reading the same file.
        mVideoPlayer.setPlaying(false);
        if (("."+format).equals(VTBStringUtils.getExtension(input))){
            ToastUtils2.showShort("源格式不能与目标格式一致");
            return;
        }
        String outputFile=output + File.separator +"视频转码"+VTBTimeUtils.getNowDate() + "."+format;
        // "-vcodec copy -acodec copy" copies both streams unchanged, so only the container
        // changes. A codec the target container cannot hold makes ffmpeg report failure.
        String[] commands = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -vcodec copy -acodec copy %s", input,outputFile);
        // The Handler is created here on the main thread.
        ffmpegHandler = new FFmpegHandler(new Handler());
        if (ffmpegHandler != null && commands != null) {
            // ffmpeg runs on a worker thread; listener callbacks are posted with runOnUiThread, so
            // the wait dialog is only shown and dismissed on the main thread.
            new Thread(() -> ffmpegHandler.executeSync(commands, new OnHandleListener() {
                @Override
                public void onBegin() {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WaitDialog.show("转换中...");
                        }
                    });
                }

                @Override
                public void onMsg(@NonNull String message) {
                }

                @Override
                public void onProgress(int progress, int max) {
                }

                @Override
                public void onEnd(int result, @NonNull String message) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WaitDialog.dismiss();
                            // The activity closes only when ffmpeg and save report success.
                            // Otherwise it stays open on the same input.
                            if (result == 0 && VTBStringUtils.save(mContext,outputFile)) {
                                finish();
                            }
                        }
                    });
                }
            })).start();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initVideo created the player.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    /**
     * Left empty; this screen takes no action on playback position updates.
     */
    @Override
    public void onProgressUpdate(long currentPosition, long videoDuration, long bufferedPosition) {

    }

    @Override
    public void onFirstTimeUpdate(long currentPosition, long videoDuration) {

    }

}
