package com.valteno.creatuaplicacion.global.util;

import java.util.List;

public class StringUtil {

    /**
     * Joins the items with the separator between each two, e.g. ("\n", [a, b]) gives "a\nb". An
     * empty list gives "".
     */
    public static String join(String separator, List<String> items) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(items.get(i));
        }
        return builder.toString();
    }
}
