/*
 * Wraps a possibly null string so callers can test for non-empty content and read it as empty
 * rather than null.
 */
package com.valteno.creatuaplicacion.global.util;

public class SString implements ISafeString {

    String str;

    public SString(String s) {
        this.str = s;
    }

    public boolean valid() {
        return (str != null) && (str.length() > 0);
    }

    public String str() {
        return (str != null) ? str : "";
    }

    public String trimmed() {
        return str().trim();
    }
}
