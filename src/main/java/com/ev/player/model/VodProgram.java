package com.ev.player.model;

/** A film or episode of the app's catalogue. */
public class VodProgram {
}
