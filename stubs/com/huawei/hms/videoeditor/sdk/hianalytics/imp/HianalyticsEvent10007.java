/*
 * Stand-in for the video-editor SDK's analytics event "material loaded", which no registry here
 * serves: the event goes to the platform log, nowhere else.
 */
package com.huawei.hms.videoeditor.sdk.hianalytics.imp;

import android.util.Log;

import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;

public class HianalyticsEvent10007 {
    public static void postEvent(MaterialsCutContent content, int sourceType, long time, boolean success,
                                 int resultCode) {
        Log.i("HianalyticsEvent10007", "content=" + content.getContentId() + " source=" + sourceType
                + " time=" + time + " success=" + success + " result=" + resultCode);
    }
}
