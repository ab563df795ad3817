package com.valteno.creatuaplicacion.global.model;

/**
 * A postal address with coordinates. AndroidCustomAddress wraps an android.location.Address;
 * CustomAddressLatLonImpl keeps plain fields.
 */
public interface CustomAddress {
    long getId();

    String getStreetName();

    String getStreetNumber();

    String getLocalityName();

    String getCityName();

    String getCountryName();

    String getZip();

    /**
     * The address as one line of text, for lists and dialogs.
     */
    String getAsString();

    double getLatitude();

    double getLongitude();

    void setStreetName(String name);

    void setStreetNumber(String number);

    void setLocalityName(String name);

    void setCityName(String name);

    void setCountryName(String name);

    void setZip(String zip);

    void setLatitude(double lat);

    void setLongitude(double lng);

    void setId(long id);
}
