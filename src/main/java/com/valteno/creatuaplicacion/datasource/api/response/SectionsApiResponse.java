/*
 * Converts section entries into Section models; unlike most responses here it declares no
 * superclass.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.SectionApiEntry;
import com.valteno.creatuaplicacion.global.model.Section;

import java.util.ArrayList;
import java.util.List;

public class SectionsApiResponse {

	List<SectionApiEntry> secciones;

	public List<Section> parseSections() {
		List<Section> sectionTmps = new ArrayList<Section>();

		// A null list gives an empty result; the loop below needs no braces because its body is
		// one statement.
		if (this.secciones == null)
			return sectionTmps;

		for (SectionApiEntry sectionApiEntry : this.secciones)
			sectionTmps.add(sectionApiEntry.parseSection());

		return sectionTmps;
	}

	
	

}
