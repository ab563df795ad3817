/*
 * Contract answering whether a PDF with the given file name exists.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface CheckFile {

    boolean pdfExists(String fileName);

}
