// Stand-in for the EasyPhotos album library's result callback (com.huantansheng.easyphotos), which
// no registry here serves: the picker screen calls it once, when the user confirms or backs out.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {

    /**
     * The ticked items in the order they were ticked. {@code isOriginal} is always false: the
     * picker has no "original file" option.
     */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
