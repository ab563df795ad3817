/*
 * Contract returning the local path where the given document is downloaded.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.CDocument;

public interface GetDocumentDownloadPath {

    String getDocumentDownloadPath(CDocument document);

}
