/*
 * Runs the remote processing pipeline for VideoAnimActivity. processVideo uploads the local file
 * under a random name, then by mode submits a video task or an image task with the uploaded URL.
 * Each accepted submission waits 5 seconds and calls pollTaskStatus, whose AnimResultCallback
 * re-polls every 5 seconds until a terminal status or a result URL. downloadAndProcessVideo then
 * downloads the result, overlays it on a black canvas with FFmpeg into an .mkv in the cache, saves
 * it and opens VideoPlayActivity. One WaitDialog is shown and dismissed at several steps, and poll
 * failures reach the view as successVideo(null).
 */
package com.video.etit2.ui.mime.play;

import a.a.b.a.a.k.f;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lekan.videoqnah.R;
import com.video.etit2.common.ApiConstants;
import com.video.etit2.common.ApiUrls;
import com.video.etit2.entitys.BaseCodeResponse;
import com.video.etit2.upload.UploadCallback;
import com.video.etit2.upload.WpsFileUploader;
import com.video.etit2.utils.DownloadUtil;
import com.video.etit2.utils.VTBStringUtils;
import com.video.etit2.utils.VTBTimeUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.http.ApiCallback;
import com.viterbi.common.utils.CacheDirUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class VideoAnimPresenterImpl extends BasePresenter<VideoAnimView> implements VideoAnimPresenter {

    /**
     * Used for string resources, the cache directory, saving the result and launching the player.
     */
    private Activity activity;

    public VideoAnimPresenterImpl(VideoAnimView view, Activity activity) {
        super(view);
        this.activity = activity;
    }


    /**
     * Called after each submission and each retry: shows the wait dialog, builds the status URL
     * from the task type and sends it with a fresh AnimResultCallback, which keeps the poll cycle
     * going until a terminal status or a result URL.
     */
    final void pollTaskStatus(String taskId, int taskType) {
        WaitDialog.show("正在生成...");
        String url = null;

        // Type 1 queries the video endpoint by taskFlag, type 2 the face endpoint by taskId; any
        // other type leaves url null.
        if (taskType == 1) {
            // 视频类型
            url = ApiUrls.videoTaskInfoUrl + "?taskFlag=" + taskId;
        }

        if (taskType == 2) {
            // 图片变货
            url = ApiUrls.faceTaskInfoUrl + "?taskId=" + taskId;
        }

        doRequest(apiService.get(url, ApiConstants.apiKey),
                new AnimResultCallback(this, taskId, taskType));
    }

    /**
     * Submits an uploaded video's URL; tag 0 is used for video_koutu and 1 for video_dongman.
     */
    private void submitVideoTask(String videoPath, int tag) {
        String url = ApiUrls.videoSubmitUrl + "?videoUrl=" + videoPath;

        // Any non-zero tag appends the matting type, giving for tag 1
        // "...?videoUrl=<url>&mattingType=11".
        if (tag != 0) {
            // 视频动漫
            url = url + "&mattingType=11";
        }

        doRequest(apiService.get(url, ApiConstants.apiKey), new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        BaseCodeResponse response = gson.fromJson(gson.toJson(data),
                                BaseCodeResponse.class);
                        // Submission counts as accepted only with code 0 and a non-null data
                        // object; anything else closes the dialog and shows a toast.
                        if (response.getCode() == 0 && response.getData() != null) {
                            // 视频提交成功
                            try {
                                // The data is serialized again so org.json can read the taskFlag
                                // field; a missing field raises JSONException, which is only
                                // printed.
                                JSONObject jsonObject = new JSONObject(GsonUtils.toJson(
                                        response.getData()));

                                String taskFlag = jsonObject.getString("taskFlag");

                                // The first poll waits 5 seconds and runs on the main thread, as
                                // later retries do.
                                Observable
                                        .timer(5, TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<Long>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(Long aLong) {
                                                // Type 1 selects the video task endpoint keyed by
                                                // taskFlag.
                                                pollTaskStatus(taskFlag, 1);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                WaitDialog.dismiss();
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            WaitDialog.dismiss();
                            ToastUtils.showShort("视频上传失败");
                        }
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        WaitDialog.dismiss();
                        Log.e("--------", error.toString());
                        super.onFailure(error);
                    }
                }
        );
    }

    // 开始图片变货
    private void submitImageTask(String path) {

        // nextInt(9) yields 0 to 8, so templateId is a random value from 1 to 9, for example 0
        // gives 1 and 8 gives 9.
        String url = ApiUrls.faceSubmitUrl + "?imageUrl=" + path +
                "&templateId=" + (1 + new Random().nextInt(9));

        doRequest(apiService.get(url, ApiConstants.apiKey), new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        BaseCodeResponse response = gson.fromJson(gson.toJson(data),
                                BaseCodeResponse.class);

                        // Unlike the video path, only a non-null data value is checked here, not
                        // the response code; data is read later as the numeric task id.
                        if (response.getData() != null) {

                            Observable
                                    .timer(5, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<Long>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(Long aLong) {
                                            // Going through BigDecimal turns a Gson number such as
                                            // "1.23456789E8" or "1000.0" into plain digits,
                                            // "123456789" or "1000". This happens when the timer fires.
                                            String taskId = new BigDecimal(
                                                    response.getData().toString()).toBigInteger().toString();

                                            // Type 2 sends the poll to the face task endpoint.
                                            pollTaskStatus(taskId, 2);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            WaitDialog.dismiss();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });

                        } else {
                            WaitDialog.dismiss();
                            ToastUtils.showShort(activity.getString(R.string.pic_error));
                        }
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        WaitDialog.dismiss();
                        Log.e("--------", error.toString());
                        super.onFailure(error);
                    }
                }
        );
    }

    /**
     * Reached from AnimResultCallback once a result URL exists: downloads it on an IO thread,
     * re-encodes it with FFmpeg, then saves and opens the output on the main thread.
     */
    final void downloadAndProcessVideo(String url) {
        WaitDialog.show("视频解析中...");

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {

                // The output folder videoEd/videoDispose under the cache is created first so
                // FFmpeg can write into it.
                String cacheDir = CacheDirUtils.getDirPath(activity,
                        "videoEd" + File.separator + "videoDispose");
                File file = new File(cacheDir);

                if (!file.exists())
                    file.mkdirs();

                // The download goes to a videoEd subfolder named by the current date from
                // VTBTimeUtils.
                DownloadUtil.get().download(url,
                        "videoEd" +
                                File.separator + VTBTimeUtils.getNowDate(), new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(String savePath) {
                                // The output file name is built from a fixed prefix, the current
                                // date and the .mkv extension.
                                String videoSavePath = cacheDir + File.separator + "视频处理" + VTBTimeUtils.getNowDate() + ".mkv";

                                FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
                                retriever.setDataSource(savePath);

                                // Width and height are parsed as pixel counts and size the black
                                // canvas below.
                                int width =
                                        Integer.parseInt(retriever.extractMetadata(
                                                FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                                int height =
                                        Integer.parseInt(retriever.extractMetadata(
                                                FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

                                // The duration metadata is in milliseconds and integer division
                                // truncates it, so 9,800 ms becomes 9 seconds.
                                int duration =
                                        (int) (Long.parseLong(retriever.extractMetadata(
                                                FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION))
                                                / 1000);
                                retriever.release();

                                // A black lavfi color source of the clip's size and duration is
                                // overlaid with the download; for a 720x1280 clip of 9 seconds the
                                // filled string starts "ffmpeg -f lavfi -t 9 -i
                                // color=c=black:s=720x1280".
                                String formatString =
                                        "ffmpeg -f lavfi -t %d -i color=c=black:s=%dx%d -i %s -filter_complex overlay %s";

                                String[] cmds = VTBStringUtils.getFFmpegCmd(formatString,
                                        duration, width, height, savePath, videoSavePath);
                                // executeSync runs on this IO thread and returns when FFmpeg ends;
                                // the listener is empty, so the steps below run whatever the
                                // result code.
                                new FFmpegHandler(null).executeSync(cmds, new OnHandleListener() {
                                    @Override
                                    public void onBegin() {
                                    }

                                    @Override
                                    public void onProgress(int progress, int max) {
                                    }

                                    @Override
                                    public void onMsg(String msg) {
                                    }

                                    @Override
                                    public void onEnd(int resultCode, String msg) {
                                    }
                                });

                                // 删除剩余文件
                                FileUtils.delete(new File(savePath).getParentFile());

                                // Emitted only after the download's whole parent folder has been
                                // deleted above; the .mkv output stays in the cache folder.
                                emitter.onNext(videoSavePath);
                            }

                            @Override
                            public void onDownloadFailed() {
                                // A failed download ends the chain in the error consumer, which
                                // closes the dialog.
                                emitter.onError(new Exception("Failed to download"));
                            }

                            @Override
                            public void onDownloading(int progress) {

                            }
                        });

            }
        })
                .subscribeOn(Schedulers.io()) // 在子线程中执行耗时操作
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程中处理结果
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String videoFilePath) throws Exception {
                        WaitDialog.dismiss();

                        // The result is saved through VTBStringUtils before the player screen is
                        // opened on the same path.
                        VTBStringUtils.save(activity, videoFilePath, 1);

                        VideoPlayActivity.startActivity(activity, videoFilePath);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        WaitDialog.dismiss();
                    }
                });
    }

    @Override
    public void processVideo(String videoPath, String modeType) {
        // A path that no longer exists returns without showing any dialog or toast.
        File videoFile = new File(videoPath);

        if (!videoFile.exists()) {
            return;
        }

        // The upload name is the UUID's 32 hex digits plus the original extension, so "clip.mp4"
        // becomes "<32 hex digits>.mp4".
        String randomFileName = UUID.randomUUID().toString().replace("-", "") + "." +
                FileUtils.getFileExtension(videoFile.getName());

        Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {

                        // The dialog text depends on whether an image or a video is being
                        // uploaded.
                        if (modeType.equals(activity.getString(R.string.picture_bianhuo))) {
                            WaitDialog.show("正在上传图片...");
                        } else {
                            WaitDialog.show("正在上传视频...");
                        }

                        WpsFileUploader.getInstance().uploadFile(videoPath, randomFileName,
                                new UploadCallback() {
                                    @Override
                                    public void onSuccess(a.a.b.a.a.k.e response, f request) {
                                        // 获取上传后的文件路径
                                        String path =
                                                "https://media-storage.example/" +
                                                        response.h();

                                        // The stored key from response.h() is appended to the
                                        // storage host to form the URL that the submit requests
                                        // send.
                                        emitter.onNext(path);
                                    }

                                    @Override
                                    public void onFailure() {
                                        // The error is routed to the error consumer below.
                                        emitter.onError(new NullPointerException());

                                        WaitDialog.dismiss();
                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io()) // 在子线程中执行耗时操作
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程中处理结果
                .subscribe(new Consumer<String>() {
                    // Chooses the task from the mode: video_koutu submits with tag 0,
                    // video_dongman with tag 1, picture_bianhuo as an image task; any other mode
                    // submits nothing.
                    @Override
                    public void accept(String path) throws Exception {

                        // 开始提交任务
                        if (modeType.equals(activity.getString(R.string.video_koutu))) {
                            submitVideoTask(path, 0);
                        } else if (modeType.equals(activity.getString(R.string.video_dongman))) {
                            // 动漫
                            submitVideoTask(path, 1);

                        } else if (modeType.equals(activity.getString(R.string.picture_bianhuo))) {
                            // 图片变货
                            submitImageTask(path);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // An upload failure only closes the wait dialog.
                        WaitDialog.dismiss();
                    }
                });
    }
}
