/*
 * Converts one property listing into a Property. parseProperty copies the scalar fields, joins
 * both extras lists into single strings with parseExtras, and sets one boolean per known feature
 * by exact name lookup in extras through hasExtra. It builds the image list with parseCImages,
 * which passes each picture to PictureApiEntry.parsePicture. Null lists are treated as empty: they
 * give an empty string, false flags or an empty image list.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.global.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PropertyApiEntry {

    long id;
    String titulo;
    String descripcion;
    int habitaciones;
    int banos;
    int metroscuadrados;
    String certificado;
    int certificadoactivo;
    float latitud;
    float longitud;
    String localidad;
    String provincia;
    float preciototal;
    String telefono;
    String ubicacion;
    int estado;

    /**
     * extras is both joined into a string and searched by hasExtra, while otrosextras is only
     * joined.
     */
    List<String> extras;
    List<String> otrosextras;
    int mostrardireccionexacta;
    int tipoinmueble;
    int tipovivienda;
    int tiponegocio;

    List<PictureApiEntry> images;


    public Property parseProperty() {

        Property property = new Property();

        property.setId(this.id);
        property.setTitle(this.titulo);
        property.setDescription(this.descripcion);
        property.setNumberOfRooms(this.habitaciones);
        property.setNumberOfBathrooms(this.banos);
        property.setSurface(this.metroscuadrados);
        property.setCertificate(this.certificado);
        property.setCertificateStatus(this.certificadoactivo);
        property.setLatitude(this.latitud);
        property.setLongitude(this.longitud);
        property.setLocality(this.localidad);
        property.setProvince(this.provincia);
        property.setPrice(this.preciototal);
        property.setTelephone(this.telefono);
        property.setLocationStr(this.ubicacion);
        property.setStatus(this.estado);
        // Any positive value sets the flag true; 0 or a negative value sets it false.
        property.setShowExactLocation(mostrardireccionexacta > 0);

        // Each list becomes a single string; for the list Patio, Terraza, parseExtras hands both
        // items and a comma separator to StringUtil.join.
        property.setExtras(parseExtras(this.extras));
        property.setMoreExtras(parseExtras(this.otrosextras));
        // The flags that the detail reads, each from its extra's name in the list.
        property.setHasElevator(hasExtra("Ascensor"));
        property.setHasStorageRoom(hasExtra("Trastero"));
        property.setHasCommunityParking(hasExtra("Parking comunitario"));
        property.setHasPrivateParking(hasExtra("Parking privado"));
        property.setHasLaundry(hasExtra("Lavadero"));
        property.setHasHomeAppliances(hasExtra("Electrodomésticos"));
        property.setHasFurniture(hasExtra("Amueblado"));
        property.setHasNoFurniture(hasExtra("Sin amueblar"));
        property.setHasHeating(hasExtra("Calefacción"));
        property.setHasCooling(hasExtra("Aire acondicionado"));
        property.setHasCourtyard(hasExtra("Patio"));
        property.setHasBalcony(hasExtra("Balcón"));
        property.setHasCommunityZone(hasExtra("Zona comunitaria"));
        property.setHasTerrace(hasExtra("Terraza"));
        property.setHasCommunityPool(hasExtra("Piscina comunitaria"));
        property.setHasPrivatePool(hasExtra("Piscina privada"));
        property.setHasGarden(hasExtra("Jardín"));

        property.setPropertyType(tipoinmueble);
        property.setHomeType(tipovivienda);
        property.setBusinessType(tiponegocio);

        property.setImages(parseCImages());

        return property;
    }

    /**
     * Public and rebuilt on each call: it returns a fresh list with one CImage per PictureApiEntry
     * in the same order, or an empty list when images is null.
     */
    public List<CImage> parseCImages() {
        List<CImage> cimages = new ArrayList<>();

        if (this.images == null) {
            return cimages;
        }

        for (PictureApiEntry entry : this.images) {
            cimages.add(entry.parsePicture());
        }

        return cimages;
    }

    /**
     * Matching uses List.contains, so it is exact and sensitive to case and accents: with extras
     * holding Ascensor and patio, "Ascensor" gives true but "Patio" gives false. Only extras is
     * searched, never otrosextras, and a null list gives false for every name.
     */
    boolean hasExtra(String name) {
        return this.extras != null && this.extras.contains(name);
    }

    /**
     * Takes the list as a parameter rather than reading a field, so the same code serves both
     * extras and otrosextras; null returns the empty string before StringUtil.join is reached.
     */
    public String parseExtras(List<String> extras) {

        if (extras  == null) {
            return "";
        }
        return StringUtil.join(",",  extras);
    }
}
