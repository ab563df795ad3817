/*
 * Produces Family models from the family entries of this response by delegating each conversion to
 * the entry itself.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.FamilyApiEntry;
import com.valteno.creatuaplicacion.global.model.Family;

import java.util.ArrayList;
import java.util.List;

public class FamiliesApiResponse extends GenericApiResponse {
	
	List<FamilyApiEntry> familias;
	
	public List<Family> parseFamilies(){
		List<Family> familiesTmps = new ArrayList<Family>();
		
		// Null means no families arrived; the caller still gets an empty list it can add to.
		if(this.familias == null)
			return familiesTmps;
		
		for(FamilyApiEntry familyApiEntry : familias){
			familiesTmps.add(familyApiEntry.parseFamily());
		}
		
		return familiesTmps;
	}

}
