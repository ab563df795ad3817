/*
 * Produces a CDocument that is marked as read.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.global.model.CDocument;

public class MarkDocumentAsReadApiResponse extends GenericApiResponse {

	public MarkDocumentAsReadApiResponse() {
	}

	public CDocument parseCDocument(){
		
		// The document carries no data from the response; only its read flag is set, and always to
		// true.
		CDocument tmpCDocument = new CDocument();
		tmpCDocument.setRead(true);
		
		return tmpCDocument;
	}
}
