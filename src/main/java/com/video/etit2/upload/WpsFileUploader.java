package com.video.etit2.upload;

import a.a.b.a.a.k.StorageClient;
import a.a.b.a.a.k.e;
import a.a.b.a.a.k.f;

import java.io.IOException;

/**
 * Uploads local files to the object store the AI service reads from.
 */
public class WpsFileUploader {
    private static WpsFileUploader instance;
    private final StorageClient client = new StorageClient();

    public static synchronized WpsFileUploader getInstance() {
        if (instance == null) {
            instance = new WpsFileUploader();
        }
        return instance;
    }

    /**
     * Uploads the file under the object name on the calling thread and reports to the callback.
     */
    public void uploadFile(String localPath, String objectName, UploadCallback callback) {
        f request = new f(objectName, localPath);
        e response;
        try {
            response = client.putObject(request, callback::onProgress);
        } catch (IOException ex) {
            callback.onFailure();
            return;
        }
        callback.onSuccess(response, request);
    }
}
