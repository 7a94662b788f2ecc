// Stand-in for the path selector library's text style (com.molihuan.pathselector), which no
// registry here serves: a text with its size in sp and its colour.
package com.molihuan.pathselector.entity;

public class FontBean {
    private final String text;
    private final int size;
    private final int color;

    public FontBean(String text, int size, int color) {
        this.text = text;
        this.size = size;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getSize() {
        return size;
    }

    public int getColor() {
        return color;
    }
}
