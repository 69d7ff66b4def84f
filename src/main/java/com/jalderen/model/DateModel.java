package com.jalderen.model;

/**
 * One day of the catch-up: its date as the server names it (also the key of that day's programmes)
 * and its weekday.
 */
public class DateModel {

    public String date;
    public String w;

    public String getDate() {
        return date;
    }

    public String getW() {
        return w;
    }
}
