/*
 * View contract for the launcher screen, adding the jump to the main page.
 */
package com.video.etit2.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {
    /**
     * 跳转到首页
     */
    void toMain();
}
