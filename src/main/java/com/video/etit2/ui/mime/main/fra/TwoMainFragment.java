/*
 * Lists type-1 records from the local database in a RecyclerView and offers play, export, share,
 * delete and rename on each one. Three buttons open VideoAnimActivity with a mode string instead.
 * getdata is the single reload path: onResume, delete and a successful rename all call it, so the
 * rows and the empty-state label follow the database. Renaming changes the file on disk first,
 * then the record's name and path, then stores the record.
 */
package com.video.etit2.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.util.InputInfo;
import com.lekan.videoqnah.R;
import com.video.etit2.dao.DatabaseManager;
import com.video.etit2.databinding.FraMainTwoBinding;
import com.video.etit2.entitys.VideoHistoryEntity;
import com.video.etit2.ui.adapter.HistoryAdapter;
import com.video.etit2.ui.mime.play.VideoAnimActivity;
import com.video.etit2.ui.mime.play.VideoPlayActivity;
import com.video.etit2.utils.MyFileUtils;
import com.video.etit2.utils.VTBStringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.utils.ShareUtils;
import com.viterbi.common.utils.ToastUtils2;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.io.File;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BaseViewModel> implements HistoryAdapter.RenameListener {

    private HistoryAdapter adapter;

    private void getdata() {
        // Only records stored with type 1 are listed here.
        List<VideoHistoryEntity> datas = DatabaseManager.getInstance(mContext).getRecordDao().queryByType(1);
        if (datas.isEmpty()) {
            binding.tvError.setVisibility(View.VISIBLE);
        } else {
            if (datas.size() == 0) {
                binding.tvError.setVisibility(View.VISIBLE);
            } else {
                binding.tvError.setVisibility(View.GONE);
            }
        }
        // The list is passed on even when empty, so deleting the last record also clears the rows;
        // adapter must already exist, so this depends on initView having run.
        adapter.addAllAndClear(datas);
    }

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void initView() {
        // Starts with no data until getdata fills it; passing this as the RenameListener is what
        // routes rename requests to setName.
        adapter = new HistoryAdapter(mContext, null, R.layout.item_history, this);
        binding.ry.setAdapter(adapter);
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ry.addItemDecoration(new ItemDecorationPading(16));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<VideoHistoryEntity>() {
            @Override
            public void onItemClick(View view, int position, VideoHistoryEntity entity) {
                // The switch below matches menu positions 0 to 3 to this label order, so
                // reordering the labels means reordering the cases too.
                BottomMenu.show(new String[]{"播放", "导出", "分享", "删除"}).setOnIconChangeCallBack(new OnIconChangeCallBack(true) {
                    @Override
                    public int getIcon(BaseDialog dialog, int index, String menuText) {
                        // Returns 0 for every menu entry, whatever its index or text.
                        return 0;
                    }
                }).setOnMenuItemClickListener((dialog, text, index) -> {
                    switch (index) {
                        case 0:
                            // Hands the player both the file path and the record id.
                            VideoPlayActivity.startActivity(mContext, entity.getPath(), entity.getId());
                            break;
                        case 1:
                            //设置到系统相册
                            MyFileUtils.saveVideoToAlbum(mContext, entity.getPath());
                            ToastUtils2.showShort("已导出为系统相册");
                            break;
                        case 2:
                            ShareUtils.shareFile(mContext, "com.lekan.videoqnah.fileprovider",entity.getPath());
                            break;
                        case 3:
                            // Removes the database record, and getdata then re-queries so the row
                            // disappears from the list.
                            DatabaseManager.getInstance(mContext).getRecordDao().delete(entity);
                            getdata();
                            break;
                    }
                    // Runs for every index, including one no case matches, so the menu always
                    // closes after a choice.
                    dialog.dismiss();
                    return false;
                });
            }
        });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    /**
     * The mode is the resolved string text rather than the resource id, so VideoAnimActivity
     * receives the text for the current locale.
     */
    private void videoStart(String mode) {
        Bundle b = new Bundle();
        b.putString("mode", mode);
        skipAct(VideoAnimActivity.class, b);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.video_koutu:
                videoStart(getString(R.string.video_koutu));
                break;
            case R.id.video_dongman:
                videoStart(getString(R.string.video_dongman));
                break;
            case R.id.picture_bianhuo:
                videoStart(getString(R.string.picture_bianhuo));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so records added or changed in other screens appear when the
        // user comes back.
        getdata();
    }

    @Override
    public void setName(VideoHistoryEntity data) {

        // Only the cursor colour of the input is customised.
        InputInfo inputInfo = new InputInfo();
        inputInfo.setCursorColor(mContext.getResources().getColor(R.color.colorF5C72A));
        new InputDialog("重命名", "请输入你要修改的文件名", "确定","取消")
                .setCancelable(false)//设置点击遮罩是否关闭消息框
                .setInputInfo(inputInfo)//设置输入框样式
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog dialog, View v, String inputStr) {
                        // The typed text gets VTBStringUtils.getExtension of the old stored name
                        // appended, so only the part before it is user-chosen.
                        String newName = inputStr + VTBStringUtils.getExtension(data.getVideo_name());
                        // If the on-disk rename fails, the record is left untouched and no dismiss
                        // runs; since onClick returns true, the dialog is closed only by the
                        // explicit dismiss on success.
                        if (FileUtils.rename(data.getPath(), newName)) {
                            // Must run before the path is rebuilt, because the new path reads
                            // getExtension from this updated name.
                            data.setVideo_name(newName);
                            String path = data.getPath();
                            File file = new File(path);
                            // Example: path /x/y/old.mp4 with input "new" gives saveUrl /x/y/new,
                            // and the stored path becomes /x/y/new plus getExtension of the
                            // updated name.
                            String saveUrl = file.getParent()+File.separator+inputStr;
                            path=saveUrl+VTBStringUtils.getExtension(data.getVideo_name());
                            data.setPath(path);
                            // The record is written before getdata, so the reload already sees the
                            // new name and path.
                            DatabaseManager.getInstance(mContext).getRecordDao().update(data);
                            dialog.dismiss();
                            getdata();
                        }

                        return true;
                    }
                })
                .show();
    }
}
