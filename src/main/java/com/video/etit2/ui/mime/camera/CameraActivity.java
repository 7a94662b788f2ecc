/*
 * Runs a full-screen camera for photos and video. initView measures the screen, creates the
 * CameraListener, and configures the CameraView and the photo/video tab bar. bindEvent wires the
 * clicks and a settings dialog that changes the bit rate and preview size. A shutter tap reaches
 * take() either at once or after startCountdown, and take() acts on the current mode. Finished
 * photos and videos come back through CameraListener, which writes them to the app's folders and
 * the gallery. The camera opens in onResume, closes in onPause and is destroyed in onDestroy.
 */
package com.video.etit2.ui.mime.camera;

import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lekan.videoqnah.R;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.internal.CropHelper;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.video.etit2.databinding.ActivityCameraBinding;
import com.video.etit2.utils.VTBTimeUtils;
import com.video.etit2.widget.view.CameraIndicator;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.CacheDirUtils;
import com.viterbi.common.utils.ToastUtils2;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.TimeUnit;

public class CameraActivity extends WrapperBaseActivity<ActivityCameraBinding, BaseViewModel> {
    /**
     * Three toggles that all start false. flashlight mirrors the flash button, and count_down
     * decides whether the shutter waits for startCountdown. meiyan only swaps an icon in this
     * class.
     */
    private boolean flashlight = false, count_down = false, meiyan = false;
    private CameraListener listener;
    /**
     * One shared LayoutParams that setSize overwrites and reassigns on every aspect change, so the
     * camera view ends up centred with the latest width and height.
     */
    private RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Written by initView from the display metrics and read by setSize. Because they are static,
     * they keep the last measured values across instances.
     */
    public static int screenWidth, screenHeight;
    public static double screenInches;
    /**
     * Both folders are resolved once, when the class is initialized, from VTBApplication.context.
     * Photos and videos are written into them before being copied to the gallery.
     */
    public final static String VIDEO_PATHS = CacheDirUtils.getDirPath(VTBApplication.context, "videos");
    public final static String PHOTO_PATHS = CacheDirUtils.getDirPath(VTBApplication.context, "photos");
    /**
     * Handle of the running countdown interval, or null. It is kept so that a new countdown or
     * onDestroy can dispose it.
     */
    Disposable countdown = null;
    /**
     * Lowered by one on each countdown tick, and reset to 3 after the shot fires.
     */
    private int secondsLeft = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_camera);
    }

    @Override
    public void bindEvent() {
        // Routes taps on the layout's bound views to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
        getRightImageRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The settings dialog changes the camera live. The seek bar sets the bit rate, and
                // the radio group resizes the preview through setSize.
                CustomDialog.build().setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_camera_setting) {

                    @Override
                    public void onBind(CustomDialog dialog, View rootView) {
                        RadioGroup rg = rootView.findViewById(R.id.rg);
                        BubbleSeekBar seekbar = rootView.findViewById(R.id.seekbar);
                        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        seekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
                            @Override
                            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                                // Each progress value is passed straight through as the video
                                // bit rate.
                                binding.camera.setVideoBitRate(progress);
                            }

                            @Override
                            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

                            }

                            @Override
                            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

                            }
                        });

                        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                                // Maps radio ids to aspect strings. full fills the screen, and
                                // setSize parses the others into ratios.
                                switch (checkedId) {
                                    case R.id.rb1:
                                        setSize("full");
                                        break;
                                    case R.id.rb2:
                                        setSize("4:3");
                                        break;
                                    case R.id.rb3:
                                        setSize("9:16");
                                        break;
                                    case R.id.rb4:
                                        setSize("1:1");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                }).show();
            }
        });
        // listener is only assigned in initView, so this registration needs initView to have run
        // first; otherwise it registers null.
        binding.camera.addCameraListener(listener);
    }

    @Override
    public void initView() {
        // Uses the raw pixel size of the display, which setSize later crops to the chosen ratio.
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        double x = Math.pow(screenWidth, 2);
        double y = Math.pow(screenHeight, 2);
        // The diagonal in pixels divided by dots per inch. For 1080 by 2340 at 440 dpi,
        // sqrt(1166400 + 5475600) is about 2577, which gives about 5.86 inches.
        screenInches = Math.sqrt(x + y) / dm.densityDpi;
        // Ties the CameraView to this activity's lifecycle; onResume and onPause also open and
        // close it explicitly.
        binding.camera.setLifecycleOwner(mContext);
        // Created here, before setCamera runs and before bindEvent registers it.
        listener = new CameraListener();
        initToolBar("");
        getImageViewLeft().setImageResource(R.mipmap.icon_back2);
        getRightImageRight().setImageResource(R.mipmap.icon_setting);
        getRightImageRight().setVisibility(View.VISIBLE);
        setToolBarBg(null);
        setCamera();
        initIndicator();

    }

    private void initIndicator() {
        // Tab 0 is photo and tab 1 is video. The listener below switches the camera mode by that
        // index.
        CameraIndicator.Tab[] tabs = new CameraIndicator.Tab[]{
                new CameraIndicator.Tab() {
                    @Override
                    public String getText() {
                        return "拍照";
                    }
                },
                new CameraIndicator.Tab() {
                    @Override
                    public String getText() {
                        return "视频";
                    }
                }};
        binding.indicator.setTabs(tabs);
        binding.indicator.setOnSelectedChangedListener(new CameraIndicator.OnTabSelectedListener() {
            @Override
            public void onSelectedChanged(int index, CameraIndicator.Tab tab) {
                // Switching back to photo mode stops the recording timer and hides it. Video mode
                // resets the timer to 00:00 and shows it without starting it, because take()
                // starts it.
                if (index == 0) {
                    binding.camera.setMode(Mode.PICTURE);
                    binding.time.stopTimer();
                    binding.time.setVisibility(View.INVISIBLE);
                }
                if (index == 1) {
                    binding.camera.setMode(Mode.VIDEO);
                    binding.time.setText("00:00");
                    binding.time.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setCamera() {
        // Uses three executor threads, and a pool of three frames, for frame processing.
        binding.camera.setFrameProcessingExecutors(3);
        binding.camera.setFrameProcessingPoolSize(3);
        binding.camera.mapGesture(Gesture.PINCH, GestureAction.ZOOM); // 捏合缩放
        binding.camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS); // 点击对焦
        binding.camera.mapGesture(Gesture.LONG_TAP, GestureAction.TAKE_PICTURE); // 长按拍照
        binding.camera.mapGesture(Gesture.SCROLL_VERTICAL, GestureAction.EXPOSURE_CORRECTION); // 曝光补偿
        binding.camera.setMode(Mode.PICTURE); // 拍照
        binding.camera.setFilter(Filters.NONE.newInstance()); // 滤镜
        // In CameraView, real-time filters and video snapshots both need the GL surface preview.
        binding.camera.setPreview(Preview.GL_SURFACE);
        binding.camera.setEngine(Engine.CAMERA2);
        binding.camera.setPreviewFrameRate(60f); // 最大帧
        binding.camera.setPlaySounds(false); // 是否允许拍照声音
    }

    /**
     * Shows 3, then fires the shutter on a later tick. The first tick, after one second, shows 3
     * and lowers secondsLeft to 2. The next two ticks show 2 and 1. The fourth tick finds 0, so
     * the shot is taken about four seconds after the tap.
     */
    private void startCountdown() {
        hide();
        // Disabled so a second tap can't restart the countdown; it is re-enabled only after the
        // shot.
        binding.take.setEnabled(false);
        binding.tvTime.setText("3");
        binding.tvTime.setVisibility(View.VISIBLE);
        // Disposes any earlier countdown first so only one interval ever drives secondsLeft.
        if (countdown != null) {
            countdown.dispose();
            countdown = null;
        }
        // Ticks once a second, starting one second from now. Ticks are handled on the main thread
        // because they touch views.
        countdown = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        if (secondsLeft == 0) {
                            // Stops further ticks before the shot, so take() runs once per
                            // countdown.
                            countdown.dispose();
                            binding.tvTime.setVisibility(View.GONE);
                            show();
                            take();
                            binding.take.setEnabled(true);
                            // Restores the start value for the next countdown.
                            secondsLeft = 3;
                        } else {
                            binding.tvTime.setText(secondsLeft-- + "");
                        }
                    }
                });
    }

    private void setSize(String aspect) {
        // full gives the view the whole screen size that initView measured.
        if (aspect.equals("full")) {
            params.width = screenWidth;
            params.height = screenHeight;
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.camera.setLayoutParams(params);
        } else {
            // computeCrop keeps one full side of the screen and trims the other to the ratio. For
            // 1080 by 2340, 1:1 gives 1080 by 1080 and 9:16 gives 1080 by 1920.
            AspectRatio ratio = AspectRatio.parse(aspect);
            Rect cropBounds = CropHelper.computeCrop(new Size(screenWidth, screenHeight), ratio);
            params.width = cropBounds.width();
            params.height = cropBounds.height();
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.camera.setLayoutParams(params);
        }
    }

    private void take() {
        // In photo mode, any flash setting other than OFF uses a full takePicture. With flash OFF,
        // the picture is a snapshot of the preview instead.
        if (binding.camera.getMode().equals(Mode.PICTURE)) {
            if (!binding.camera.getFlash().equals(Flash.OFF)) {
                binding.camera.takePicture();
            } else {
                binding.camera.setFlash(Flash.OFF);
                binding.camera.takePictureSnapshot();
            }
        } else if (binding.camera.getMode().equals(Mode.VIDEO)) {
            // In video mode each call toggles recording. If a video is running, it stops it and
            // restores the controls. Otherwise it starts the timer and a snapshot recording, named
            // by the current time, under VIDEO_PATHS, and hides the controls.
            if (binding.camera.isTakingVideo()) {
                binding.camera.stopVideo();
                binding.time.stopTimer();
                binding.time.setText("00:00");
                show();
            } else {
                binding.time.startTimer();
                binding.camera.takeVideoSnapshot(new File(VIDEO_PATHS, VTBTimeUtils.getNowDate() + ".mp4"));
                hide();
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_flash:
                // flashlight starts false, so the first tap turns the flash ON. Each tap flips the
                // flash and its icon together.
                if (flashlight) {
                    binding.camera.setFlash(Flash.OFF);
                    binding.ivFlash.setImageResource(R.mipmap.icon_photo2);
                } else {
                    binding.camera.setFlash(Flash.ON);
                    binding.ivFlash.setImageResource(R.mipmap.icon_light);
                }
                flashlight = !flashlight;
                break;
            case R.id.iv_time:
                // Only the flag and the icon change here; the flag is read when the shutter is
                // tapped.
                if (count_down) {
                    binding.ivTime.setImageResource(R.mipmap.icon_photo1);
                } else {
                    binding.ivTime.setImageResource(R.mipmap.icon_undertime);
                }
                count_down = !count_down;
                break;
            case R.id.imageView8:
                // Only the icon and the flag flip; nothing in this class reads meiyan.
                if (meiyan) {
                    binding.imageView8.setImageResource(R.mipmap.icon_photo4);
                } else {
                    binding.imageView8.setImageResource(R.mipmap.icon_maicg);
                }
                meiyan = !meiyan;
                break;
            case R.id.iv_reversal:
                // Any facing other than BACK switches to BACK.
                if (binding.camera.getFacing().equals(Facing.BACK))
                    binding.camera.setFacing(Facing.FRONT);
                else binding.camera.setFacing(Facing.BACK);
                break;
            case R.id.take:
                // When count_down is set, the shot goes through startCountdown, which calls take()
                // itself.
                if (count_down) {
                    startCountdown();
                } else {
                    take();
                }
                break;
        }
    }

    /**
     * Receives capture results from the CameraView; bindEvent registers it.
     */
    class CameraListener extends com.otaliastudios.cameraview.CameraListener {
        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            super.onPictureTaken(result);
            // Each photo is first written under PHOTO_PATHS, then copied into the system image
            // store. A failed write (no file) is reported; a FileNotFoundException is only logged.
            result.toFile(new File(PHOTO_PATHS, VTBTimeUtils.getNowDate() + ".jpg"), new FileCallback() {
                @Override
                public void onFileReady(@Nullable File file) {
                    if (file == null) {
                        ToastUtils2.showShort("保存失败");
                        return;
                    }
                    try {
                        MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                                file.getAbsolutePath(), file.getName(), null);
                        ToastUtils2.showShort("已保存至相册");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onVideoTaken(@NonNull VideoResult result) {
            super.onVideoTaken(result);
            // This is the file that take() passed to takeVideoSnapshot. The saved toast shows
            // right after saveVideoToAlbum returns, whatever that call did.
            File file = result.getFile();
            String fileName = file.getAbsolutePath();
            CacheDirUtils.saveVideoToAlbum(mContext, fileName);
            ToastUtils2.showShort("已保存至相册");
        }

        @Override
        public void onVideoRecordingEnd() {
            super.onVideoRecordingEnd();

        }

        @Override
        public void onCameraError(@NonNull CameraException exception) {
            super.onCameraError(exception);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera each time the activity returns to the front; onPause closes it again.
        binding.camera.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.camera.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera, then disposes any countdown so that no later tick touches the views
        // or calls take().
        binding.camera.destroy();
        if (countdown != null) {
            countdown.dispose();
            countdown = null;
        }
    }

    /**
     * hide and show toggle the same four views. They are called in pairs: at the start and stop of
     * a recording, and at the start and end of a countdown.
     */
    private void hide() {
        binding.indicator.setVisibility(View.INVISIBLE);
        binding.llFunction.setVisibility(View.INVISIBLE);
        binding.ivReversal.setVisibility(View.INVISIBLE);
        binding.ivPhotots.setVisibility(View.INVISIBLE);
    }

    private void show() {
        binding.llFunction.setVisibility(View.VISIBLE);
        binding.ivReversal.setVisibility(View.VISIBLE);
        binding.ivPhotots.setVisibility(View.VISIBLE);
        binding.indicator.setVisibility(View.VISIBLE);
    }
}
