package com.viterbi.common.http;

import com.viterbi.common.exception.ApiException;
import com.viterbi.common.utils.ToastUtils2;

/**
 * The answer to one request, on the main thread. A failure tells the user.
 */
public abstract class ApiCallback {
    public abstract void onSuccess(Object data);

    public void onFailure(ApiException error) {
        ToastUtils2.showShort(error.getMessage());
    }
}
