/*
 * Turns a MagicFilterType into the resources shown in the filter list: a name string, and one
 * drawable used as both thumbnail and icon. It also builds a GlFilter from the type held by
 * MagicFilterManager. Each switch lists every type except NONE, which falls to the default and
 * gets the none resources.
 */
package com.example.videoedit.videoeffect.filter;

import com.example.videoedit.R;
import com.example.videoedit.videoeffect.manager.MagicFilterManager;

public class MagicFilterUtils {

    /**
     * The shown name of the type (a string resource).
     */
    public static int getNameRes(MagicFilterType type) {
        // A type added to MagicFilterType without a case here shows the name of NONE, and no error
        // is raised.
        switch (type) {
            case INVERT:
                return R.string.videoedit_filter_invert;
            case SEPIA:
                return R.string.videoedit_filter_sepia;
            case BLACKANDWHITE:
                return R.string.videoedit_filter_blackandwhite;
            case TEMPERATURE:
                return R.string.videoedit_filter_temperature;
            case OVERLAY:
                return R.string.videoedit_filter_overlay;
            case BARRELBLUR:
                return R.string.videoedit_filter_barrelblur;
            case POSTERIZE:
                return R.string.videoedit_filter_posterize;
            case CONTRAST:
                return R.string.videoedit_filter_contrast;
            case GAMMA:
                return R.string.videoedit_filter_gamma;
            case HUE:
                return R.string.videoedit_filter_hue;
            case CROSSPROCESS:
                return R.string.videoedit_filter_crossprocess;
            case GRAYSCALE:
                return R.string.videoedit_filter_grayscale;
            case CGACOLORSPACE:
                return R.string.videoedit_filter_cgacolorspace;
            default:
                return R.string.videoedit_filter_none;
        }
    }

    /**
     * The picture of the type, one plain colour each (a drawable resource).
     */
    public static int getThumbnailRes(MagicFilterType type) {
        // The same default applies here: an unlisted type shows the picture of NONE.
        switch (type) {
            case INVERT:
                return R.drawable.videoedit_filter_invert;
            case SEPIA:
                return R.drawable.videoedit_filter_sepia;
            case BLACKANDWHITE:
                return R.drawable.videoedit_filter_blackandwhite;
            case TEMPERATURE:
                return R.drawable.videoedit_filter_temperature;
            case OVERLAY:
                return R.drawable.videoedit_filter_overlay;
            case BARRELBLUR:
                return R.drawable.videoedit_filter_barrelblur;
            case POSTERIZE:
                return R.drawable.videoedit_filter_posterize;
            case CONTRAST:
                return R.drawable.videoedit_filter_contrast;
            case GAMMA:
                return R.drawable.videoedit_filter_gamma;
            case HUE:
                return R.drawable.videoedit_filter_hue;
            case CROSSPROCESS:
                return R.drawable.videoedit_filter_crossprocess;
            case GRAYSCALE:
                return R.drawable.videoedit_filter_grayscale;
            case CGACOLORSPACE:
                return R.drawable.videoedit_filter_cgacolorspace;
            default:
                return R.drawable.videoedit_filter_none;
        }
    }

    /**
     * The small picture beside the type's name; the same picture as its thumbnail.
     */
    public static int getIconRes(MagicFilterType type) {
        // Both lookups return the same id, so changing a thumbnail changes the icon too.
        return getThumbnailRes(type);
    }

    /**
     * A filter of the type last set on MagicFilterManager.
     */
    public static GlFilter createFilter() {
        // Each call makes a new object. GlVideoView compares filters by reference, so passing the
        // result to setFilter rebuilds the shader program even when the type has not changed.
        return new GlFilter(MagicFilterManager.getInstance().getFilterType());
    }
}
