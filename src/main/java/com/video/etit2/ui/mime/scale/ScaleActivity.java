/*
 * Previews two videos side by side or stacked, and saves them merged into one file. The caller
 * passes a list of video paths through startActivity, and at least two entries are needed.
 * initView starts matchSizes on a background thread, which re-encodes the second video to the
 * first one's size when they differ. It then calls setHor, which inflates a layout and attaches
 * both players through initVideo. The paths list and isHorizontal are shared: matchSizes may
 * replace the second path, the radio group rebuilds the layout, and scale() reads both when
 * merging with FFmpegUtil.multiVideo.
 */
package com.video.etit2.ui.mime.scale;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.example.videoedit.utils.VideoEditUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.frank.ffmpeg.util.FFmpegUtil;
import com.google.android.exoplayer2.ui.PlayerView;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivityScaleBinding;
import com.video.etit2.ui.mime.crop.VideoPlayer;
import com.video.etit2.utils.VTBStringUtils;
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
import java.util.ArrayList;
import java.util.List;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class ScaleActivity extends WrapperBaseActivity<ActivityScaleBinding, BaseViewModel> implements VideoPlayer.PlayerListener {
    /**
     * Index 0 is the side-by-side layout and index 1 is the stacked one, chosen by setHor's flag;
     * both must contain playerView and playerView2.
     */
    private int[] layout = {R.layout.scale_one_hor, R.layout.scale_one_ver};
    private PlayerView playerView, playerView2;
    private VideoPlayer mVideoPlayer, mVideoPlayer2;
    private List<String> paths;
    private boolean isVideoPlaying;
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;
    /**
     * Starts true to match the setHor(true) call in initView; scale() turns it into merge mode 1,
     * or 2 when false.
     */
    private boolean isHorizontal = true;

    @Override
    protected void onDestroy() {
        // Both players are created in initView, so the null checks only matter if the activity is
        // destroyed before initView has run.
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        if (mVideoPlayer2 != null) {
            mVideoPlayer2.release();
        }
    }

    @Override
    public void initView() {
        // matchSizes() runs before the layout exists, but any re-encode result is applied later
        // through setHor, which rebuilds the layout.
        initToolBar("画布比例");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.icon_back2);
        paths = getIntent().getStringArrayListExtra("paths");
        matchSizes();
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        mVideoPlayer = new VideoPlayer(this);
        mVideoPlayer2 = new VideoPlayer(this);
        setHor(true);
    }

    private void initVideo() {
        // Runs after every setHor call, so the shared players are re-bound to the views just
        // inflated and both sources are loaded again.
        playerView.setPlayer(mVideoPlayer.getPlayer());
        playerView2.setPlayer(mVideoPlayer2.getPlayer());
        mVideoPlayer.setDataSource(this, paths.get(0));
        mVideoPlayer2.setDataSource(this, paths.get(1));

    }

    private void playPause() {
        // Only the first player's state decides the branch; the second player is toggled along
        // with it, so the two stay in step only while they start out in the same state.
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
            mVideoPlayer2.setPlaying(!mVideoPlayer2.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
        } else {
            // Before resuming, each player seeks to its own current position and then starts
            // again.
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer2.seekTo(mVideoPlayer2.getPlayer().getCurrentPosition());
            mVideoPlayer.setPlaying(!mVideoPlayer.isPlaying());
            mVideoPlayer2.setPlaying(!mVideoPlayer2.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    // Re-encodes the second video to the first video's size when their sizes differ.
    private void matchSizes() {
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        FFmpegHandler ffmpegHandler = new FFmpegHandler(new Handler());
        // doOnNext runs the body on an io thread because of subscribeOn. executeSync keeps that
        // thread busy until FFmpeg finishes, and the listener callbacks hop to the UI thread
        // through ThreadUtils.
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {

                try {
                    retriever.setDataSource(paths.get(0));
                    // Integer.parseInt throws if the metadata is missing or not numeric. The catch
                    // below absorbs it and the second video is left unchanged.
                    int width1 = Integer.parseInt(retriever.extractMetadata("video_width"));
                    int height1 = Integer.parseInt(retriever.extractMetadata("video_height"));

                    retriever.setDataSource(paths.get(1));
                    int width2 = Integer.parseInt(retriever.extractMetadata("video_width"));
                    int height2 = Integer.parseInt(retriever.extractMetadata("video_height"));

                    // Example: if the first video is 1920x1080 and the second is 1280x720, the
                    // command gets "-s 1920x1080" and only the second file is re-encoded. Equal
                    // sizes skip FFmpeg entirely, and the paths stay untouched.
                    if (!(width1 == width2 && height1 == height2)) {
                        String outDirPath = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "scale");
                        if (!new File(outDirPath).exists()) {
                            new File(outDirPath).mkdirs();
                        }
                        // generateFileName provides the unique part of the name, so repeated
                        // conversions land in new files inside the same cache folder.
                        String outPath = outDirPath + File.separator + VideoEditUtils.generateFileName() + ".mp4";
                        String[] cmds = VTBStringUtils.getFFmpegCmd("ffmpeg -y -threads 5 -i %s -vcodec libx264 -acodec aac -s %dx%d -preset superfast %s", paths.get(1), width1, height1, outPath);
                        if (ffmpegHandler != null && cmds != null) {
                            ffmpegHandler.executeSync(cmds, new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The wait dialog only covers this size-matching step;
                                            // scale() uses its own progress dialog.
                                            WaitDialog.show("转换中...");

                                        }
                                    });
                                }

                                @Override
                                public void onProgress(int progress, int max) {
                                }

                                @Override
                                public void onMsg(@NonNull String msg) {

                                }

                                @Override
                                public void onEnd(int resultCode, @NonNull String msg) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The dialog is dismissed whatever the result code, so
                                            // a failed conversion just leaves the original second
                                            // path in place.
                                            WaitDialog.dismiss();
                                            // A successful re-encode is swapped in so both preview
                                            // and merge use matching sizes. setHor then reloads both
                                            // players from the new paths in the chosen layout.
                                            if (resultCode == 0) {
                                                paths.set(1, outPath);
                                                setHor(isHorizontal);
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                } finally {
                    // Runs whether or not parsing succeeded, so the native retriever is freed on
                    // every path through the try.
                    retriever.release();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {

            @Override
            public void onNext(@NonNull Integer integer) {

            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            // Exceptions thrown in accept are already caught inside it, so nothing reaches this
            // empty handler from that block.
            @Override
            public void onError(@NonNull Throwable e) {


            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void scale() {
        // Same threading as matchSizes: the merge runs synchronously on an io thread, and progress
        // and completion are posted to the UI thread.
        FFmpegHandler ffmpegHandler = new FFmpegHandler(new Handler());
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                String outDirPath = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "tagVideo");
                if (!new File(outDirPath).exists()) {
                    new File(outDirPath).mkdirs();
                }
                // The merged file goes to a different cache subfolder than the size-matched
                // intermediates.
                String outPath = outDirPath + File.separator + "布局比例" + VideoEditUtils.generateFileName() + ".mp4";
                // paths.get(1) may by now be the re-encoded copy if matchSizes finished first;
                // otherwise the original second video is merged.
                String[] cmds = FFmpegUtil.multiVideo(paths.get(0), paths.get(1), outPath, isHorizontal ? 1 : 2);
                if (ffmpegHandler != null && cmds != null) {
                    ffmpegHandler.executeSync(cmds, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setTitle("正在处理");
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only progress is forwarded; max is ignored, so the builder
                                    // is assumed to treat progress against its own scale.
                                    builder.setProgress(progress);
                                }
                            });
                        }

                        @Override
                        public void onMsg(@NonNull String msg) {

                        }

                        @Override
                        public void onEnd(int resultCode, @NonNull String msg) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The dialog closes on every result code. The activity
                                    // finishes only when VTBStringUtils.save reports success, so
                                    // after a failure the user stays on this screen.
                                    dialog.dismiss();
                                    if (VTBStringUtils.save(mContext, outPath)) {
                                        finish();
                                    }
                                }
                            });
                        }
                    });
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {

            @Override
            public void onNext(@NonNull Integer integer) {

            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // onSubscribe runs on the subscribing thread, so the progress dialog appears on
                // the click's main thread before the io work starts.
                dialog.show();
            }

            @Override
            public void onError(@NonNull Throwable e) {


            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        binding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id is ignored, which leaves the current layout and
                // isHorizontal unchanged.
                switch (checkedId) {
                    case R.id.rb_hor:
                        setHor(true);
                        break;
                    case R.id.rb_ver:
                        setHor(false);
                        break;
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        // Only the play button and the save button are handled; clicks on other bound views fall
        // through with no effect.
        switch (view.getId()) {
            case R.id.iv_play:
                playPause();
                break;
            case R.id.save:
                scale();
                break;
        }
    }

    private void setHor(boolean horizontal) {
        isHorizontal = horizontal;
        // Both branches differ only in which layout they inflate. Inflating with attachToRoot
        // false and then calling removeAllViews before addView means the container only ever holds
        // one layout, which replaces the previous one.
        if (horizontal) {
            View view = getLayoutInflater().inflate(layout[0], binding.layout, false);
            playerView = view.findViewById(R.id.playerView);
            playerView2 = view.findViewById(R.id.playerView2);
            binding.layout.removeAllViews();
            binding.layout.addView(view);
        } else {
            View view = getLayoutInflater().inflate(layout[1], binding.layout, false);
            playerView = view.findViewById(R.id.playerView);
            playerView2 = view.findViewById(R.id.playerView2);
            binding.layout.removeAllViews();
            binding.layout.addView(view);
        }
        // Calling this after the swap reloads both sources, so switching orientation restarts the
        // preview from the loaded sources instead of keeping the old playback state.
        initVideo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding layout must be set here, before the base class calls initView and bindEvent,
        // which use binding.layout and binding.rg.
        setDataBindingLayout(R.layout.activity_scale);
    }

    public static void startActivity(Context context, ArrayList<String> paths) {
        Intent intent = new Intent(context, ScaleActivity.class);
        // The list travels under the "paths" key that initView reads back with
        // getStringArrayListExtra.
        intent.putStringArrayListExtra("paths", paths);
        context.startActivity(intent);
    }

    @Override
    public void onProgressUpdate(long progress, long duration, long bufferedPosition) {
    }

    @Override
    public void onFirstTimeUpdate(long progress, long duration) {
    }
}
