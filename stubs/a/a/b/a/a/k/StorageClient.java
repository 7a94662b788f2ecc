/*
 * Stand-in for the object-storage upload SDK (obfuscated package a.a.b.a.a.k), which no registry
 * here serves: puts a file with an HTTP PUT to <base>/storage/<key>, where the base address is
 * the system property "app.server" (by default this machine, http://localhost:8080).
 */
package a.a.b.a.a.k;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class StorageClient {
    private final OkHttpClient client = new OkHttpClient();

    public interface ProgressListener {
        void onProgress(int percent);
    }

    /** Uploads on the calling thread; throws when the file cannot be read or the store refuses it. */
    public e putObject(f request, ProgressListener listener) throws IOException {
        File file = new File(request.uploadFilePath);
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.get("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long sent = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, read);
                        sent += read;
                        listener.onProgress(total == 0 ? 100 : (int) (sent * 100 / total));
                    }
                }
            }
        };
        String base = System.getProperty("app.server", "http://localhost:8080");
        Request put = new Request.Builder().url(base + "/storage/" + request.objectKey).put(body).build();
        try (Response response = client.newCall(put).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload refused: HTTP " + response.code());
            }
        }
        return new e(request.objectKey);
    }
}
