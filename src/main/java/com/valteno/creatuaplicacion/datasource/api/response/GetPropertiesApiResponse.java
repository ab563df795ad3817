/*
 * Converts the property entries in this response to Property models, one per entry and in their
 * original order.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.PropertyApiEntry;
import com.valteno.creatuaplicacion.global.model.Property;

import java.util.ArrayList;
import java.util.List;

public class GetPropertiesApiResponse extends GenericApiResponse {

	List<PropertyApiEntry> pisos;

	public List<Property> parseProperties() {

		List<Property> properties = new ArrayList<Property>();

		// Null becomes an empty, modifiable list, so callers never need their own null check.
		if (pisos == null)
			return properties;

		for (PropertyApiEntry propertyApiEntry : pisos) {
			properties.add(propertyApiEntry.parseProperty());
		}

		return properties;
	}
}
