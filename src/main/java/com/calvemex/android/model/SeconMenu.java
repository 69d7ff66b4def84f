package com.calvemex.android.model;

/** An entry of a second-level menu. */
public class SeconMenu {
}
