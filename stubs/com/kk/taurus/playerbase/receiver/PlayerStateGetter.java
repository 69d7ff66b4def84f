/* Stand-in for playerbase's PlayerStateGetter (library not served as a jar): what a receiver may read of the player. */
package com.kk.taurus.playerbase.receiver;

public interface PlayerStateGetter {
    int getState();

    int getCurrentPosition();

    int getDuration();

    boolean isBuffering();
}
