// Stand-in for the EasyPhotos album library's item type (com.huantansheng.easyphotos), which no
// registry here serves: one picture or video file found by the picker screen.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    /** File name shown in the list. */
    public String name;
    /** Absolute path of the file. */
    public String path;
    /** Size of the file in bytes. */
    public long size;
    /** Length of a video in milliseconds; 0 for a picture or when it cannot be read. */
    public long duration;

    public Photo(String name, String path, long size, long duration) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }
}
