package com.video.etit2.common;

/**
 * Key sent with every request to the AI effects service: the system property "app.server.key".
 */
public class ApiConstants {
    public static String apiKey = System.getProperty("app.server.key", "");
}
