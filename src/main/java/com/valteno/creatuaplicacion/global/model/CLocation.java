/*
 * Holds the name, postal details, contact data and coordinates of one of the company's places.
 * getColorRGB turns the stored marker colour into a "#"-prefixed form. The setters store values
 * exactly as given.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * One of the company's other places, drawn as a marker on the location map.
 */
public class CLocation {
    long id;
    String name;
    String address;
    String extAddress;
    String zipCode;
    String locality;
    String province;
    String zoneName;
    /**
     * The coordinates stay 0 until set, and this class does no range check on them.
     */
    double latitude;
    double longitude;
    String email;
    String telephone;
    String website;
    /**
     * The colour is stored raw, exactly as the setter received it. Trimming and adding the '#'
     * only happen when getColorRGB reads it.
     */
    String colorRGB;

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setExtAddress(String extAddress) {
        this.extAddress = extAddress;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * The check trims the colour first, so "   " counts as no colour. getColorRGB would turn that
     * same value into a lone "#", so check this method before reading the colour.
     */
    public boolean hasColorRGB() {
        return colorRGB != null && colorRGB.trim().length() > 0;
    }

    /**
     * The marker colour in the "#123456" form the map expects: a missing '#' is added, so
     * "FF0000" gives "#FF0000". Null stays null.
     */
    public String getColorRGB() {
        if (colorRGB == null) {
            return null;
        }
        // The value is trimmed before the '#' test, so " #00FF00 " gives "#00FF00". A '#' is added
        // only when the first character is not one.
        String color = colorRGB.trim();
        return color.startsWith("#") ? color : "#" + color;
    }

    public void setColorRGB(String colorRGB) {
        this.colorRGB = colorRGB;
    }
}
