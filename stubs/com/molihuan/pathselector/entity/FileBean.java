// Stand-in for the path selector library's list entry (com.molihuan.pathselector), which no
// registry here serves: one folder or file shown by the selector.
package com.molihuan.pathselector.entity;

import java.io.File;

public class FileBean {
    private final File file;

    public FileBean(File file) {
        this.file = file;
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public String getName() {
        return file.getName();
    }

    public boolean isDir() {
        return file.isDirectory();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FileBean && ((FileBean) other).file.equals(file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }
}
