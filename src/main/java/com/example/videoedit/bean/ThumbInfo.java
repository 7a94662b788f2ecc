package com.example.videoedit.bean;

/**
 * One extracted frame: the saved image file (null when no frame was decoded) and the time in ms
 * it was taken at.
 */
public class ThumbInfo {
    public String path;
    public long time;
}
