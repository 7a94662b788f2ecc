/*
 * Displays a finished result. A path ending in ".gif" is shown in an ImageView through Glide, any
 * other path plays in a VideoPlayer bound to the layout's player view. When an entity id is
 * passed, its history record is loaded and the toolbar button renames the file and the record,
 * then rebuilds the player on the new path. A fullscreen button toggles window flags and the
 * action bar, and the player is released before each rebuild and on destroy.
 */
package com.video.etit2.ui.mime.play;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.util.InputInfo;
import com.lekan.videoqnah.R;
import com.video.etit2.dao.DatabaseManager;
import com.video.etit2.databinding.ActivityVideoPlayBinding;
import com.video.etit2.entitys.VideoHistoryEntity;
import com.video.etit2.ui.mime.crop.VideoPlayer;
import com.video.etit2.utils.VTBStringUtils;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.base.WrapperBaseActivity;

import java.io.File;

public class VideoPlayActivity extends WrapperBaseActivity<ActivityVideoPlayBinding, BaseViewModel> {

    /**
     * Stays -1 when the intent carries no entity id, which leaves entity null.
     */
    private int entityId;
    VideoHistoryEntity entity;

    private VideoPlayer mVideoPlayer;
    private ImageView imageButtonFullScreen; // 进入/退出全屏按钮
    private boolean isFullScreen = false;  // 标识是否全屏

    @Override
    public void bindEvent() {

    }

    /**
     * Current media path; rename replaces it so the rebuilt player loads the renamed file.
     */
    private String input;

    /**
     * Creates a new player on every call and starts playback at once; the previous player must be
     * released first, as rename does.
     */
    private void initVideo() {
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.setDataSource(this, input);
        mVideoPlayer.setPlaying(true);
    }

    /**
     * 重命名
     */
    private void rename() {
        InputInfo inputInfo = new InputInfo();
        inputInfo.setCursorColor(mContext.getResources().getColor(R.color.colorF5C72A));
        // The dialog cannot be cancelled and starts with the current file name filled in.
        InputDialog inputDialog = new InputDialog("重命名", "请输入你要修改的文件名", "确定", "取消")
                .setCancelable(false)
                .setInputInfo(inputInfo)
                .setInputText(new File(input).getName())
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog dialog, View v, String inputStr) {
                        // FileUtils.rename takes only the new name and keeps the folder; if it
                        // fails, neither the record nor the player changes.
                        if (FileUtils.rename(entity.getPath(), inputStr)) {

                            entity.setVideo_name(inputStr);

                            // The new path is built from the old path's folder, so "/a/b/x.mkv"
                            // renamed to "y.mkv" becomes "/a/b/y.mkv".
                            entity.setPath(new File(entity.getPath()).getParent() + File.separator + inputStr);

                            DatabaseManager.getInstance(mContext).getRecordDao().update(entity);

                            dialog.dismiss();

                            input = entity.getPath();

                            // The old player is released before initVideo builds one on the new
                            // input.
                            if (mVideoPlayer != null)
                                mVideoPlayer.release();

                            initVideo();
                        }

                        return true;
                    }
                });
        inputDialog.show();
    }

    /**
     * Opens the screen without an entity id, so rename stays disabled; the presenter uses this
     * overload.
     */
    public static void startActivity(Context context, String videoPath) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        initToolBar("视频播放");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.icon_rename);
        setRightImageOnClickListener();

        input = getIntent().getStringExtra("videoPath");
        entityId = getIntent().getIntExtra("entityId", -1);

        // An extension of ".gif" sends the file to the ImageView. Anything else goes to the player,
        // so only that branch creates mVideoPlayer.
        if (VTBStringUtils.getExtension(input).equals(".gif")) {
            binding.iv.setVisibility(View.VISIBLE);
            binding.playerView.setVisibility(View.GONE);
            // No disk cache is used, and the error drawable also serves as placeholder.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_base_error)
                    .error(R.drawable.ic_base_error)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(input).apply(options).into(binding.iv);
        } else {
            binding.playerView.setVisibility(View.VISIBLE);
            binding.iv.setVisibility(View.GONE);
            initVideo();
        }

        // The record is looked up only when an id was passed; it is what rename updates.
        if (entityId != -1) {
            entity = DatabaseManager.getInstance(mContext).getRecordDao().getById(entityId);
        }

        imageButtonFullScreen = findViewById(R.id.exo_fullscreen_button);
        imageButtonFullScreen.setOnClickListener(new View.OnClickListener() {  // 添加监听事件
            @Override
            public void onClick(View v) {
                // Entering adds FLAG_FULLSCREEN and hides the action bar; leaving clears that flag
                // through the window attributes and also clears FLAG_LAYOUT_NO_LIMITS.
                if (!isFullScreen) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().hide();  // 隐藏 ActionBar
                    }
                    isFullScreen = true;
                } else {
                    WindowManager.LayoutParams attr = getWindow().getAttributes();
                    attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setAttributes(attr);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().show();  // 显示 ActionBar
                    }
                    isFullScreen = false;
                }
                // The icon is set after the flag flips, so it shows the state just entered.
                imageButtonFullScreen.setImageResource(isFullScreen ? R.mipmap.icon_full_screen_exit : R.mipmap.icon_full_screen);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_title_right) {
            // Rename needs the database record, so it is ignored when no entity id was given.
            if (entity == null) return;

            rename();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 无标题窗口
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setDataBindingLayout(R.layout.activity_video_play);

        // statusBarDarkFont(false) keeps the status bar icons light.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The player is null when a GIF was shown, hence the check.
        if (mVideoPlayer != null)
            mVideoPlayer.release();
    }

    /**
     * Passing an entity id enables rename on this screen.
     */
    public static void startActivity(Context context, String videoPath, int entityId) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("entityId", entityId);
        context.startActivity(intent);
    }
}
