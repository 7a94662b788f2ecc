/*
 * Gives each presenter its view and one Gson instance, shared with its ApiService, and runs
 * requests through doRequest.
 */
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.http.ApiCallback;
import com.viterbi.common.http.ApiService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A presenter for one view; runs HTTP requests off the main thread and answers on it.
 */
public class BasePresenter<V extends BaseView> implements BaseViewModel {
    public V view;
    public Gson gson = new Gson();
    protected ApiService apiService = new ApiService(gson);

    public BasePresenter(V view) {
        this.view = view;
    }

    protected void doRequest(Observable<?> observable, ApiCallback callback) {
        // Work runs on the io scheduler and results arrive on the main thread; any error that is
        // not an ApiException is wrapped with code -1, so an exception with no message reaches
        // onFailure as ApiException(-1, "null").
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, error -> callback.onFailure(error instanceof ApiException
                        ? (ApiException) error : new ApiException(-1, String.valueOf(error.getMessage()))));
    }
}
