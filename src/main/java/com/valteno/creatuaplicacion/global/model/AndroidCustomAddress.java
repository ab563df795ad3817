/*
 * Adapts an Android Address to the CustomAddress interface, so the app reads and writes address
 * parts through its own names: street maps to thoroughfare, number to subThoroughfare, locality to
 * locality and city to subAdminArea. Text getters pass through safeStr, so callers get "" rather
 * than null. The id lives in this wrapper, not in the Address. The Address is held by reference,
 * so setters change the object passed to the second constructor.
 */
package com.valteno.creatuaplicacion.global.model;

import android.location.Address;

import java.util.Locale;

public class AndroidCustomAddress implements CustomAddress{
    long id;
    Address address;

    /**
     * Starts from an empty Address in the device's default locale, so the getters and setters work
     * before any geocoding result exists.
     */
    public AndroidCustomAddress(){
        address = new Address(Locale.getDefault());
    }

    public AndroidCustomAddress(Address address){
        this.address = address;
    }

    @Override public long getId() { return id; }

    @Override public String getStreetName() { return safeStr(address.getThoroughfare()); }

    @Override public String getStreetNumber() { return safeStr(address.getSubThoroughfare()); }

    @Override public String getLocalityName() { return safeStr(address.getLocality()); }

    @Override public String getCityName() { return safeStr(address.getSubAdminArea()); }

    @Override public String getCountryName() { return safeStr(address.getCountryName()); }

    @Override public String getZip() { return safeStr(address.getPostalCode()); }

    /**
     * Folds null and "" into "", so every text getter returns a non-null value that is safe for
     * isEmpty and equalsIgnoreCase.
     */
    public String safeStr(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }

        return value;
    }

    @Override
    public String getAsString(){
        boolean equal = getCityName().equalsIgnoreCase(getLocalityName());

        StringBuilder sb = new StringBuilder();

        sb.append(getStreetName());
        // Adds the separator only when there is both a street before it and a locality after it.
        sb.append(getLocalityName().isEmpty() || sb.length() == 0 ? "" : ", ");
        sb.append(getLocalityName());

        // Skips the city when it matches the locality ignoring case, so the same name is not shown
        // twice.
        if(!equal){
            sb.append(getCityName().isEmpty() ? "" : ", ");
            sb.append(getCityName());
        }

        return sb.toString();
    }

    @Override public double getLatitude() { return address.getLatitude(); }

    @Override public double getLongitude() { return address.getLongitude(); }

    @Override public void setStreetName(String name) {address.setThoroughfare(name);}

    @Override public void setStreetNumber(String number) {address.setSubThoroughfare(number);}

    @Override public void setLocalityName(String name) {address.setLocality(name);}

    @Override public void setCityName(String name) {address.setSubAdminArea(name);}

    @Override public void setCountryName(String name) {address.setCountryName(name);}

    @Override public void setZip(String zip) {address.setPostalCode(zip);}

    @Override public void setLatitude(double lat) {address.setLatitude(lat);}

    @Override public void setLongitude(double lng) {address.setLongitude(lng);}

    @Override public void setId(long id) {this.id = id;}
}
