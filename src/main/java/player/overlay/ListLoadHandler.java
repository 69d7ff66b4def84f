/*
 * On message 0, reloads the favourites from the activity's database helper and stores them as
 * group 0 of the channel map; other messages are ignored.
 */
package player.overlay;

import android.os.Handler;
import android.os.Message;

import com.live.palyer.MyPlayerActivity;

import java.util.ArrayList;

public class ListLoadHandler extends Handler {

    public final MyPlayerActivity activity;

    public ListLoadHandler(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0) return;
        MyPlayerActivity.setFavoriteListStatic(activity, new ArrayList());
        MyPlayerActivity.setFavoriteListStatic(activity, MyPlayerActivity.getDbHelper(activity).getAll());
        // A null result from the helper is stored as an empty list, so group 0 is never null.
        MyPlayerActivity.getChannelMap(activity).put(0,
                MyPlayerActivity.getFavoriteList(activity) != null
                        ? MyPlayerActivity.getFavoriteList(activity)
                        : new ArrayList<>());
    }
}
