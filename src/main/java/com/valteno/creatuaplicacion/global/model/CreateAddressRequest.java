/*
 * Holds the data for adding an address. The constructor fixes the user and the address, which have
 * no setters, and the contact name, telephone and province id are filled in afterwards through
 * setters.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * A new delivery address for the user, with the contact person and the province chosen.
 */
public class CreateAddressRequest {
    User user;
    CustomAddress address;
    String contactName;
    String contactTelephone;
    /**
     * Stays 0 until setProvinceId is called, since the constructor does not take a province.
     */
    long provinceId;

    public CreateAddressRequest(User user, CustomAddress address) {
        this.user = user;
        this.address = address;
    }

    public User getUser() {
        return user;
    }

    public CustomAddress getAddress() {
        return address;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactTelephone() {
        return contactTelephone;
    }

    public void setContactTelephone(String contactTelephone) {
        this.contactTelephone = contactTelephone;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }
}
