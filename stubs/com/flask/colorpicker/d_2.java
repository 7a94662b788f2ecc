// Stand-in for the colour picker library's selection listener (com.flask.colorpicker), which no
// registry here serves; its one caller names it d_2.
package com.flask.colorpicker;

public interface d_2 {
    /** A colour was touched on the wheel. */
    void a(int selectedColor);
}
