/*
 * Wraps a greeting text in a Greeting model; it declares no superclass and answers success by
 * itself.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.global.model.Greeting;

public class GreetingApiResponse {

	String greeting;

	public Greeting parseGreeting() {

		Greeting greeting = new Greeting();

		greeting.setText(this.greeting);

		return greeting;
	}

	/**
	 * True only when greeting is non-null; the result is returned boxed as an Object.
	 */
	public Object isSuccesful() {
		return greeting != null;
	}

	/**
	 * Always empty, whatever the state.
	 */
	public String getErrorMessage() {
		return "";
	}
}
