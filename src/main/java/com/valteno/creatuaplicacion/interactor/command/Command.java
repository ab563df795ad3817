package com.valteno.creatuaplicacion.interactor.command;

/**
 * An action handed to a view component, which runs it later (e.g. when a button is tapped).
 */
public interface Command {

    void execute();

}
