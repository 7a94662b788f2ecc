/*
 * Lets the user preview a video under one of fourteen color filters and export a filtered copy.
 * initView reads the path from the intent, builds the filter grid and waits for the GL view's
 * surface before creating a looping MediaPlayer that draws into it. Picking a filter sets the type
 * on the shared MagicFilterManager singleton and gives the view a filter built by
 * MagicFilterUtils.createFilter. The export builds its filter with that same createFilter call.
 * onDestroy resets the singleton to NONE and releases the player, composer and duration reader.
 */
package com.video.etit2.ui.mime.filter;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.example.videoedit.adapter.TrimVideoAdapter;
import com.example.videoedit.model.FilterItem;
import com.example.videoedit.bean.ThumbInfo;
import com.example.videoedit.utils.MediaDurationReader;
import com.example.videoedit.utils.ScreenUtils;
import com.example.videoedit.utils.VideoEditUtils;
import com.example.videoedit.videoeffect.FillMode;
import com.example.videoedit.videoeffect.GlVideoView;
import com.example.videoedit.videoeffect.composer.VideoComposer;
import com.example.videoedit.videoeffect.filter.MagicFilterType;
import com.example.videoedit.videoeffect.filter.MagicFilterUtils;
import com.example.videoedit.videoeffect.manager.MagicFilterManager;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivityFilterBinding;
import com.video.etit2.ui.adapter.FilterAdapter;
import com.video.etit2.ui.mime.detail.VideoSaveActivity;
import com.video.etit2.utils.VTBStringUtils;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.utils.CacheDirUtils;
import com.viterbi.common.utils.ToastUtils2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends WrapperBaseActivity<ActivityFilterBinding, BaseViewModel> {

    private static final int MARGIN = ScreenUtils.dpToPx(56);
    /**
     * Handles messages whose what is 0 by adding their ThumbInfo to videoEditAdapter. It holds the
     * activity weakly, so queued messages do not keep a destroyed activity alive, and onDestroy
     * clears its queue.
     */
    private final WeakHandler mUIHandler = new WeakHandler(this);
    FilterAdapter adapter;
    private ProgressDialog mProgressDialog;
    private long startTime;
    private long endTime;
    private String mVideoPath;
    private MediaDurationReader mExtractVideoInfoUtil;
    private RelativeLayout mRlVideo;
    private GlVideoView mSurfaceView;
    private SurfaceTexture mSurfaceTexture;
    /**
     * Index-aligned with mVideoEffects: item i in either list is the same filter, and the click
     * handlers depend on that pairing.
     */
    private MagicFilterType[] mMagicFilterTypes;
    private List<FilterItem> mVideoEffects = new ArrayList<>();
    private TrimVideoAdapter videoEditAdapter;
    private Handler handler = new Handler();
    /**
     * Reposts itself every second while playback runs. videoStart schedules it, and videoPause and
     * onDestroy remove it.
     */
    private Runnable run = new Runnable() {
        public void run() {
            handler.postDelayed(run, 1000);
        }
    };
    private VideoComposer mMp4Composer;
    private MediaPlayer mMediaPlayer;
    /**
     * Read by the seek-complete listener: while it is false, a finished seek resumes playback.
     */
    private boolean isSeeking;
    private HorizontalScrollView mHsvEffect;
    private LinearLayout mLlEffectContainer;
    private ValueAnimator mEffectAnimator;

    @Override
    public void initView() {
        initToolBar("视频滤镜");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);

        mSurfaceView = binding.glsurfaceview;
        mRlVideo = binding.layoutSurfaceView;
        mHsvEffect = binding.hsvEffect;
        mLlEffectContainer = binding.llEffectContainer;

        // The extra key must match the one written by startActivity below.
        mVideoPath = getIntent().getStringExtra("videoPath");
        mExtractVideoInfoUtil = new MediaDurationReader(mVideoPath);
        // The player needs the GL view's SurfaceTexture, so playback is set up only once the
        // surface exists, not directly in initView.
        mSurfaceView.setOnSurfaceCreatedListener(surfaceTexture -> {
            mSurfaceTexture = surfaceTexture;
            initMediaPlayer(surfaceTexture);
        });
        mMagicFilterTypes = new MagicFilterType[]{MagicFilterType.NONE, MagicFilterType.INVERT, MagicFilterType.SEPIA,
                MagicFilterType.BLACKANDWHITE, MagicFilterType.TEMPERATURE, MagicFilterType.OVERLAY,
                MagicFilterType.BARRELBLUR, MagicFilterType.POSTERIZE, MagicFilterType.CONTRAST, MagicFilterType.GAMMA,
                MagicFilterType.HUE, MagicFilterType.CROSSPROCESS, MagicFilterType.GRAYSCALE,
                MagicFilterType.CGACOLORSPACE};


        // One FilterItem per type, in the same order, so list position equals the index into
        // mMagicFilterTypes.
        for (int i = 0; i < mMagicFilterTypes.length; i++) {
            FilterItem filterItem = new FilterItem();
            filterItem.setName(ScreenUtils.getString(MagicFilterUtils.getNameRes(mMagicFilterTypes[i])));
            mVideoEffects.add(filterItem);
        }
        addEffectRvView();
    }

    private void addEffectRvView() {
        // The callback uses only position to pick the type. It then hands the view a new filter so
        // the preview switches at once.
        adapter = new FilterAdapter(this, mVideoEffects, mMagicFilterTypes, R.layout.item_video_effect2, (filterItem, textView, position) -> {
            MagicFilterManager.getInstance().setFilterType(mMagicFilterTypes[position]);
            mSurfaceView.setFilter(MagicFilterUtils.createFilter());
        });
        // Five columns, so the fourteen filters fill rows of 5, 5 and 4.
        binding.rvFilter.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvFilter.setAdapter(adapter);
    }

    /**
     * Builds a horizontal strip with one item per effect, an icon loaded through Glide and a name
     * label. Tapping an item raises its label and lowers the previously raised one.
     */
    private void addEffectView() {
        mLlEffectContainer.removeAllViews();
        for (int i = 0; i < mVideoEffects.size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_video_effect, mLlEffectContainer, false);
            TextView tv = inflate.findViewById(R.id.tv);
            ImageView iv = inflate.findViewById(R.id.iv);
            FilterItem item = mVideoEffects.get(i);
            int icon = MagicFilterUtils.getIconRes(mMagicFilterTypes[i]);
            Glide.with(mContext).load(icon).into(iv);
            tv.setText(item.getName());
            final int position = i;
            inflate.setOnClickListener(v -> {
                // Child j matches mVideoEffects j only because removeAllViews runs first and
                // children are added in list order.
                for (int j = 0; j < mLlEffectContainer.getChildCount(); j++) {
                    TextView tv2 = mLlEffectContainer.getChildAt(j).findViewById(R.id.tv);
                    FilterItem effect = mVideoEffects.get(j);
                    if (j == position) {
                        // The animation plays only on a state change, so re-tapping the chosen
                        // item does not replay it. The filter is still reapplied.
                        if (!effect.isSelected()) {
                            openEffectAnimation(tv2, effect, true);
                        }
                        MagicFilterManager.getInstance().setFilterType(mMagicFilterTypes[j]);
                        mSurfaceView.setFilter(MagicFilterUtils.createFilter());
                    } else if (effect.isSelected()) {
                        openEffectAnimation(tv2, effect, false);
                    }
                }
            });
            mLlEffectContainer.addView(inflate);
        }
    }

    private void initMediaPlayer(SurfaceTexture surfaceTexture) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            Surface surface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(surface);
            surface.release();
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    ViewGroup.LayoutParams videoViewParams = mSurfaceView.getLayoutParams();
                    int videoWidth = mediaPlayer.getVideoWidth();
                    int videoHeight = mediaPlayer.getVideoHeight();
                    // Fits the video inside the container while keeping its ratio. For a 1920x1080
                    // video (1.78) in a 1080x1500 container (0.72), the video is wider, giving
                    // 1080x607. A 720x1280 video (0.56) gives 843x1500 instead.
                    float videoProportion = (float) videoWidth / videoHeight;
                    int screenWidth = mRlVideo.getWidth();
                    int screenHeight = mRlVideo.getHeight();
                    float screenProportion = (float) screenWidth / screenHeight;
                    if (videoProportion > screenProportion) {
                        videoViewParams.width = screenWidth;
                        videoViewParams.height = (int) (screenWidth / videoProportion);
                    } else {
                        videoViewParams.width = (int) (videoProportion * screenHeight);
                        videoViewParams.height = screenHeight;
                    }
                    mSurfaceView.setLayoutParams(videoViewParams);
                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);
                    // This is registered only after preparation, so seeks made before then do not
                    // trigger a restart.
                    mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            if (!isSeeking) {
                                videoStart();
                            }
                        }
                    });
                }

            });
            mMediaPlayer.prepare();
            videoStart();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showShort("视频加载失败,请重试");
        }
    }

    /**
     * The selected flag is set before animating, so a tap arriving mid-animation already sees the
     * new state. The label height runs between 30dp and 100dp over 300 ms.
     */
    private void openEffectAnimation(TextView tv, FilterItem effect, boolean isSelected) {
        effect.setSelected(isSelected);
        int fromHeight = ScreenUtils.dpToPx(30);
        int toHeight = ScreenUtils.dpToPx(100);
        if (!isSelected) {
            fromHeight = ScreenUtils.dpToPx(100);
            toHeight = ScreenUtils.dpToPx(30);
        }
        // Only the latest animator is kept, so onDestroy can cancel only that one.
        mEffectAnimator = ValueAnimator.ofInt(fromHeight, toHeight);
        mEffectAnimator.setDuration(300);
        mEffectAnimator.addUpdateListener(animation -> {
            int height = (int) animation.getAnimatedValue();
            // New bottom-gravity params each frame make the label grow upward from the bottom
            // edge. This assumes the label's parent is a FrameLayout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM);
            tv.setLayoutParams(params);
            tv.requestLayout();
        });
        mEffectAnimator.start();
    }

    /**
     * Does nothing until the surface callback has created the player.
     */
    private void playPause() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                videoPause();
            } else {
                videoStart();
            }
        }
    }

    /**
     * Static entry point. The caller supplies the source path under the "videoPath" extra.
     */
    public static void startActivity(Context context, String videoPath) {
        Intent i = new Intent(context, FilterActivity.class);
        i.putExtra("videoPath", videoPath);
        context.startActivity(i);
    }

    private void startMediaCodec() {
        // Output goes to a cache subfolder, which is created on first use.
        String rootDir = CacheDirUtils.getDirPath(mContext, "videoEd" + File.separator + "filter");
        if (!new File(rootDir).exists()) {
            new File(rootDir).mkdirs();
        }
        String outPath = rootDir + File.separator + "视频滤镜" + VideoEditUtils.generateFileName() + ".mp4";
        // A tap while an export runs replaces it, so the earlier one is cancelled first.
        if (mMp4Composer != null) {
            mMp4Composer.cancel();
        }
        // Keeps the audio, applies no flips and fits frames with their aspect ratio preserved.
        mMp4Composer = new VideoComposer(mVideoPath, outPath)
                .fillMode(FillMode.PRESERVE_ASPECT_FIT)
                .filter(MagicFilterUtils.createFilter())
                .mute(false)
                .flipVertical(false)
                .flipHorizontal(false)
                .listener(new VideoComposer.PlayerListener() {
                    @Override
                    public void onProgress(double progress) {
                        // Progress may arrive off the main thread, so the dialog update is posted
                        // to the UI thread.
                        runOnUiThread(() -> WaitDialog.show("正在加载...", (float) progress));
                    }

                    @Override
                    public void onError(Exception exception) {
                        // Both failure and completion close the progress dialog. Only the
                        // follow-up save is posted to the UI thread.
                        WaitDialog.dismiss();
                        ToastUtils2.showShort("视频生成失败,请重试");
                    }

                    @Override
                    public void onComplete() {
                        WaitDialog.dismiss();
                        runOnUiThread(() -> saveAndOpen(outPath));
                    }
                }).start();
    }


    private void saveAndOpen(String outPath) {
        // If saving fails, the screen stays open with no message. On success, the saved file opens
        // in VideoSaveActivity and this screen closes.
        if (VTBStringUtils.save(mContext, outPath)) {
            VideoSaveActivity.startActivity(mContext, outPath);
            finish();
        }
    }

    /**
     * Resets isSeeking and shows the play icon even when nothing was playing, so the button always
     * reads as paused afterwards.
     */
    private void videoPause() {
        isSeeking = false;
        binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            handler.removeCallbacks(run);
        }
    }

    /**
     * Expects mMediaPlayer to exist. Removing run before posting it keeps only one copy of it
     * queued, however often this is called.
     */
    private void videoStart() {
        mMediaPlayer.start();
        binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        handler.removeCallbacks(run);
        handler.post(run);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Either save control starts the export with whichever filter was last picked.
        if (id == R.id.btn_save || id == R.id.save) {
            startMediaCodec();

        } else if (id == R.id.iv_play) {
            playPause();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is set after super.onCreate.
        setDataBindingLayout(R.layout.activity_filter);
    }

    @Override
    protected void onDestroy() {
        // The filter type lives in a shared singleton, so it is reset here and the next screen
        // that builds a filter starts from NONE.
        MagicFilterManager.getInstance().setFilterType(MagicFilterType.NONE);
        if (mEffectAnimator != null) {
            mEffectAnimator.cancel();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        if (mMp4Composer != null) {
            mMp4Composer.cancel();
        }
        if (mExtractVideoInfoUtil != null) {
            mExtractVideoInfoUtil.release();
        }
        // Both handler queues are cleared so no message or tick runs against a destroyed activity.
        mUIHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops when the screen leaves the foreground. onResume does not restart it, so
        // the user taps play again.
        videoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * A static nested class holds no implicit reference to the activity; only the WeakReference
     * points to it.
     */
    private static class WeakHandler extends Handler {
        private final WeakReference<FilterActivity> activityRef;

        WeakHandler(FilterActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // A null result means the activity has been collected, and the message is dropped.
            FilterActivity activity = activityRef.get();
            if (activity != null) {
                if (msg.what == 0) {
                    if (activity.videoEditAdapter != null) {
                        ThumbInfo info = (ThumbInfo) msg.obj;
                        activity.videoEditAdapter.addItemVideoInfo(info);
                    }
                }
            }
        }
    }
}
