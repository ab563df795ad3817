/*
 * Reads and writes the boolean flag for whether the desktop entry has been created.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface IsDesktopEntryCreated {

    boolean isDesktopEntryCreated();

    void setDesktopEntryCreated(boolean value);

}
