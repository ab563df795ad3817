package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An online-shop order. status is the backend's payment state: 1 pending, 2 paid (completed),
 * 3 cancelled.
 */
public class Order {
    public static final int STATUS_CANCELLED = 3;

    long id;
    User user;
    long addressId;
    long portageId;
    String observations;
    List<OrderLine> lines;
    int status;
    boolean completed;
    float orderImport;
    String creationDate;
    String paymentDate;
    String deliveryDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public long getPortageId() {
        return portageId;
    }

    public void setPortageId(long portageId) {
        this.portageId = portageId;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    /**
     * Never null: an unset list comes back empty.
     */
    public List<OrderLine> getLines() {
        if (lines == null) {
            lines = new ArrayList<>();
        }
        return lines;
    }

    public void setLines(List<OrderLine> lines) {
        this.lines = lines;
    }

    public void addLine(OrderLine line) {
        getLines().add(line);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isCancelled() {
        return status == STATUS_CANCELLED;
    }

    public void setOrderImport(float orderImport) {
        this.orderImport = orderImport;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    /**
     * The lines' unit prices times their quantities, plus the portage's price with taxes. The
     * portage is free when it sets a free-delivery amount above 0 and the lines reach it. A null
     * portage adds nothing. For example, lines worth 30 with a portage of 5 free from 50 give 35.
     */
    public float calculatePriceWithPortages(Portage portage) {
        float total = 0;
        for (OrderLine line : getLines()) {
            total += line.getPrice() * line.getQuantity();
        }

        if (portage == null) {
            return total;
        }

        boolean freeDelivery = portage.getFreeDeliveryFrom() > 0 && total >= portage.getFreeDeliveryFrom();
        return freeDelivery ? total : total + portage.getPricePlusTaxes();
    }
}
