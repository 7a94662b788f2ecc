// Stand-in for the path selector library (com.molihuan.pathselector), which no registry here
// serves: collects what its callers chain and shows the selector (fragment.BasePathSelectFragment)
// as a dialog over the activity.
package com.molihuan.pathselector;

import android.content.Context;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.molihuan.pathselector.entity.FontBean;
import com.molihuan.pathselector.fragment.BasePathSelectFragment;
import com.molihuan.pathselector.listener.CommonItemListener;

import java.util.Arrays;

public class PathSelector {
    private final Context context;
    private final int type;
    private String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    private boolean alwaysShowHandle;
    private int sortType;
    private int maxCount;
    private FontBean title = new FontBean("", 16, 0xFFFFFFFF);
    private int titleBackground = 0xFF333333;
    private CommonItemListener[] handleListeners = new CommonItemListener[0];

    private PathSelector(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /** {@code type} 2 lists folders only; any other value lists files as well. */
    public static PathSelector build(Context context, int type) {
        return new PathSelector(context, type);
    }

    /** The folder the list opens in; the user cannot go above it. */
    public PathSelector setRootPath(String rootPath) {
        this.rootPath = rootPath;
        return this;
    }

    /** Shows the bottom bar of buttons even when nothing is ticked. */
    public PathSelector setAlwaysShowHandleFragment(boolean alwaysShowHandle) {
        this.alwaysShowHandle = alwaysShowHandle;
        return this;
    }

    /** 0 sorts by name; any other value by last change, newest first. Folders come first. */
    public PathSelector setSortType(int sortType) {
        this.sortType = sortType;
        return this;
    }

    /** How many files the user may tick (0: none). */
    public PathSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PathSelector setTitlebarMainTitle(FontBean title) {
        this.title = title;
        return this;
    }

    public PathSelector setTitlebarBG(int color) {
        titleBackground = color;
        return this;
    }

    /** The buttons of the bottom bar. */
    public PathSelector setHandleItemListeners(CommonItemListener... listeners) {
        handleListeners = listeners;
        return this;
    }

    public void show() {
        BasePathSelectFragment fragment = new BasePathSelectFragment(rootPath, type == 2, alwaysShowHandle, sortType,
                maxCount, title, titleBackground, Arrays.asList(handleListeners));
        fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "PathSelector");
    }
}
