package com.video.etit2.upload;

import a.a.b.a.a.k.e;
import a.a.b.a.a.k.f;

/**
 * Outcome of an upload to the object store.
 */
public interface UploadCallback {
    void onSuccess(e response, f request);

    void onFailure();

    void onProgress(int progress);
}
