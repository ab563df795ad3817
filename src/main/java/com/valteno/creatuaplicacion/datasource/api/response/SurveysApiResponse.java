/*
 * Maps each survey entry held by this response to a Survey model, one for one and in list order.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.SurveyApiEntry;
import com.valteno.creatuaplicacion.global.model.Survey;

import java.util.ArrayList;
import java.util.List;

public class SurveysApiResponse extends GenericApiResponse {
	
	
	List<SurveyApiEntry> encuestas;
	
	public List<Survey> parseSurveys(){
		
		List<Survey> surveyTmps = new ArrayList<Survey>();
		
		// With no survey list the caller still receives a fresh, modifiable empty list.
		if(encuestas == null)
			return surveyTmps;
		
		for(SurveyApiEntry surveyApiEntry : encuestas){
			surveyTmps.add(surveyApiEntry.parseSurvey());
		}
		
		return surveyTmps;
	}
}
