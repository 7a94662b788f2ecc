// Stand-in for the path selector library's button listener (com.molihuan.pathselector), which no
// registry here serves: one button of the selector's bottom bar, labelled by its FontBean.
package com.molihuan.pathselector.listener;

import android.view.View;
import android.widget.TextView;

import com.molihuan.pathselector.entity.FileBean;
import com.molihuan.pathselector.entity.FontBean;
import com.molihuan.pathselector.fragment.BasePathSelectFragment;

import java.util.List;

public abstract class CommonItemListener {
    private final FontBean fontBean;

    public CommonItemListener(FontBean fontBean) {
        this.fontBean = fontBean;
    }

    public FontBean getFontBean() {
        return fontBean;
    }

    /**
     * The button was pressed: {@code selectedPathList} holds the ticked files, {@code parentPath}
     * the folder on screen. The selector stays open until the listener dismisses it; the returned
     * value is not used.
     */
    public abstract boolean onClick(View rootView, TextView view, List<FileBean> selectedPathList, String parentPath,
                                    BasePathSelectFragment fragment);
}
