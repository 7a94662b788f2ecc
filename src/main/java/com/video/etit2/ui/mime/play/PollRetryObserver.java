/*
 * Fires once when the retry timer elapses and asks the presenter to poll the same task again,
 * using the taskId and taskType held by the callback; a timer error only closes the wait dialog.
 */
package com.video.etit2.ui.mime.play;

import com.kongzue.dialogx.dialogs.WaitDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

class PollRetryObserver implements Observer<Long> {

    final AnimResultCallback callback;

    PollRetryObserver(AnimResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Long aLong) {
        callback.presenter.pollTaskStatus(callback.taskId, callback.taskType);
    }

    @Override
    public void onError(Throwable e) {
        WaitDialog.dismiss();
    }

    @Override
    public void onComplete() {

    }
}
