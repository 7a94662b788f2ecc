package com.video.etit2.common;

import com.kongzue.dialogx.DialogX;
import com.viterbi.common.base.VTBApplication;

/**
 * The application: sets up the dialogs the screens show.
 */
public class App extends VTBApplication {
    /** Distribution channel, handed to the ad SDK and the privacy page. */
    public static String channel = "official";
    /** Where the privacy page's full text is served. */
    public static String privacyUrl = ApiUrls.BASE_URL + "/privacy.html";

    @Override
    public void onCreate() {
        super.onCreate();
        DialogX.init(this);
    }
}
