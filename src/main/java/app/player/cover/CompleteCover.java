package app.player.cover;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.media.receiver.PlayerCover;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.yby.v12.venus.tv.R;

/**
 * Shown when an episode has played to its end; it asks the event handler for the next episode and
 * hides when a new source is set. The group value "complete_show" tells the other covers.
 */
public class CompleteCover extends PlayerCover {

    /** Sent to the event handler when an episode ends. */
    public static final int EVENT_PLAY_NEXT = -102;

    public CompleteCover(Context context) {
        super(context);
        setCoverVisibility(View.GONE);
    }

    @Override
    public View onCreateCoverView(Context context) {
        TextView view = new TextView(context);
        view.setText(R.string.play_complete);
        view.setTextColor(Color.WHITE);
        view.setTextSize(22);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0x99000000);
        return view;
    }

    @Override
    public int getCoverLevel() {
        return coverLevel(3);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                setCoverVisibility(View.VISIBLE);
                getGroupValue().putBoolean("complete_show", true);
                notifyReceiverEvent(EVENT_PLAY_NEXT, null);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                setCoverVisibility(View.GONE);
                getGroupValue().putBoolean("complete_show", false);
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }
}
