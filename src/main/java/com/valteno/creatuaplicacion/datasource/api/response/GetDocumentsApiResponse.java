/*
 * Reads two things from one response: the document entries, which become CDocument models, and a
 * list of ids that is handed back as a copy.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.CDocumentApiEntry;
import com.valteno.creatuaplicacion.global.model.CDocument;

import java.util.ArrayList;
import java.util.List;

public class GetDocumentsApiResponse extends GenericApiResponse {
	
	List<CDocumentApiEntry> documentos;
	/**
	 * Separate from documentos; nothing here relates the ids to the parsed documents.
	 */
	List<Long> idsactivos;
	
	public List<CDocument> parseCDocuments(){
		
		List<CDocument> documentTmps = new ArrayList<CDocument>();
		
		if(documentos == null)
			return documentTmps;
		
		for(CDocumentApiEntry cDocumentApiEntry : documentos){
			documentTmps.add(cDocumentApiEntry.parseCDocument());
		}
		
		return documentTmps;
		
	}

	public List<Long> parseActiveIds() {
		List<Long> ids = new ArrayList<Long>();
		
		// Each method checks its own field for null, so either list may be absent without
		// affecting the other.
		if(idsactivos == null)
			return ids;
		
		// Copies element by element into a new list, so changes the caller makes do not reach the
		// field.
		for(Long aLong : idsactivos){
			ids.add(aLong);
		}
		
		return ids;
	}
}
