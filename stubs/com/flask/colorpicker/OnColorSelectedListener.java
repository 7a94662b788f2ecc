// Stand-in for the colour picker library's selection listener (com.flask.colorpicker), which no
// registry here serves.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    /** A colour was touched on the wheel. */
    void onColorSelected(int selectedColor);
}
