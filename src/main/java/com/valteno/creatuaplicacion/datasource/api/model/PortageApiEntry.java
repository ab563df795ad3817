/*
 * Copies a rate record into a Portage: name, prices with and without taxes, free-delivery
 * threshold, weight range and tariff type.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Portage;

public class PortageApiEntry {

    long id;
    String nombre;
    float preciosiniva;
    float precioconiva;
    float gratisapartir;
    float raingoinferiorkilos;
    float rangosuperiorkilos;
    String tipotarifa;


    public Portage parsePortage() {

        Portage portage = new Portage();

        portage.setId(id);
        portage.setName(nombre);
        portage.setFreeDeliveryFrom(gratisapartir);
        portage.setPriceWithoutTaxes(preciosiniva);
        portage.setPricePlusTaxes(precioconiva);
        // raingoinferiorkilos sets the lower weight bound and rangosuperiorkilos the upper one; no
        // check orders them, so the Portage gets both as received.
        portage.setMinWeightKg(raingoinferiorkilos);
        portage.setMaxWeightKg(rangosuperiorkilos);
        portage.setTariffType(tipotarifa);

        return portage;
    }
}
