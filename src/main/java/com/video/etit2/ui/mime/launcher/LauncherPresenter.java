/*
 * Presenter contract for the launcher; proceed continues startup after consent.
 */
package com.video.etit2.ui.mime.launcher;

import com.viterbi.common.base.BaseViewModel;

public interface LauncherPresenter extends BaseViewModel {
    void proceed();
}
