/*
 * Plain data holder for one history record: an int id and type plus name, path, time, size and
 * duration, each read and written through a getter and setter with no checks and no defaults
 * beyond Java's own.
 */
package com.video.etit2.entitys;

/**
 * One finished file in the history: type 0 for tool outputs, 1 for AI results.
 */
public class VideoHistoryEntity {
    private int id;
    private String video_name;
    private String path;
    /**
     * Time, size and duration are kept as text, so any formatting or parsing is left to whoever
     * fills and reads them.
     */
    private String time;
    private String size;
    private String duration;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
