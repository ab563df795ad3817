package com.valteno.creatuaplicacion.global.fcm;

/**
 * A received push message: whether it carries data, and its data fields by key.
 */
public interface AbsPushMessage {

    void setHasData(boolean hasData);

    boolean hasData();

    int getType();

    void setType(int type);

    boolean contains(String key);

    void setData(String key, String value);

    String getData(String key);

}
