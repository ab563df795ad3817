package com.valteno.creatuaplicacion.global.util;

import android.text.TextUtils;

import java.util.List;

public class StringUtil {

    /**
     * Joins the items with the separator between each two, e.g. ("\n", [a, b]) gives "a\nb". An
     * empty list gives "".
     */
    public static String join(String separator, List<String> items) {
        return TextUtils.join(separator, items);
    }
}
