// Stand-in for the EasyPhotos album library's image engine (com.huantansheng.easyphotos), which no
// registry here serves: the picker screen hands each listed item's thumbnail to it.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    /**
     * Shows the picture or video frame at {@code uri} in {@code imageView}.
     */
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
