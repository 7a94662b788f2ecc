/*
 * Shows a home screen with a three-column grid of stored history records and a set of tool
 * buttons. Each tool button goes through start(), which requests permissions, opens an album
 * picker limited to videos and then opens the screen that matches the request code, passing it the
 * chosen path. Tapping a history item opens a bottom menu to play, export, share or delete that
 * record, and the adapter calls back into setName to rename the file and its record. The grid
 * reloads from the database on every resume and after each delete or rename. Any code that uses
 * adapter or permissions relies on initView having run first.
 */
package com.video.etit2.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.util.InputInfo;
import com.lekan.videoqnah.R;
import com.video.etit2.dao.DatabaseManager;
import com.video.etit2.databinding.FraMainOne1Binding;
import com.video.etit2.entitys.VideoHistoryEntity;
import com.video.etit2.ui.adapter.HistoryAdapter;
import com.video.etit2.ui.mime.camera.CameraActivity;
import com.video.etit2.ui.mime.crop.CropDurationActivity;
import com.video.etit2.ui.mime.crop.CropSizeActivity;
import com.video.etit2.ui.mime.denoise.DenoiseActivity;
import com.video.etit2.ui.mime.detail.DetailActivity;
import com.video.etit2.ui.mime.extract.AudioExtractActivity;
import com.video.etit2.ui.mime.filter.FilterActivity;
import com.video.etit2.ui.mime.pass.CompressVideoActivity;
import com.video.etit2.ui.mime.play.VideoPlayActivity;
import com.video.etit2.ui.mime.rotate.MirrorActivity;
import com.video.etit2.ui.mime.scale.ScaleActivity;
import com.video.etit2.ui.mime.speed.SpeedActivity;
import com.video.etit2.ui.mime.tags.DoodleActivity;
import com.video.etit2.ui.mime.tags.EmojiActivity;
import com.video.etit2.ui.mime.tags.SubtitleActivity;
import com.video.etit2.ui.mime.transcod.TranscodActivity;
import com.video.etit2.ui.mime.transcod.VideoToGifActivity;
import com.video.etit2.ui.mime.transcod.VideoToPictureActivity;
import com.video.etit2.ui.mime.upend.UpendActivity;
import com.video.etit2.ui.mime.watermark.RemoveWatermarkActivity;
import com.video.etit2.utils.GlideEngine;
import com.video.etit2.utils.MyFileUtils;
import com.video.etit2.utils.VTBStringUtils;
import com.video.etit2.widget.view.GridSpacesItemDecoration;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.utils.PermissionHelper;
import com.viterbi.common.utils.ShareUtils;
import com.viterbi.common.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's RenameListener, so rename requests from a grid item arrive in setName with
 * that item's entity.
 */
public class OneMainFragment extends BaseFragment<FraMainOne1Binding, BaseViewModel> implements HistoryAdapter.RenameListener {
    /**
     * Within this file these codes are only selectors: start() receives one and its picker
     * callback compares it to pick the screen to open. Codes with no matching branch there open
     * nothing after a video is picked.
     */
    public static final int VIDEO_CROP = 1001;
    public static final int VIDEO_CROP_DURATION = 1002;
    public static final int VIDEO_TRANSFER = 1004;
    public static final int VIDEO_DOODLE = 1005;
    public static final int VIDEO_PAINT = 1006;
    public static final int VIDEO_GIF = 1007;
    public static final int VIDEO_SUBTITLE = 1008;
    public static final int VIDEO_EXTRACT = 1009;


    /**
     * The second group uses five-digit values, so none of them equals a code in the 100x group
     * above; the branch chain in start() only needs the values to be distinct.
     */
    public static final int VIDEO_EDIT = 10021;
    public static final int VIDEO_LAYOUT = 10010;
    public static final int VIDEO_UPEND = 10011;
    public static final int VIDEO_SPEED = 10012;
    public static final int VIDEO_REMOVE_WATERMARK = 10013;
    public static final int VIDEO_COMPRESS = 10014;
    public static final int VIDEO_FILTER = 10015;
    public static final int VIDEO_DENOISE = 10016;
    public static final int VIDEO_TO_PICTURE = 10017;
    public static final int VIDEO_MUTE = 10018;
    public static final int VIDEO_ROTATE = 10019;
    public static final int VIDEO_MIRROR = 10020;

