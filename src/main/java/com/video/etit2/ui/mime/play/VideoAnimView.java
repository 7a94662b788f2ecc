/*
 * View callback for the screen; successVideo(null) tells the activity that generation failed.
 */
package com.video.etit2.ui.mime.play;

import com.viterbi.common.base.BaseView;

public interface VideoAnimView extends BaseView {
    void successVideo(String url);
}
