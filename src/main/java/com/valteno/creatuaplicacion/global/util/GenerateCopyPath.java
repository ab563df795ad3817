package com.valteno.creatuaplicacion.global.util;

public class GenerateCopyPath {

    public String forPath(String path) {
        if (path == null) {
            return "";
        }
        // Inserts "_copy" before the last dot, so "a/b.jpg" becomes "a/b_copy.jpg". No dot, or a
        // dot only at index 0, appends "_copy", so the copy never overwrites its source.
        int index = path.lastIndexOf(".");
        if (index > 0) {
            String name = path.substring(0, index);
            String extension = path.substring(index);
            return String.format("%s_copy%s", name, extension);
        } else {
            return path + "_copy";
        }
    }

}
