/*
 * A plain Serializable record of one audio file: path, name, artist, duration as text, size,
 * suffix and modification time. It is filled through setters and can travel in Intent extras or a
 * Bundle.
 */
package com.viterbi.common.bean;

import java.io.Serializable;

/**
 * One audio file found on the device, as the audio list shows and returns it.
 */
public class AudioInfo implements Serializable {
    /**
     * id, size and lastModified have setters but no getters here, so this class itself gives no
     * way to read them back.
     */
    private long id;
    private String path;
    private String name;
    private String artist;
    private String duration;
    private long size;
    private String suffix;
    private long lastModified;

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
