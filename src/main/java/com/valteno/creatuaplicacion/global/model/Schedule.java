/*
 * Stores one day's opening hours as text, with a closed flag and an optional second opening and
 * closing pair for a split day; isEmpty looks only at the first pair.
 */
package com.valteno.creatuaplicacion.global.model;

public class Schedule {

    private String daySchedule = "";

    /**
     * Any positive value counts as closed in isClosed; 0 and negative values count as open.
     */
    private int closed = 0;
    private String opening = "";
    private String closing = "";

    private boolean splitSchedule = false;
    private String opening2 = "";
    private String closing2 = "";

    public String getDaySchedule() {
        return daySchedule;
    }

    public void setDaySchedule(String daySchedule) {
        this.daySchedule = daySchedule;
    }

    public int getClosed() {
        return closed;
    }

    public boolean isClosed(){
        return closed > 0;
    }

    public void setClosed(int closed) {
        this.closed = closed;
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

    public boolean isSplitSchedule() {
        return splitSchedule;
    }

    public void setSplitSchedule(boolean splitSchedule) {
        this.splitSchedule = splitSchedule;
    }

    public String getOpening2() {
        return opening2;
    }

    public void setOpening2(String opening2) {
        this.opening2 = opening2;
    }

    public String getClosing2() {
        return closing2;
    }

    public void setClosing2(String closing2) {
        this.closing2 = closing2;
    }

    /**
     * Empty when both first-pair times are null, or both are "". Opening null with closing "" is
     * not empty, and the second pair is never checked.
     */
    public boolean isEmpty(){
        if(opening == null && closing == null){
            return true;
        }

        return (opening != null && opening.isEmpty()) && (closing != null && closing.isEmpty());
    }
}
