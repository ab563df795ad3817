/*
 * Holds one push's data pairs in a HashMap, plus a flag for whether the message had any data.
 * getData returns an empty string for a missing key, so callers get "" instead of null unless null
 * itself was stored.
 */
package com.valteno.creatuaplicacion.global.fcm;

import java.util.HashMap;
import java.util.Map;

public class PushMessage implements AbsPushMessage {

    Map<String, String> map = new HashMap<>();
    boolean dataAvailable = false;

    @Override
    public void setHasData(boolean hasData) {
        dataAvailable = hasData;
    }

    @Override
    public boolean hasData() {
        return dataAvailable;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void setType(int type) {

    }

    @Override
    public boolean contains(String key) {
        return map.containsKey(key);
    }

    @Override
    public void setData(String key, String value) {
        map.put(key, value);
    }

    @Override
    public String getData(String key) {
        return contains(key) ? map.get(key) : "";
    }
}
