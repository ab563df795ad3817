/*
 * Stores one guard entry: a user id, start and end dates, phone, observations, and up to two
 * opening and closing intervals. Text fields start as "", so a new Guard reports no intervals and
 * no observations. setHorario copies all four interval times from a Schedule at once, and the has*
 * methods decide how many intervals are shown.
 */
package com.valteno.creatuaplicacion.global.model;

public class Guard {

	/**
	 * -1 marks a guard whose id has not been set.
	 */
	private long id = -1;
	private long user;
	private String startDate = "";
	private String endDate = "";
	private String telephone = "";
	private String observations = "";
	private String opening = "";
	private String closing = "";
	private String opening2 = "";
	private String closing2 = "";

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	/**
	 * Sets the value that getEndDate returns.
	 */
	public void setFechFin(String endDate) {
		this.endDate = endDate;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getObservations() {
		return observations;
	}

	public void setObservations(String observations) {
		this.observations = observations;
	}

	public String getOpening() {
		return opening;
	}

	public void setOpening(String opening) {
		this.opening = opening;
	}

	public String getClosing() {
		return closing;
	}

	public void setClosing(String closing) {
		this.closing = closing;
	}

	public String getCierreP() {
		return closing2;
	}

	public void setCierreP(String closing2) {
		this.closing2 = closing2;
	}

	public String getAperturaP() {
		return opening2;
	}

	public void setAperturaP(String opening2) {
		this.opening2 = opening2;
	}

	/**
	 * Overwrites all four times, including empty or null values from the schedule, so a second
	 * interval left over from earlier is cleared when the schedule has none.
	 */
	public void setHorario(Schedule schedule){
		opening = schedule.getOpening();
		closing = schedule.getClosing();
		opening2 = schedule.getOpening2();
		closing2 = schedule.getClosing2();
	}

	public boolean hasObservations() {
		return observations != null && observations.length() > 0;
	}

	public boolean hasOpening(){
		return opening != null && opening.length() > 0;
	}

	public boolean hasClosing(){
		return closing != null && closing.length() > 0;
	}

	public boolean hasOpening2(){
		return opening2 != null && opening2.length() > 0;
	}

	public boolean hasClosing2(){
		return closing2 != null && closing2.length() > 0;
	}

	public boolean hasOneDateInterval() {
		return hasOpening() && hasClosing();
	}

	/**
	 * Needs all four times, so any guard for which this is true also has hasOneDateInterval true;
	 * opening2 and closing2 without the first pair give false.
	 */
	public boolean hasTwoDateIntervals() {
		return hasOpening() && hasClosing() && hasOpening2() && hasClosing2();
	}
}
