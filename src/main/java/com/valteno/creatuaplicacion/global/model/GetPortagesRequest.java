package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks which portages apply to a cart sent to one of the user's addresses.
 */
public class GetPortagesRequest {
    User user;
    long addressId;
    List<OrderLine> lines = new ArrayList<>();

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public List<OrderLine> getLines() {
        return lines;
    }

    public void addLine(OrderLine line) {
        lines.add(line);
    }
}
