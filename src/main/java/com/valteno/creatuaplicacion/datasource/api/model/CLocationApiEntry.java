/*
 * Copies one location record into a CLocation field by field: name, short and full address,
 * postcode, locality, province, zone, contact details, coordinates and a colour string. Nothing is
 * computed or checked along the way.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.CLocation;

class CLocationApiEntry {

    long id;
    float latitud;
    float longitud;
    String direccion;
    String direccioncompleta;
    String cp;
    String localidad;
    String provincia;
    String nombrezona;
    String nombre;
    String telefono;
    String mail;
    String web;
    String color;

    public CLocation parseCLocation() {
        CLocation mCLocation = new CLocation();
        mCLocation.setId(id);
        mCLocation.setName(nombre);
        mCLocation.setAddress(direccion);
        mCLocation.setExtAddress(direccioncompleta);
        mCLocation.setZipCode(cp);
        mCLocation.setLocality(localidad);
        mCLocation.setLatitude(latitud);
        mCLocation.setLongitude(longitud);
        mCLocation.setProvince(provincia);
        mCLocation.setZoneName(nombrezona);
        mCLocation.setEmail(mail);
        mCLocation.setTelephone(telefono);
        mCLocation.setWebsite(web);
        // The colour text goes to the RGB setter unchanged, and its format is not checked here.
        mCLocation.setColorRGB(color);
        return mCLocation;
    }
}
