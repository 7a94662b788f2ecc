package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;

import java.io.File;

/**
 * Hands a CameraView's listeners a capture result through the view's engine callback, the call its
 * camera engine makes when a capture ends; under Robolectric there is no camera device to make it.
 */
public final class EngineResults {

    public static void picture(CameraView view, byte[] jpeg) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.isSnapshot = true;
        stub.facing = Facing.BACK;
        stub.format = PictureFormat.JPEG;
        stub.data = jpeg;
        view.mCameraCallbacks.dispatchOnPictureTaken(stub);
    }

    public static void video(CameraView view, File file) {
        VideoResult.Stub stub = new VideoResult.Stub();
        stub.isSnapshot = true;
        stub.facing = Facing.BACK;
        stub.file = file;
        view.mCameraCallbacks.dispatchOnVideoTaken(stub);
    }
}
