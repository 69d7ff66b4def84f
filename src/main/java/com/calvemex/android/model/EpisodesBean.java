package com.calvemex.android.model;

/** An episode of a series: its play index and name. */
public class EpisodesBean {
    public String title;
    public String name;
}
