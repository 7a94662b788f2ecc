// Stands in for the two remote services the AI effects screen talks to, which this machine cannot
// reach: the object storage that WpsFileUploader uploads into, and the AI effects service behind
// com.video.etit2.common.ApiUrls (video cut-out/anime and photo-to-video tasks, with their status
// polls). One HTTP server on 127.0.0.1, at the address of the setting that ApiUrls and the upload
// read (system property app.server), started by the runs that need it. It really stores what is
// uploaded and really runs each task on the stored input: a video task hands the uploaded video
// back as its result, a photo task turns the uploaded picture into a short still video with the
// ffmpeg binary.
package localcloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class LocalCloudServer {

    /** The setting (a system property) ApiUrls and the upload read their base address from. */
    public static final String PROPERTY = "app.server";

    private static LocalCloudServer running;

    private final HttpServer server;
    private final String base;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();
    private final AtomicLong nextFaceTask = new AtomicLong(1000);

    private static final class Task {
        volatile String status;
        volatile int percentage;
        volatile String resultKey;
    }

    /**
     * Serves at the address the setting names (the build reserves a free port for the tests) or,
     * when it names none, at a free port, which it then writes into the setting. Returns the
     * address. Once per run: when another class loader of this run already serves there, that
     * server is used.
     */
    public static synchronized String start() throws IOException {
        String base = System.getProperty(PROPERTY);
        if (running == null) {
            try {
                running = new LocalCloudServer(base == null ? 0 : Math.max(0, URI.create(base).getPort()));
            } catch (BindException e) {
                return base;
            }
        }
        System.setProperty(PROPERTY, running.base);
        return running.base;
    }

    private LocalCloudServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/storage/", this::storage);
        server.createContext("/ai/video/submit", ex -> submit(ex, false));
        server.createContext("/ai/face/submit", ex -> submit(ex, true));
        server.createContext("/ai/video/task", ex -> status(ex, "taskFlag"));
        server.createContext("/ai/face/task", ex -> status(ex, "taskId"));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-cloud");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** PUT stores the body under the path's key; GET returns what is stored there. */
    private void storage(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring("/storage/".length());
        if ("PUT".equals(ex.getRequestMethod()) && !key.isEmpty()) {
            try (InputStream in = ex.getRequestBody()) {
                objects.put(key, in.readAllBytes());
            }
            send(ex, 200, "application/json", "{\"key\":\"" + key + "\"}");
        } else if ("GET".equals(ex.getRequestMethod()) && objects.containsKey(key)) {
            byte[] data = objects.get(key);
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        } else {
            send(ex, 404, "text/plain", "no such object");
        }
    }

    /**
     * Video submit (videoUrl[, mattingType]) answers {"code":0,"data":{"taskFlag":"…"}}; face
     * submit (imageUrl, templateId) answers {"code":0,"data":<number>}. The input is the stored
     * object the URL's path names, whatever host it carries; a missing or empty one is refused
     * with a non-zero code and no data.
     */
    private void submit(HttpExchange ex, boolean face) throws IOException {
        String url = String.valueOf(query(ex).get(face ? "imageUrl" : "videoUrl"));
        byte[] input = objects.get(url.replaceFirst("^[a-z]+://[^/]*/", ""));
        if (input == null || input.length == 0) {
            send(ex, 200, "application/json", "{\"code\":1,\"msg\":\"no file at " + url + "\",\"data\":null}");
            return;
        }
        String ext = url.contains(".") ? url.substring(url.lastIndexOf('.')) : "";
        Task task = new Task();
        String id = face ? String.valueOf(nextFaceTask.getAndIncrement())
                : UUID.randomUUID().toString().replace("-", "");
        task.status = face ? "0" : "processing";
        tasks.put(id, task);
        server.getExecutor().execute(() -> process(task, id, ext, input, face));
        send(ex, 200, "application/json", face ? "{\"code\":0,\"msg\":\"ok\",\"data\":" + id + "}"
                : "{\"code\":0,\"msg\":\"ok\",\"data\":{\"taskFlag\":\"" + id + "\"}}");
    }

    /**
     * A video task hands back the input when ffmpeg can decode it as a video (status "success"),
     * else "fail". A face task makes a 3-second video (75 frames) of the picture (status 1); a picture ffmpeg
     * cannot read gives status 2, no face found.
     */
    private void process(Task task, String id, String ext, byte[] input, boolean face) {
        try {
            File dir = Files.createTempDirectory("local-cloud").toFile();
            File in = new File(dir, "in" + ext);
            File out = new File(dir, face ? "out.mp4" : "out" + ext);
            Files.write(in.toPath(), input);
            task.percentage = 50;
            Process p = new ProcessBuilder(face
                    ? new String[]{"ffmpeg", "-y", "-i", in.getPath(), "-vf", "loop=loop=74:size=1,"
                    + "scale=trunc(iw/2)*2:trunc(ih/2)*2", "-pix_fmt", "yuv420p", out.getPath()}
                    : new String[]{"ffmpeg", "-y", "-i", in.getPath(), "-map", "0:v:0", "-f", "null", "-"})
                    .redirectErrorStream(true).redirectOutput(new File(dir, "log")).start();
            boolean done = p.waitFor() == 0 && (!face || out.length() > 0);
            if (done && face) {
                input = Files.readAllBytes(out.toPath());
            }
            if (done) {
                task.resultKey = "results/" + id + out.getName().substring(3);
                objects.put(task.resultKey, input);
                task.percentage = 100;
            }
            task.status = face ? (done ? "1" : "2") : (done ? "success" : "fail");
        } catch (IOException | InterruptedException e) {
            task.status = "fail";
        }
    }

    /**
     * Answers {"code":0,"data":{"status":…,"percentage":…,"resultUrl":…}}; resultUrl stays empty
     * until the task is done. An unknown task id is a 404.
     */
    private void status(HttpExchange ex, String idName) throws IOException {
        Task task = tasks.get(String.valueOf(query(ex).get(idName)));
        if (task == null) {
            send(ex, 404, "application/json", "{\"code\":404,\"msg\":\"no such task\",\"data\":null}");
            return;
        }
        String status = task.status.matches("\\d+") ? task.status : "\"" + task.status + "\"";
        String resultUrl = task.resultKey == null ? "" : base + "/storage/" + task.resultKey;
        send(ex, 200, "application/json", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"status\":" + status
                + ",\"percentage\":" + task.percentage + ",\"resultUrl\":\"" + resultUrl + "\"}}");
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
