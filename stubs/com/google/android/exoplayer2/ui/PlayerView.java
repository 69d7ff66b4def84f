/* Stand-in for ExoPlayer's PlayerView (library not served as a jar): a plain FrameLayout holding the player it shows. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.i.a.b.Ea;

public class PlayerView extends FrameLayout {
    private Ea player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayer(Ea player) {
        this.player = player;
    }

    public Ea getPlayer() {
        return player;
    }
}
