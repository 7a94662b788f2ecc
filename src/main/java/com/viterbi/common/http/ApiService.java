package com.viterbi.common.http;

import com.google.gson.Gson;
import com.viterbi.common.exception.ApiException;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP calls over OkHttp; a JSON answer comes back as Gson's plain objects (maps, lists, numbers).
 */
public class ApiService {
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson;

    public ApiService(Gson gson) {
        this.gson = gson;
    }

    /**
     * GET url with the service key in the "apiKey" header; runs when subscribed.
     */
    public Observable<Object> get(String url, String apiKey) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(url).header("apiKey", apiKey).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new ApiException(response.code(), response.message());
                }
                return gson.fromJson(response.body().string(), Object.class);
            } catch (IOException e) {
                throw new ApiException(-1, e.getMessage());
            }
        });
    }
}