    /**
     * Created in initView with no initial data; getdata refills it.
     */
    private HistoryAdapter adapter;
    /**
     * Stays null until initView fills it, and both permission requests in this class pass it.
     */
    private String[] permissions = null;

    /**
     * The AndroidX result API requires the launcher to be registered while the fragment is being
     * created, which is why this happens in a field initializer and not in a click handler.
     */
    private ActivityResultLauncher launcher=registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode()== Activity.RESULT_OK){
                        Intent data=result.getData();
                    }
                }
            });

    /**
     * Loads the records stored with type 0 and shows the empty-state text when there are none.
     * Every refresh in this class goes through this method.
     */
    private void getdata() {
        List<VideoHistoryEntity> list = DatabaseManager.getInstance(mContext).getRecordDao().queryByType(0);
        if (list.isEmpty() || list.size() == 0) {
            binding.tvError.setVisibility(View.VISIBLE);
        } else {
            binding.tvError.setVisibility(View.GONE);
        }
        // Replaces the adapter contents instead of appending, so calling this again after a delete
        // or rename does not duplicate rows.
        adapter.addAllAndClear(list);
    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<VideoHistoryEntity>() {
            @Override
            public void onItemClick(View view, int position, VideoHistoryEntity videoHistoryEntity) {
                // The menu index decides the action: 0 plays, 1 exports, 2 shares, 3 deletes,
                // matching the order of these labels.
                BottomMenu.show(new String[]{"播放", "导出", "分享", "删除"})
                        .setOnIconChangeCallBack(new OnIconChangeCallBack(true) {
                            @Override
                            public int getIcon(BaseDialog baseDialog, int index, String menuText) {
                                // Returning 0 for every index gives each entry no icon.
                                return 0;
                            }
                        }).setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
                        switch (which) {
                            case 0:
                                // Passes both the file path and the record id to the player.
                                VideoPlayActivity.startActivity(mContext, videoHistoryEntity.getPath(), videoHistoryEntity.getId());
                                break;
                            case 1:
                                MyFileUtils.saveVideoToAlbum(mContext, videoHistoryEntity.getPath());
                                // The toast is shown straight after the call and does not depend
                                // on any result from it.
                                ToastUtils2.showShort("已导出为系统相册");
                                break;

                            case 2:
                                // Shares the file through the app's FileProvider authority. That
                                // authority has to match the provider declared for the app, or the
                                // share cannot build a URI for the path.
                                ShareUtils.shareFile(mContext, "com.lekan.videoqnah.fileprovider", videoHistoryEntity.getPath());
                                break;
                            case 3:
                                // Removes the stored record and then reloads, so the grid and the
                                // empty-state text reflect the deletion right away.
                                DatabaseManager.getInstance(mContext).getRecordDao().delete(videoHistoryEntity);
                                getdata();
                                break;
                        }
                        // Closes the menu after any choice, including an index outside 0 to 3.
                        dialog.dismiss();
                        return false;
                    }
                });
            }
        });
    }


    @Override
    public void initView() {
        // Q is API 29, so devices on API 30 and above ask for MANAGE_EXTERNAL_STORAGE. Older
        // devices ask for read and write storage access instead. Camera and audio are requested in
        // both cases.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        } else {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        }
        // Passing this as the last argument lets the adapter call setName. The null list is filled
        // on the first getdata.
        adapter = new HistoryAdapter(mContext, null, R.layout.item_history, this);
        binding.ryHistory.setAdapter(adapter);
        // The column count of 3 here must match the span count given to the spacing decoration on
        // the next line.
        binding.ryHistory.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Converts 8 dp to pixels for the gap between cells, so the spacing scales with screen
        // density.
        binding.ryHistory.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(8), false));
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one1;
    }

    @Override
    public void onClickCallback(View v) {
        // Several view ids lead to the same action. For example, tab4, tab10, tab19, iv_tab1 and
        // video_edit all call start(VIDEO_EDIT, 1), and ids not listed fall to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.ll_search:
                startDetail(0);
                break;
            case R.id.tab1:
                //拍摄
                PermissionHelper.requestPermissions(this, false, new PermissionHelper.PermissionCallback() {

                    @Override
                    public void onResult(boolean isAllPass) {
                        if (isAllPass) {
                            skipAct(CameraActivity.class);
                        }
                    }
                }, permissions);
                break;
            case R.id.tab2:
                //裁剪
                start(VIDEO_CROP, 1);
                break;

            case R.id.tab3:
            case R.id.iv_tab6:
                //时长裁剪
                start(VIDEO_CROP_DURATION, 1);
                break;
            case R.id.tab4:
            case R.id.tab10:
            case R.id.tab19:
            case R.id.iv_tab1:
            case R.id.video_edit:
                //编辑
                start(VIDEO_EDIT, 1);
                break;
            case R.id.tab5:
                //格式转换
                start(VIDEO_TRANSFER, 1);
                break;
            case R.id.tab6:
                //涂鸦
                start(VIDEO_DOODLE, 1);
                break;
            case R.id.tab7:
                // Picks one video and, through start(), opens EmojiActivity.
                start(VIDEO_PAINT, 1);
                break;
            case R.id.tab8:
                //视频转Gif
                start(VIDEO_GIF, 1);
                break;
            case R.id.tab9:
                //字幕
                start(VIDEO_SUBTITLE, 1);
                break;
            case R.id.tab11:
                //音频提取
                start(VIDEO_EXTRACT, 1);
                break;
            case R.id.tab12:
                //分屏
                start(VIDEO_LAYOUT, 2);
                break;
            case R.id.tab13:
                //上下颠倒
                start(VIDEO_UPEND, 1);
                break;
            case R.id.tab14:
                //变速
                start(VIDEO_SPEED, 1);
                break;
            case R.id.tab15:
                //去水印
                start(VIDEO_REMOVE_WATERMARK, 1);
                break;
            case R.id.tab17:
                //压缩
                start(VIDEO_COMPRESS, 1);
                break;
            case R.id.tab18:
                //滤镜
                start(VIDEO_FILTER, 1);
                break;
            case R.id.tab20:
                //降噪
                start(VIDEO_DENOISE, 1);
                break;
            case R.id.tab21:
                //视频转图片
                start(VIDEO_TO_PICTURE, 1);
                break;
            case R.id.iv_tab5:
                //裁剪
                start(VIDEO_CROP, 1);
                break;
            case R.id.iv_tab2:
                //视频转GIF
                start(VIDEO_GIF, 1);
                break;
            case R.id.iv_tab3:
                //镜像
                start(VIDEO_MIRROR, 1);
                break;
            case R.id.iv_tab4:
                //翻转
                start(VIDEO_UPEND, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so records added or changed by the editing screens appear when
        // the user comes back. This depends on initView having created the adapter.
        getdata();
    }

    @Override
    public void setName(VideoHistoryEntity entity) {
        InputInfo inputInfo = new InputInfo();
        inputInfo.setCursorColor(mContext.getResources().getColor(R.color.colorF5C72A));
        // setCancelable(false) keeps the dialog open on outside taps, so it closes only through
        // its buttons or the dismiss call below.
        new InputDialog("重命名", "请输入你要修改的文件名", "确定", "取消").setCancelable(false).setInputInfo(inputInfo).setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
            @Override
            public boolean onClick(InputDialog dialog, View v, String inputStr) {
                // The new name is the typed text followed by the extension of the current video name.
                // FileUtils.rename takes a bare file name and renames within the same directory.
                String newPath = inputStr + VTBStringUtils.getExtension(entity.getVideo_name());
                if (FileUtils.rename(entity.getPath(), newPath)) {
                    // After this line getVideo_name() returns newPath, so the getExtension call on the
                    // next line reads the new name. getPath() still returns the old path, and its
                    // parent supplies the directory.
                    entity.setVideo_name(newPath);
                    entity.setPath(new File(entity.getPath()).getParent() + File.separator + inputStr + VTBStringUtils.getExtension(entity.getVideo_name()));
                    // Writes the changed name and path back to the stored record, then reloads so
                    // the grid shows the new name.
                    DatabaseManager.getInstance(mContext).getRecordDao().update(entity);
                    dialog.dismiss();
                    getdata();
                }
                // In DialogX, returning true stops the OK button from closing the dialog by
                // itself. A failed rename therefore leaves the dialog open for another try, and
                // only a successful one closes it through dismiss above.
                return true;
            }
        }).show();
    }

    /**
     * Opens the detail screen with a type value; the search row passes 0.
     */
    private void startDetail(int type) {
        Intent intent = new Intent(mContext, DetailActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * requestCode chooses the screen opened after picking, and max caps how many videos can be
     * selected. Nothing opens unless every permission is granted.
     */
    public void start(int requestCode, int max) {
        PermissionHelper.requestPermissions(this, false, new PermissionHelper.PermissionCallback() {

            @Override
            public void onResult(boolean isAllPass) {
                if (isAllPass) {
                    // Configures the picker to list only videos, to skip videos shorter than 3
                    // seconds, and to allow at most max selections.
                    EasyPhotos.createAlbum(mContext, false, true, new GlideEngine())
                            .onlyVideo()
                            .setVideoMinSecond(3)
                            .setCount(max)
                            .start(new SelectCallback() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                    // Reads the first selection without a size check, so this
                                    // relies on the picker returning at least one video.
                                    String path = resultPhotos.get(0).path;
                                    // VIDEO_EDIT is checked first and returns early. It opens
                                    // the duration crop, like VIDEO_CROP_DURATION.
                                    if(requestCode == VIDEO_EDIT){
                                        CropDurationActivity.startActivity(mContext, path);
                                        return;
                                    }
                                    if (requestCode == VIDEO_CROP) {
                                        // 50 MB limit
                                        if (resultPhotos.get(0).size <= 52428800) {
                                            CropSizeActivity.startActivity(mContext, path);
                                        } else {
                                            ToastUtils2.showShort(getString(R.string.limit_size));
                                            return;
                                        }
                                    } else if (requestCode == VIDEO_CROP_DURATION) {
                                        CropDurationActivity.startActivity(mContext, path);
                                    } else if (requestCode == VIDEO_DOODLE) {
                                        DoodleActivity.startActivity(mContext, path);
                                    } else if (requestCode == VIDEO_TRANSFER) {
                                        TranscodActivity.startActivity(mContext, path);
                                    } else if (requestCode == VIDEO_PAINT) {
                                        EmojiActivity.startActivity(mContext, path);
                                    } else if (requestCode == VIDEO_GIF) {
                                        //视频转Gif
                                        VideoToGifActivity.startActivity(mContext, path);
                                    } else if (requestCode == VIDEO_SUBTITLE) {
                                        //字幕
                                        SubtitleActivity.startActivity(mContext, path);
                                    } else if (requestCode == VIDEO_EXTRACT) {
                                        //音频提取
                                        AudioExtractActivity.startActivity(mContext, path);
                                    } else if (requestCode == VIDEO_LAYOUT) {
                                        // With max 2 the user can still confirm a single video,
                                        // which then shows the toast asking for two and opens
                                        // nothing.
                                        if (resultPhotos.size() == 2) {
                                            ArrayList<String> strings = new ArrayList<>();
                                            // Copies every selected path, in selection order, into
                                            // the list passed to ScaleActivity.
                                            for (Photo p : resultPhotos) {
                                                strings.add(p.path);
                                            }
                                            ScaleActivity.startActivity(mContext, strings);
                                        } else {
                                            ToastUtils2.showShort("请选择两个视频");
                                        }
                                    } else if (requestCode == VIDEO_UPEND) {
                                        //上下颠倒
                                        UpendActivity.startActivity(mContext, path);
                                    } else if (requestCode == VIDEO_SPEED) {
                                        //变速
                                        SpeedActivity.startActivity(mContext, path);
                                    } else if (requestCode == VIDEO_REMOVE_WATERMARK) {
                                        //去水印
                                        RemoveWatermarkActivity.startActivity(mContext, path);
                                    } else if (requestCode == VIDEO_COMPRESS) {
                                        //压缩
                                        CompressVideoActivity.startActivity(mContext, path);
                                    } else if (requestCode == VIDEO_FILTER) {
                                        //滤镜
                                        FilterActivity.startActivity(mContext, path);
                                    } else if (requestCode == VIDEO_DENOISE) {
                                        //降噪
                                        DenoiseActivity.startActivity(mContext, path);
                                    } else if (requestCode == VIDEO_TO_PICTURE) {
                                        //视频转图片
                                        VideoToPictureActivity.startActivity(mContext, path);
                                    } else if (requestCode == VIDEO_MIRROR) {
                                        //镜像
                                        MirrorActivity.startActivity(mContext, path);

                                    }
                                }
                            });
                }
            }
        }, permissions);
    }


}
