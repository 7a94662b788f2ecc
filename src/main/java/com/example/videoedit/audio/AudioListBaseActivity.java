/*
 * Lets the user pick one audio file from the device's media store and returns it to the caller.
 * initView reads optional duration bounds from the intent, sets up the toolbar and a vertical list
 * backed by AudioBaseAdapder, then calls showList. showList queries MediaStore on an I/O thread,
 * filters rows by extension and duration, and hands the result to the main thread for display.
 * bindEvent turns a confirmed tap into RESULT_OK carrying the chosen AudioInfo under "audio", then
 * finishes.
 */
package com.example.videoedit.audio;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videoedit.R;
import com.gyf.immersionbar.ImmersionBar;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.bean.AudioInfo;
import com.viterbi.common.utils.MediaUtils;
import com.viterbi.common.databinding.ActivityBaseAudioListBinding;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioListBaseActivity extends WrapperBaseActivity<ActivityBaseAudioListBinding, BaseViewModel> {

    /**
     * Backing list shared with the adapter. It is created in initView and appended to once the
     * query result arrives.
     */
    private List<AudioInfo> list;
    /**
     * The AudioBaseAdapder of this package.
     */
    private AudioBaseAdapder adapter;
    /**
     * Bounds in milliseconds; showList keeps only rows whose duration lies in the inclusive range
     * [minTime, maxTime].
     */
    private long minTime = 2000;//默认音乐长度大于2s
    private long maxTime = 60 * 60 * 1000;//默认音乐长度小于1小时

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_base_audio_list);

        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        // The caller may pass "mintime" and "maxtime" as int extras in milliseconds. When they are
        // absent, the defaults are 2 seconds and 3,600,000 ms (one hour). Because they are ints,
        // bounds beyond about 24.8 days cannot be passed.
        minTime = getIntent().getIntExtra("mintime", 2000);
        maxTime = getIntent().getIntExtra("maxtime", 60 * 60 * 1000);

        initToolBar("请选择音频");
        binding.getRoot().setBackgroundColor(0xFF04103A);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);
        getToolBar().setBackground(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorBaseWhite));

        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // The adapter is built over the same list object held in the list field.
        adapter = new AudioBaseAdapder(mContext, list, R.layout.item_base_audio2);
        binding.recycler.setAdapter(adapter);

        // Runs after the adapter exists, because the success consumer calls adapter on the main
        // thread.
        showList();

    }

    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<AudioInfo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<AudioInfo>> emitter) throws Exception {
                List<AudioInfo> musiclist = new ArrayList<>();
                Cursor cursor = null;
                try {
                    // A null projection returns all columns. Rows come sorted by TITLE_KEY, and
                    // that order survives because rows are only filtered, never reordered.
                    cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            , null, null, null, MediaStore.Audio.Media.TITLE_KEY);

                    // With no cursor or no rows, an empty list is emitted early. The finally block
                    // still runs, so a non-null empty cursor is closed.
                    if (cursor == null || cursor.getCount() <= 0) {
                        emitter.onNext(musiclist);
                        return;
                    }


                    long duration, size, id;
                    String path;
                    String name;
                    String artist;
                    String title;

                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            // 时长
                            duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));

                            path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));

                            // "0" marks an unsupported extension, and a row without a DATA path is
                            // skipped the same way. Matching is case-sensitive, so ".MP3" is skipped.
                            String playSuffix = "0";

                            if (path == null) {
                                playSuffix = "0";
                            } else if (path.endsWith(".mp3")) {
                                playSuffix = "mp3";
                            } else if (path.endsWith(".wav")) {
                                playSuffix = "wav";
                            } else if (path.endsWith(".m4a")) {
                                playSuffix = "m4a";
                            } else if (path.endsWith(".ogg")) {
                                playSuffix = "ogg";
                            } else if (path.endsWith(".aac")) {
                                playSuffix = "aac";
                            }


                            // A zero DURATION column falls back to MediaUtils.getDuration on the
                            // path, so the filter below sees a measured length where the store has
                            // none.
                            if (duration == 0) {
                                duration = MediaUtils.getDuration(path);
                            }


                            // With the default bounds, a 1,500 ms clip fails duration < 2000 and a
                            // 90-minute track (5,400,000 ms) fails duration > 3,600,000, so both
                            // are skipped. The cursor must be advanced before continue, or the
                            // loop would reread the same row forever.
                            if (playSuffix.equals("0") || duration < minTime || duration > maxTime) {
                                cursor.moveToNext();
                                continue;
                            }


                            id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                            // 歌手
                            artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));

                            title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));

                            size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                            // The displayed name is the file's last path segment with its
                            // extension (e.g. "song.mp3"), not the TITLE column.
                            File file = new File(path);

                            name = file.getName();
                            AudioInfo attachment = new AudioInfo();
                            attachment.setLastModified(file.lastModified());
                            attachment.setId(id);
                            attachment.setPath(path);
                            attachment.setName(MediaUtils.formatText(name));
                            attachment.setDuration(MediaUtils.formatDuration(duration));
                            // A null ARTIST is stored as an empty string, so the adapter's
                            // formatArtist gets a non-null value.
                            if (artist == null) {
                                attachment.setArtist("");
                            } else {
                                attachment.setArtist(MediaUtils.formatText(artist));
                            }
                            attachment.setSize(size);
                            attachment.setSuffix(playSuffix);
                            musiclist.add(attachment);
                            cursor.moveToNext();
                        }
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                emitter.onNext(musiclist);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AudioInfo>>() {
                    @Override
                    public void accept(List<AudioInfo> list) throws Exception {
                        hideLoadingDialog();
                        AudioListBaseActivity.this.list.addAll(list);
                        adapter.addAllAndClear(AudioListBaseActivity.this.list);
                        // tvWarn shows only when no track passed the filters. INVISIBLE keeps its
                        // layout space while hidden.
                        if (AudioListBaseActivity.this.list.size() == 0) {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvWarn.setVisibility(View.INVISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On error the loading dialog closes, but the list and tvWarn are left as
                        // they were.
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<AudioInfo>() {
            @Override
            public void onItemClick(View mView, int position, AudioInfo item) {
                // The dialog shows the item's formatted name. Cancel does nothing and leaves the
                // picker open.
                DialogUtils.showConfirm(
                        mContext, "", "是否选择" + item.getName(), new ConfirmDialog.OnDialogListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent();
                                // The chosen AudioInfo reaches the caller under the key "audio"
                                // with RESULT_OK, and finish returns control to the launching
                                // activity.
                                intent.putExtra("audio", item);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });

            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }
}
