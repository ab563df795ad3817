/*
 * Holds a user's account, contact and device data as a plain bean. Its has-checks treat null and
 * empty text alike, and its map of custom form fields starts out empty.
 */
package com.valteno.creatuaplicacion.global.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The app user, logged or anonymous. A fresh User has id and appId 0 and null text fields.
 */
public class User {
    /**
     * The id is a primitive, so an unset id reads as 0 rather than null, and hasId relies on that.
     */
    long id;
    long appId;
    String email;
    String password;
    String name;
    String surname;
    String telephone;
    String address;
    String zipCode;
    String city;
    String province;
    String country;
    String gcmToken;
    String deviceId;
    String imagePath;
    /**
     * Custom registration fields, name to value. Sent as a form field map, so never null.
     */
    Map<String, String> customFieldValues = new HashMap<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Ids start at 1, so 0 (the default) means the server has not given one yet.
     */
    public boolean hasId() {
        // A negative id also counts as none, since only values above 0 pass.
        return id > 0;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Null and empty are both treated as missing, so "" counts as no email. hasName, hasSurname
     * and hasImage follow the same rule.
     */
    public boolean hasEmail() {
        return email != null && email.length() > 0;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * As in hasEmail, an empty password counts as none.
     */
    public boolean hasPassword() {
        return password != null && password.length() > 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean hasName() {
        return name != null && name.length() > 0;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public boolean hasSurname() {
        return surname != null && surname.length() > 0;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getGcmToken() {
        return gcmToken;
    }

    public void setGcmToken(String gcmToken) {
        this.gcmToken = gcmToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean hasImage() {
        return imagePath != null && imagePath.length() > 0;
    }

    public Map<String, String> getCustomFieldValues() {
        // Returns the map itself, not a copy, so changes made through it change this user.
        return customFieldValues;
    }

    /**
     * A second value for the same name replaces the first.
     */
    public void putCustomFieldValue(String name, String value) {
        // HashMap accepts a null name or value, so either is stored as given.
        customFieldValues.put(name, value);
    }
}
