package com.video.etit2.common;

/**
 * Addresses of the AI effects service. The base address is the system property "app.server"
 * (by default this machine, http://localhost:8080); the object store takes it from the same
 * property.
 */
public class ApiUrls {
    public static final String BASE_URL = System.getProperty("app.server", "http://localhost:8080");

    public static String videoSubmitUrl = BASE_URL + "/ai/video/submit";
    public static String videoTaskInfoUrl = BASE_URL + "/ai/video/task";
    public static String faceSubmitUrl = BASE_URL + "/ai/face/submit";
    public static String faceTaskInfoUrl = BASE_URL + "/ai/face/task";
}
