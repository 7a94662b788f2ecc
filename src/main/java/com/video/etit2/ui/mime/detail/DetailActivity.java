/*
 * Lists saved video records of one type in a three-column grid and offers play, export to the
 * album, share, delete and rename on each. The type comes from the intent extra and also picks the
 * title: 0 gives one title and any other value the other. getdata reloads the list from the record
 * DAO on every resume and after a delete or rename, showing an empty-state view when nothing
 * matches. Tapping an item opens a bottom menu whose index selects the action. Renames come back
 * through the adapter's RenameListener callback, setName.
 */
package com.video.etit2.ui.mime.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.util.InputInfo;
import com.lekan.videoqnah.R;
import com.video.etit2.dao.DatabaseManager;
import com.video.etit2.databinding.ActivityDetailBinding;
import com.video.etit2.entitys.VideoHistoryEntity;
import com.video.etit2.ui.adapter.HistoryAdapter;
import com.video.etit2.ui.mime.play.VideoPlayActivity;
import com.video.etit2.utils.MyFileUtils;
import com.video.etit2.utils.VTBStringUtils;
import com.video.etit2.widget.view.GridSpacesItemDecoration;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.utils.ToastUtils2;
import com.viterbi.common.utils.ShareUtils;

import java.io.File;
import java.util.List;

/**
 * 展示界面
 */
public class DetailActivity extends WrapperBaseActivity<ActivityDetailBinding, BaseViewModel> implements HistoryAdapter.RenameListener{

    private int type;
    private HistoryAdapter adapter;

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<VideoHistoryEntity>() {
            @Override
            public void onItemClick(View itemView, int position, VideoHistoryEntity entity) {
               // The switch below maps indexes 0 to 3 onto these four labels in order, so
               // reordering or adding labels means changing the cases too.
               BottomMenu.show(new String[]{"播放","导出","分享","删除"})
                       .setOnIconChangeCallBack(new OnIconChangeCallBack(true) {
                           @Override
                           public int getIcon(BaseDialog dialog, int index, String menuText) {
                               return 0;
                           }
                       }).setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                          switch (index){
                              case 0:
                                  VideoPlayActivity.startActivity(mContext,entity.getPath(),entity.getId());
                                  break;
                              case 1:
                                  MyFileUtils.saveVideoToAlbum(mContext,entity.getPath());
                                  ToastUtils2.showShort("已导出为系统相册");
                                  break;
                              case 2:
                                  // The authority string must match the app's declared
                                  // FileProvider, or the share cannot build a content URI.
                                  ShareUtils.shareFile(mContext,"com.lekan.videoqnah.fileprovider",entity.getPath());
                                  break;
                              case 3:
                                  // Only the database record is deleted here, and no file call is
                                  // made; getdata then refreshes the grid.
                                  DatabaseManager.getInstance(mContext).getRecordDao().delete(entity);
                                  getdata();
                                  break;
                          }
                        // The menu is dismissed after every choice, including an index with no
                        // case.
                        dialog.dismiss();
                        return false;
                    }
                });
            }
        });
    }


    @Override
    public void initView() {
        initToolBar("");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);
        type=getIntent().getIntExtra("type",0);
        if (type==0){
            getTopicTitle().setText("我的视频");
        }else {
            getTopicTitle().setText("视频处理");
        }
        // The adapter starts with null data; rows arrive through getdata when onResume runs.
        adapter=new HistoryAdapter(mContext,null,R.layout.item_history,this);
        binding.ry.setAdapter(adapter);
        binding.ry.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three columns with 8dp gaps; the 3 here must match the span count of the
        // GridLayoutManager.
        binding.ry.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(8), true));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_detail);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void onClickCallback(View view) { }

    private void getdata(){
        // Only records whose type matches the intent's type are returned.
        List<VideoHistoryEntity> all = DatabaseManager.getInstance(mContext).getRecordDao().queryByType(type);
        if (all.isEmpty() || all.size() == 0) {
            binding.tvError.setVisibility(View.VISIBLE);
        } else {
            binding.tvError.setVisibility(View.GONE);
        }
        // addAllAndClear replaces the rows on screen with the fresh query result.
        adapter.addAllAndClear(all);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getdata();
    }

    @Override
    public void setName(VideoHistoryEntity entity) {
        InputInfo inputInfo=new InputInfo();
        inputInfo.setCursorColor(mContext.getResources().getColor(R.color.colorF5C72A));
        new InputDialog("重命名", "请输入你要修改的文件名", "确定", "取消")
                .setCancelable(false)
                .setInputInfo(inputInfo)
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog dialog, View v, String inputStr) {
                        // The new name keeps the old extension. For example, video_name clip.mp4
                        // and input trip give trip.mp4 if the extension comes back as .mp4.
                        String destName=inputStr+ VTBStringUtils.getExtension(entity.getVideo_name());
                     // FileUtils.rename keeps the file in its directory and returns false on
                     // failure, in which case the record is left unchanged.
                     boolean rename = FileUtils.rename(entity.getPath(),destName);
                     if (rename){
                         entity.setVideo_name(destName);
                         // getPath is still the old path here, so its parent is the old directory.
                         // The extension comes from the new name, which has the same extension as
                         // the old one.
                         entity.setPath(new File(entity.getPath()).getParent()+File.separator+inputStr+ VTBStringUtils.getExtension(entity.getVideo_name()));
                         DatabaseManager.getInstance(mContext).getRecordDao().update(entity);
                         dialog.dismiss();
                         getdata();
                     }
                        // true is returned on both outcomes; only a successful rename dismisses
                        // the dialog explicitly and reloads the list.
                        return true;
                    }
                })
                .show();
    }
}
