/*
 * Compresses a chosen video with a VideoProcessor re-encode and lets the user preview it first.
 * initView reads the source's width, height and bitrate and labels three radio groups, whose
 * single listener stores a mode, a target resolution and a frame-rate option. On save,
 * compressVideo runs the processor on a new thread with settings derived from those fields. It
 * then hands the output path, or an empty one on failure, to a Handler.Callback. The callback
 * posts to the UI thread, clears the wait dialog and saves the file.
 */
package com.video.etit2.ui.mime.pass;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivityCompressVideoBinding;
import com.video.etit2.ui.mime.crop.VideoPlayer;
import com.video.etit2.utils.VTBStringUtils;
import com.video.etit2.utils.VTBTimeUtils;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.utils.CacheDirUtils;
import com.viterbi.common.utils.ToastUtils2;

import java.io.File;
import java.io.IOException;

//视频压缩

public class CompressVideoActivity extends WrapperBaseActivity<ActivityCompressVideoBinding, BaseViewModel>  implements VideoPlayer.PlayerListener, RadioGroup.OnCheckedChangeListener {
    private String input;
    /**
     * Labels for the four compression modes; their order matches radio01 to radio04 and mode
     * values 1 to 4.
     */
    private String[] rbs = {"智能", "清晰", "缩小", "自定"};
    /**
     * Labels for radio05 to radio08, which set resolution to 1 (keep original), 480, 720 and 1080.
     */
    private String[] rbs2 = {"原始", "480P", "720", "1080"};
    /**
     * Labels for radio09 to radio12, which set frameRateOption 1 to 4; option 1 means the original
     * rate.
     */
    private String[] rbs3 = {"原始", "30", "60", "90"};

    private VideoPlayer mVideoPlayer;
    private boolean isVideoPlaying;

