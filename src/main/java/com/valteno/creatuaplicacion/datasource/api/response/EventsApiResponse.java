/*
 * Converts each event entry in this response into an Event model, one for one and in list order.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.EventApiEntry;
import com.valteno.creatuaplicacion.global.model.Event;

import java.util.ArrayList;
import java.util.List;

public class EventsApiResponse extends GenericApiResponse {
	
	List<EventApiEntry> eventos;
	
	public List<Event> parseEvents(){
		List<Event> eventsTmps = new ArrayList<Event>();
		
		// A missing event list gives an empty, modifiable list, never null.
		if(eventos == null)
			return eventsTmps;
		
		
		for(EventApiEntry eventApiEntry : eventos){
			eventsTmps.add(eventApiEntry.parseEvent());
		}
		
		return eventsTmps;
	}

}
