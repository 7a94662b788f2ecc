package com.video.etit2.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

/**
 * Continues the start once the terms are accepted: the launcher goes on to the home screen.
 */
public class LauncherPresenterImpl extends BasePresenter<LauncherView> implements LauncherPresenter {

    public LauncherPresenterImpl(LauncherView view) {
        super(view);
    }

    @Override
    public void proceed() {
        view.toMain();
    }
}
