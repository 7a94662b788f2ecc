package com.example.videoedit.videoeffect;

/**
 * How a picture is placed in an output of another shape.
 */
public enum FillMode {
    /**
     * The whole picture is shown at its own aspect ratio, centred, the rest left black.
     */
    PRESERVE_ASPECT_FIT
}
