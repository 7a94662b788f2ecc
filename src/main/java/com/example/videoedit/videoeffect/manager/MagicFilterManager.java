/*
 * Keeps the one filter type the app shares, NONE at start, in a single eagerly built instance. The
 * field is volatile, so a type set on one thread is seen by later reads on other threads.
 */
package com.example.videoedit.videoeffect.manager;

import com.example.videoedit.videoeffect.filter.MagicFilterType;

/**
 * Holds the filter type chosen last, which MagicFilterUtils.createFilter builds from.
 */
public class MagicFilterManager {
    private static final MagicFilterManager INSTANCE = new MagicFilterManager();
    private volatile MagicFilterType filterType = MagicFilterType.NONE;

    private MagicFilterManager() {
    }

    public static MagicFilterManager getInstance() {
        return INSTANCE;
    }

    public MagicFilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(MagicFilterType filterType) {
        this.filterType = filterType;
    }
}
