/*
 * Presenter contract for the screen: processVideo gets a local file path and the mode string.
 */
package com.video.etit2.ui.mime.play;

import com.viterbi.common.base.BaseViewModel;

public interface VideoAnimPresenter extends BaseViewModel {

    void processVideo(String videoPath, String modeType);

}
