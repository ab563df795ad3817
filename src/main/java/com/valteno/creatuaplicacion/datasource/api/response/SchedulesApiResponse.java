/*
 * Converts the schedule entries of this response into Schedule models, one per entry and in the
 * order received.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.ScheduleApiEntry;
import com.valteno.creatuaplicacion.global.model.Schedule;

import java.util.ArrayList;
import java.util.List;

public class SchedulesApiResponse extends GenericApiResponse {
	
	List<ScheduleApiEntry> horarios;
	
	public List<Schedule> parseSchedules(){
		List<Schedule> scheduleTmps = new ArrayList<Schedule>();
		
		// When the schedule list is absent the method returns an empty, modifiable list rather
		// than null.
		if(horarios == null)
			return scheduleTmps;
		
		for(ScheduleApiEntry scheduleApiEntry : horarios){
			scheduleTmps.add(scheduleApiEntry.parseSchedule());
		}
		
		return scheduleTmps;
	}
	

}
