/*
 * Carries an app id, a section id and a date string as a plain set of fields; nothing here checks
 * or formats them.
 */
package com.valteno.creatuaplicacion.global.model;

public class FreeModulesRequest {
	long appId;
	long sectionId;
	String dateStr;

	public long getAppId() {
		return appId;
	}

	public void setAppId(long appId) {
		this.appId = appId;
	}

	public long getSectionId() {
		return sectionId;
	}

	public void setSectionId(long sectionId) {
		this.sectionId = sectionId;
	}

	public String getDateStr() {
		return dateStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}
}
