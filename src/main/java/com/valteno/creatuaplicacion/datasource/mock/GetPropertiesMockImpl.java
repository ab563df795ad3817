/*
 * Supplies two fixed properties to a GetProperties listener through onSuccess and ignores the
 * filter argument. createProperty wraps one image path in a one-element CImage list. It gives
 * every property the same description text.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.usecase.get.GetProperties;

import java.util.ArrayList;
import java.util.List;

public class GetPropertiesMockImpl implements GetProperties {

    public static final String IMAGE1 = "https://global-free-classified-ads-s02.r.worldssl.net/user_images/8107757.jpg";
    public static final String IMAGE2 = "http://www.phadke-developers.com/images/projects/tathastu/large/2-bhk-bedroom-apartment-flat-for-sale-in-sangli.jpg";

    /**
     * Relative image paths for the properties built below. Each property gets exactly one of them.
     */
    public static final String PRODUCT1 = "get-image-producto/626/";
    public static final String PRODUCT2 = "get-image-producto/629/";

    @Override
    public void getProperties(PropertyFilter propertyFilter, Listener listener) {
        List<Property> properties = new ArrayList<>();
        properties.add(createProperty(1, "Ático en el centro", PRODUCT1, 560000));
        properties.add(createProperty(2, "Piso en la playa", PRODUCT2, 190000));
        listener.onSuccess(properties);
    }

    /**
     * The image list is built first, so the property receives exactly one CImage whose path is the
     * given string. In both calls that string is a relative path, not a full address.
     */
    private Property createProperty(int id, String title, String imageUrl, float price) {
        List<CImage> images = new ArrayList<>();
        CImage image = new CImage();
        image.setPath(imageUrl);
        images.add(image);

        Property property = new Property();
        property.setId(id);
        property.setTitle(title);
        property.setImages(images);
        property.setPrice(price);
        property.setDescription("Preciosa propiedad en zona residencial");
        return property;
    }

}
