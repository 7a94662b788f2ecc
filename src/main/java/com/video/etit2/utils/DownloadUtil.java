/*
 * Fetches a URL with one shared OkHttp client and streams the body into a file under the external
 * storage root, named after the last path segment of the final request URL. The call is enqueued,
 * so every listener call arrives on OkHttp's callback thread, not the main thread. The listener
 * gets percentages while bytes arrive, then success with the absolute path, or failure.
 */
package com.video.etit2.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a folder of the shared storage, reporting progress in percent.
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * Made lazily on first use; synchronized so concurrent first calls share one instance and
     * therefore one client.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url     what to fetch
     * @param saveDir folder relative to the shared storage root, made if missing
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status counts as a failure; the response is closed here because its
                // body is never read.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                File dir = new File(Environment.getExternalStorageDirectory(), saveDir);
                dir.mkdirs();
                // response.request() is the request that produced this response, so after
                // redirects the file name comes from the last URL.
                List<String> segments = response.request().url().pathSegments();
                File file = new File(dir, segments.get(segments.size() - 1));
                ResponseBody body = response.body();
                // contentLength is -1 when the server sends no length, and then no progress is
                // reported at all.
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long sum = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        sum += read;
                        if (total > 0) {
                            // Percent of bytes so far, e.g. 4096 of 16384 gives 25; multiplying
                            // before dividing keeps integer precision.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                } catch (IOException e) {
                    listener.onDownloadFailed();
                    return;
                }
                listener.onDownloadSuccess(file.getAbsolutePath());
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String savePath);

        void onDownloadFailed();

        void onDownloading(int progress);
    }
}
