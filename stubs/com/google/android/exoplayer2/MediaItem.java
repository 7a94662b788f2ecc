/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves:
 * what to play, a local file.
 */
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {

    final String path;

    private MediaItem(String path) {
        this.path = path;
    }

    /** A file path or a file: URI. */
    public static MediaItem fromUri(String uri) {
        return new MediaItem(uri.startsWith("file:") ? Uri.parse(uri).getPath() : uri);
    }
}
