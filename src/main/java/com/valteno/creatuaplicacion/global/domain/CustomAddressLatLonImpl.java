/*
 * Holds an address built from a latitude/longitude pair, with the other fields filled in later
 * through setters. The constructor sets only the coordinates, so id stays 0 and the text fields
 * stay null until they are set. The street number is not stored: its getter returns an empty
 * string and its setter discards the value.
 */
package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.global.model.CustomAddress;

public class CustomAddressLatLonImpl implements CustomAddress {
    double lat;
    double lon;

    long id;

    String streetName;
    String localityName;
    String cityName;
    String country;
    String zipCode;

    public CustomAddressLatLonImpl(double lat, double lon){
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public String getStreetName() {
        return this.streetName;
    }

    @Override
    public String getStreetNumber() {
        // This is always empty, whatever was passed to setStreetNumber.
        return "";
    }

    @Override
    public String getLocalityName() {
        return this.localityName;
    }

    @Override
    public String getCityName() {
        return this.cityName;
    }

    @Override
    public String getCountryName() {
        return this.country;
    }

    @Override
    public String getZip() {
        return this.zipCode;
    }

    @Override
    public String getAsString() {
        // Only street, zip and city are used, and unset fields print as "null". For example, with
        // only the street set to "Main" the result is "Main - null null".
        return String.format("%s - %s %s", getStreetName(), getZip(), getCityName());
    }

    @Override
    public double getLatitude() {
        return this.lat;
    }

    @Override
    public double getLongitude() {
        return this.lon;
    }

    @Override
    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    /**
     * The argument is ignored, so getStreetNumber keeps returning an empty string.
     */
    @Override
    public void setStreetNumber(String streetNumber) {

    }

    @Override
    public void setLocalityName(String localityName) {
        this.localityName = localityName;
    }

    @Override
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public void setCountryName(String country) {
        this.country = country;
    }

    @Override
    public void setZip(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public void setLatitude(double lat) {
        this.lat = lat;
    }

    @Override
    public void setLongitude(double lon) {
        this.lon = lon;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }



}
