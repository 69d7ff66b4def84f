package com.calvemex.android.model;

/** A labelled value of a programme's detail (a tag): its key and the name shown. */
public class KeyName {
    public String key;
    public String name;
}
