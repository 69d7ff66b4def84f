package player.overlay.prefs;

import android.content.Context;

import app.util.PrefsStore;

/** The last channel's category and place, kept in the app's preference store. */
public class LocalPrefs {

    public final Context context;

    public LocalPrefs(Context context) {
        this.context = context;
    }

    public void putString(String key, String value) {
        PrefsStore.put(context, key, value);
    }

    public String getString(String key) {
        return (String) PrefsStore.get(context, key, "");
    }
}
