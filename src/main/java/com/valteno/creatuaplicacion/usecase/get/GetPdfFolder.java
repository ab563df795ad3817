/*
 * Contract returning the path of the folder that holds PDFs.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface GetPdfFolder {

    String getPdfFolderPath();

}
