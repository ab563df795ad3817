/*
 * Holds one shipping rate: a weight band, prices with and without taxes, a free-delivery threshold
 * and a tariff type. It turns the taxed price into display text by first checking whether that
 * price has a fractional part.
 */
package com.valteno.creatuaplicacion.global.model;

public class Portage {
    long id;
    String name;
    float minWeightKg;
    float maxWeightKg;
    float priceWithoutTaxes;
    float pricePlusTaxes;
    float freeDeliveryFrom;
    String tariffType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getMinWeightKg() {
        return minWeightKg;
    }

    public void setMinWeightKg(float minWeightKg) {
        this.minWeightKg = minWeightKg;
    }

    public float getMaxWeightKg() {
        return maxWeightKg;
    }

    public void setMaxWeightKg(float maxWeightKg) {
        this.maxWeightKg = maxWeightKg;
    }

    public float getPriceWithoutTaxes() {
        return priceWithoutTaxes;
    }

    public void setPriceWithoutTaxes(float priceWithoutTaxes) {
        this.priceWithoutTaxes = priceWithoutTaxes;
    }

    public float getPricePlusTaxes() {
        return pricePlusTaxes;
    }

    public void setPricePlusTaxes(float pricePlusTaxes) {
        this.pricePlusTaxes = pricePlusTaxes;
    }

    public float getFreeDeliveryFrom() {
        return freeDeliveryFrom;
    }

    public void setFreeDeliveryFrom(float freeDeliveryFrom) {
        this.freeDeliveryFrom = freeDeliveryFrom;
    }

    public String getTariffType() {
        return tariffType;
    }

    public void setTariffType(String tariffType) {
        this.tariffType = tariffType;
    }

    /**
     * Picks the pattern from pricePlusTaxesHasDecimalPart: 4.5 gives "4.50", 5.0 gives "5", and a
     * fractional value at or below zero such as -0.5 gives "0". String.format uses the default
     * locale, so the decimal mark may be a comma.
     */
    public String getFormattedPricePlusTaxes() {
        float n = getPricePlusTaxes();
        if (pricePlusTaxesHasDecimalPart() ) {
            return n > 0 ? String.format("%.2f", n) : "0";
        } else {
            return String.format("%.0f", n);
        }
    }

    /**
     * Subtracts the value truncated toward zero by the int cast: 12.99 leaves about 0.99, so true,
     * while 12.0 leaves 0.
     */
    public boolean pricePlusTaxesHasDecimalPart() {
        return getPricePlusTaxes() - (int) getPricePlusTaxes() != 0;
    }
    
}
