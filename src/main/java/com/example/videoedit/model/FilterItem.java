package com.example.videoedit.model;

/**
 * One entry of the filter list: its shown name and whether it is the chosen one.
 */
public class FilterItem {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
