package com.jalderen.model;

import com.ev.player.model.VodVideo;

/**
 * A catch-up programme handed to the player; the player reads it as a VodVideo.
 */
public class PBVodVideo extends VodVideo {
}
