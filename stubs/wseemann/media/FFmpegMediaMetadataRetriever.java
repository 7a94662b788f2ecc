/*
 * Stand-in for FFmpegMediaMetadataRetriever (wseemann.media), a native library that no registry
 * here serves: reads a file's metadata with Debian's ffprobe.
 */
package wseemann.media;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FFmpegMediaMetadataRetriever {

    /** Duration in milliseconds. */
    public static final String METADATA_KEY_DURATION = "duration";
    public static final String METADATA_KEY_VIDEO_WIDTH = "video_width";
    public static final String METADATA_KEY_VIDEO_HEIGHT = "video_height";

    private final Map<String, String> metadata = new HashMap<>();

    /** Reads the file's metadata; throws IllegalArgumentException when ffprobe cannot read it. */
    public void setDataSource(String path) {
        metadata.clear();
        JSONObject probe;
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-of", "json",
                    "-show_entries", "format=duration:stream=codec_type,width,height:stream_side_data=rotation", path).start();
            process.getOutputStream().close();
            String json = read(process.getInputStream());
            if (process.waitFor() != 0) throw new IllegalArgumentException("ffprobe cannot read " + path);
            probe = new JSONObject(json);
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        JSONObject format = probe.optJSONObject("format");
        if (format != null && format.has("duration")) {
            metadata.put(METADATA_KEY_DURATION, String.valueOf(Math.round(format.optDouble("duration") * 1000)));
        }
        JSONArray streams = probe.optJSONArray("streams");
        for (int i = 0; streams != null && i < streams.length(); i++) {
            JSONObject stream = streams.optJSONObject(i);
            if (!"video".equals(stream.optString("codec_type"))) continue;
            metadata.put(METADATA_KEY_VIDEO_WIDTH, String.valueOf(stream.optInt("width")));
            metadata.put(METADATA_KEY_VIDEO_HEIGHT, String.valueOf(stream.optInt("height")));
            JSONArray sideData = stream.optJSONArray("side_data_list");
            for (int j = 0; sideData != null && j < sideData.length(); j++) {
                if (sideData.optJSONObject(j).has("rotation")) {
                    // ffprobe gives the display matrix's counter-clockwise angle; "rotate" is clockwise.
                    int rotation = -sideData.optJSONObject(j).optInt("rotation");
                    metadata.put("rotate", String.valueOf((rotation % 360 + 360) % 360));
                }
            }
            break;
        }
    }

    /** The value under key ("duration", "video_width", "video_height", "rotate"), or null when the file has none. */
    public String extractMetadata(String key) {
        return metadata.get(key);
    }

    /** Frees what setDataSource read (ffprobe has exited by then, so nothing else stays open). */
    public void release() {
        metadata.clear();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
