/*
 * Handles the answer to one task-status poll. The raw payload goes through the presenter's Gson
 * twice, first into BaseCodeResponse and then its data into AnimResult. A status of "2.0" or
 * "fail" closes the wait dialog with a toast and stops polling. A non-empty result URL closes the
 * dialog and hands the URL to downloadAndProcessVideo. Otherwise a 5-second timer with
 * PollRetryObserver polls again with the same taskId and taskType.
 */
package com.video.etit2.ui.mime.play;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.video.etit2.entitys.AnimResult;
import com.video.etit2.entitys.BaseCodeResponse;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.http.ApiCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

class AnimResultCallback extends ApiCallback {

    /**
     * The id and type are kept so that a retry can rebuild exactly the same status request.
     */
    final VideoAnimPresenterImpl presenter;
    final String taskId;
    final int taskType;

    AnimResultCallback(VideoAnimPresenterImpl presenter, String taskId, int taskType) {
        this.presenter = presenter;
        this.taskId = taskId;
        this.taskType = taskType;
    }

    @Override
    public void onSuccess(Object data) {
        // Serializing and parsing again turns the untyped payload into the typed response class.
        BaseCodeResponse response = presenter.gson.fromJson(presenter.gson.toJson(data),
                BaseCodeResponse.class);

        AnimResult animResult = presenter.gson.fromJson(presenter.gson.toJson(response.getData()), AnimResult.class);

        String status = animResult.getStatus();

        if (status.equals("2.0")) {
            WaitDialog.dismiss();
            ToastUtils.showShort("没有检测到人脸");
            return;
        }

        if (status.equals("fail")) {
            WaitDialog.dismiss();
            ToastUtils.showShort("处理失败，请更换视频");
            return;
        }

        if (!StringUtils.isEmpty(animResult.getResultUrl())) {
            WaitDialog.dismiss();
            presenter.downloadAndProcessVideo(animResult.getResultUrl());
        } else {
            Observable
                    .timer(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PollRetryObserver(this));
        }
    }

    @Override
    public void onFailure(ApiException error) {
        // Passing null makes the activity show its generation-failed toast.
        WaitDialog.dismiss();
        presenter.view.successVideo(null);
        super.onFailure(error);
    }
}
