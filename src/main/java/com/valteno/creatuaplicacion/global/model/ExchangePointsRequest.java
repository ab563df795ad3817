/*
 * Carries a points exchange: a code, a number of points kept as text, and the user that setUser
 * attaches later. getNumberOfPointsAsInt turns the text into an int for arithmetic, and hasCode
 * and hasNumberOfPoints test for non-empty input.
 */
package com.valteno.creatuaplicacion.global.model;

public class ExchangePointsRequest {
	User user;
	String code;
	String numberOfPoints;

	public ExchangePointsRequest(String code, String numberOfPoints){
		this.code = code;
		this.numberOfPoints = numberOfPoints;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getNumberOfPoints() {
		return numberOfPoints;
	}

	/**
	 * Integer.parseInt throws NumberFormatException on null as well as on text such as "12a", so
	 * both cases give 0 here, while "25" gives 25.
	 */
	public int getNumberOfPointsAsInt(){
		try{
			return Integer.parseInt(numberOfPoints);
		}catch (NumberFormatException ex){
			return 0;
		}
	}

	public void setNumberOfPoints(String numberOfPoints) {
		this.numberOfPoints = numberOfPoints;
	}

	public boolean hasCode() {
		return code != null && code.length() > 0;
	}

	public boolean hasNumberOfPoints() {
		return numberOfPoints != null && numberOfPoints.length() > 0;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public User getUser() {
		return this.user;
	}
}
