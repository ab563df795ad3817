/*
 * Converts the offer entries of this response into Offer models, leaving the per-item conversion
 * to each entry.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.OffersApiEntry;
import com.valteno.creatuaplicacion.global.model.Offer;

import java.util.ArrayList;
import java.util.List;

public class OffersApiResponse extends GenericApiResponse {
	
	List<OffersApiEntry> ofertas;

	public List<Offer> parseOffers(){
		List<Offer> offersTmps = new ArrayList<Offer>();
		
		// Null becomes an empty result rather than being passed on, so the loop below needs no
		// check.
		if(ofertas == null)
			return offersTmps;
		
		for(OffersApiEntry offerApiEntry : ofertas){
			offersTmps.add(offerApiEntry.parseOffer());
		}
		
		return offersTmps;
	}

}
