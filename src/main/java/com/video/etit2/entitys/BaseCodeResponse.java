package com.video.etit2.entitys;

/**
 * Reply of the AI effects service: code 0 means accepted, data carries the task or its result.
 */
public class BaseCodeResponse {
    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
