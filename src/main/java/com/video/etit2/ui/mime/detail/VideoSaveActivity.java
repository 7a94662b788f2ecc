/*
 * Previews a finished video whose path arrives in the videoPath extra, with a play/pause button
 * and a share button. initView reads the path and builds the player, which the click handler set
 * in bindEvent then toggles through playPause. onPause stops playback and onDestroy releases the
 * player.
 */
package com.video.etit2.ui.mime.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivityVideoSaveBinding;
import com.video.etit2.ui.mime.crop.VideoPlayer;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.utils.ShareUtils;

/**
 * 保存界面
 */
public class VideoSaveActivity extends WrapperBaseActivity<ActivityVideoSaveBinding, BaseViewModel> implements VideoPlayer.PlayerListener {

    /**
     * input is set once in initView and used by both the player and share.
     */
    private String input;
    private int mode=1;
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    private float speed=1.0F;


    private VideoPlayer mVideoPlayer;
    private boolean isVideoPlaying;//是否在播放

    private void initVideo() {
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.setDataSource(this,input);
        mVideoPlayer.setPlayerListener(this);
        binding.playerView.setUseController(false);
    }

    /**
     * This relies on initVideo having run in initView. isVideoPlaying gets the state after the
     * toggle, and resuming seeks to the current position before playing.
     */
    private void playPause() {
        isVideoPlaying = !mVideoPlayer.isPlaying();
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
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void initView() {
        initToolBar("保存");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);
        input = getIntent().getStringExtra("videoPath");
        builder=new FFmepgProgressDialog.Builder(mContext);
        dialog=builder.create();
        initVideo();
    }

    private void share(){
        // The authority must match the app's FileProvider declaration for the share to get a
        // content URI.
        ShareUtils.shareFile(mContext,"com.lekan.videoqnah.fileprovider",input);
    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.iv_play:
                playPause();
                break;
            case R.id.btn_share:
                share();
                break;
        }
    }

    /**
     * videoPath is the extra key that initView reads back as input.
     */
    public static void startActivity(Context context,String videoPath) {
        Intent intent = new Intent(context, VideoSaveActivity.class);
        intent.putExtra("videoPath",videoPath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_save);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    /**
     * Both PlayerListener callbacks are empty, so position updates from the player change nothing
     * on screen.
     */
    @Override
    public void onFirstTimeUpdate(long lastPosition, long currentPosition) {
    }

    @Override
    public void onProgressUpdate(long lastPosition, long currentPosition, long duration) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops when the screen loses focus and starts again only through the play
        // button.
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            mVideoPlayer.setPlaying(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player frees it once the screen is gone.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }
}