    /**
     * Source width and height read from metadata in initView; compressVideo scales the output from
     * them.
     */
    private int width;
    private int height;
    /**
     * Replaced in initView by the source bitrate, which compressVideo then scales by mode.
     */
    private int bitrate = 60;
    public static void startActivity(Context context, String videoPath) {
        Intent intent = new Intent(context, CompressVideoActivity.class);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }


    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // One listener serves all three groups, and onCheckedChanged tells them apart by the
        // checked radio id.
        binding.group01.setOnCheckedChangeListener(this);
        binding.group02.setOnCheckedChangeListener(this);
        binding.group03.setOnCheckedChangeListener(this);
    }


    @Override
    public void initView() {
        initToolBar("视频压缩");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.icon_back2);
        // The path is read before initVideo and the metadata step, which both need it.
        input = getIntent().getStringExtra("videoPath");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        initVideo();
        binding.radio01.setText(rbs[0]);
        binding.radio02.setText(rbs[1]);
        binding.radio03.setText(rbs[2]);
        binding.radio04.setText(rbs[3]);
        binding.radio05.setText(rbs2[0]);
        binding.radio06.setText(rbs2[1]);
        binding.radio07.setText(rbs2[2]);
        binding.radio08.setText(rbs2[3]);
        binding.radio09.setText(rbs3[0]);
        binding.radio10.setText(rbs3[1]);
        binding.radio11.setText(rbs3[2]);
        binding.radio12.setText(rbs3[3]);

        MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();
        // extractMetadata returns null for a key the file lacks, and Integer.parseInt then throws
        // before the screen is ready.
        mRetriever.setDataSource(input);
        width = Integer.parseInt(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        height = Integer.parseInt(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        bitrate = Integer.parseInt(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        try {
            mRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        binding.tvSize.setText(VTBStringUtils.formatFileSize(new File(input).length()));
        // Shows the source file size and its width × height as the starting point for the chosen
        // settings.
        binding.tvRatio.setText(width + " * " + height);
    }

    private void initVideo() {
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.setDataSource(this, input);
        mVideoPlayer.setPlayerListener(this);
        // Built-in controls are off, so only the iv_play button controls playback.
        binding.playerView.setUseController(false);
    }

    @Override
    public void onClickCallback(View v) {

        switch (v.getId()) {
            case R.id.iv_play:
                playPause();
                break;
            case R.id.save:
                // Passes the callback field, which receives the result on the worker thread and
                // posts the UI work itself.
                compressVideo(callback);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_compress_video);
    }

    private void playPause() {
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);

        } else {
            // When resuming, playback first seeks to the current position and then starts again;
            // the icon follows the new state.
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    @Override
    public void onFirstTimeUpdate(long currentTimeMs, long durationMs) {

    }

    @Override
    public void onProgressUpdate(long currentTimeMs, long totalTimeMs, long bufferedTimeMs) {

    }

    /**
     * 1 means keep the source size; otherwise it holds the target height in lines, used only when
     * mode is 4.
     */
    private int resolution = 1;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the 自定 mode (radio04) shows clMore, which holds the resolution and frame-rate
        // groups; the other modes hide it, though the values already chosen stay stored.
        switch (checkedId) {
            case R.id.radio01:
                binding.clMore.setVisibility(View.GONE);
                mode = 1;
                break;
            case R.id.radio02:
                binding.clMore.setVisibility(View.GONE);
                mode = 2;
                break;
            case R.id.radio03:
                binding.clMore.setVisibility(View.GONE);
                mode = 3;
                break;
            case R.id.radio04:
                binding.clMore.setVisibility(View.VISIBLE);
                mode = 4;
                break;
            case R.id.radio05:
                resolution = 1;
                break;
            case R.id.radio06:
                resolution = 480;
                break;
            case R.id.radio07:
                resolution = 720;
                break;
            case R.id.radio08:
                resolution = 1080;
                break;
            case R.id.radio09:
                frameRateOption = 1;
                break;
            case R.id.radio10:
                frameRateOption = 2;
                break;
            case R.id.radio11:
                frameRateOption = 3;
                break;
            case R.id.radio12:
                frameRateOption = 4;
                break;
        }
    }

    /**
     * 1 to 4 for 智能, 清晰, 缩小 and 自定; compressVideo indexes a four-entry array with mode - 1.
     */
    private int mode = 1;
    private int frameRateOption = 1;

    private void compressVideo(Handler.Callback callback) {
        // The output folder under the app cache is created on first use, and the file name carries
        // a timestamp from VTBTimeUtils.getNowDate.
        String dir = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "compress");
        if (!new File(dir).exists()) {
            new File(dir).mkdirs();
        }
        String outputUrl = dir + File.separator + "视频压缩" + VTBTimeUtils.getNowDate() + ".mp4";
        WaitDialog.show("压缩中");
        // The processor runs on a plain thread, so the UI stays responsive while WaitDialog is
        // shown.
        new Thread(()->{
            boolean ok = true;
            long start = 0;
            try {
                start = System.currentTimeMillis();
                // The mode keeps a share of the bitrate read in initView (智能 1/2, 清晰 3/4, 缩小 1/4,
                // 自定 1/2); 自定 also takes the chosen resolution (the shorter side) and frame rate.
                int side = mode == 4 && resolution > 1 ? resolution : Math.min(width, height);
                // Worked examples: a 1920×1080 source in 自定 mode at 720 keeps side 720, giving
                // 1920*720/1080 = 1280 by 1080*720/1080 = 720. A 1280×720 source at 480 gives 853,
                // which /2*2 rounds down to the even 852 by 480. Bitrate 8000000 in mode 2 gives
                // 8000000*3/4 = 6000000. The frame rate is 30, 60 or 90 for options 2 to 4, and 0
                // otherwise.
                com.hw.videoprocessor.VideoProcessor.processor(mContext)
                        .input(input)
                        .output(outputUrl)
                        .bitrate(bitrate * new int[]{2, 3, 1, 2}[mode - 1] / 4)
                        .outWidth(width * side / Math.min(width, height) / 2 * 2)
                        .outHeight(height * side / Math.min(width, height) / 2 * 2)
                        .frameRate(mode == 4 && frameRateOption > 1 ? (frameRateOption - 1) * 30 : 0)
                        .process();
            } catch (Exception e) {
                e.printStackTrace();
                ok = false;
            }
            // The timing and size logs run only on success; sizes are integer megabytes, so
            // anything under 1 MB logs as 0.
            if (ok){
                Log.e("aaa", "压缩耗时："+((System.currentTimeMillis()-start) /1000)+"秒");
                Log.e("aaa", "视频压缩后大小："+ ((new File(outputUrl).length()) / 1024/ 1024) + "MB");
                Log.e("aaa", "视频大小：" + ((new File(input).length()) / 1024/ 1024) + "MB");
                Message message = Message.obtain();
                message.obj = outputUrl;
                // handleMessage is called directly on this worker thread rather than through a
                // Handler, so the callback must switch to the UI thread itself.
                callback.handleMessage(message);
            } else {
                // A failed run hands on an empty path, which handleMessage reports.
                callback.handleMessage(Message.obtain(null, 0, ""));
            }
        }).start();
    }

    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // The UI work is posted to the main thread because handleMessage is called from the
            // compression thread.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WaitDialog.dismiss();
                    String output = (String) msg.obj;
                    Log.e("aaa", "视频"+new File(output).length());
                    // An empty path marks a failed run; a toast is shown and nothing is saved.
                    if (StringUtils.isEmpty(output)) {
                        ToastUtils2.showShort("压缩失败");
                        return;
                    }
                    // The screen finishes only when VTBStringUtils.save returns true; otherwise it
                    // stays open.
                    if (VTBStringUtils.save(mContext, output)) {
                        finish();
                    }
                }
            });
            return false;
        }
    };
}
