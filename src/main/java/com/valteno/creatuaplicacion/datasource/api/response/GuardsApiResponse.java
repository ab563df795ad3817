/*
 * Converts the guard entries of this response into Guard models, keeping one model per entry and
 * the entries' order.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.GuardApiEntry;
import com.valteno.creatuaplicacion.global.model.Guard;

import java.util.ArrayList;
import java.util.List;

public class GuardsApiResponse extends GenericApiResponse {
	
	List<GuardApiEntry> guardias;
	
	public List<Guard> parseGuards(){
		List<Guard> guardTmps = new ArrayList<Guard>();
		
		// A missing list gives an empty, modifiable list instead of null.
		if(guardias == null)
			return guardTmps;
		
		for(GuardApiEntry guardApiEntry : guardias){
			guardTmps.add(guardApiEntry.parseGuard());
		}
		
		return guardTmps;
	}
}
