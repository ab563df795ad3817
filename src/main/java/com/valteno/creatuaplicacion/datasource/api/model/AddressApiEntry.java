/*
 * Converts one address record with Spanish-named fields into a CustomAddress and builds the city
 * text from locality and province. The coordinates start at 0,0 because the record has no position
 * fields.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.domain.CustomAddressLatLonImpl;
import com.valteno.creatuaplicacion.global.model.CustomAddress;

class AddressApiEntry {

    long id;
    String localidad;
    String pais;
    String nombrecontacto;
    String direccion;
    String telefonocontacto;
    String cp;
    String provincia;
    int eliminada;

    public CustomAddress parseAddress() {
        CustomAddress mAddress = new CustomAddressLatLonImpl(0,0);
        mAddress.setId(id);
        mAddress.setStreetName(direccion);
        mAddress.setZip(cp);
        mAddress.setLocalityName(localidad);
        // The city text repeats the locality, adding the province after a comma when both values
        // are present.
        mAddress.setCityName(parseCityAndProvinceFields());
        mAddress.setCountryName(pais);
        return mAddress;
    }

    protected String parseCityAndProvinceFields(){
        String city;
        // Both values must be non-null and non-empty. For example, localidad "Getafe" with
        // provincia "Madrid" gives "Getafe, Madrid", an empty provincia gives "Getafe", and a null
        // localidad gives null.
        if ((localidad != null && provincia != null) && (!localidad.isEmpty() && !provincia.isEmpty())) {
            city = String.format("%s, %s", localidad, provincia);
        } else {
            city = localidad;
        }
        return city;
    }
}
