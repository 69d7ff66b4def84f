package app.service;

import android.content.Context;

import app.util.PrefsStore;

/**
 * The video decoding mode chosen in the video settings: "ruanjie" (software) or "yingjie"
 * (hardware), kept in the app's preferences.
 */
public class DecodeModePrefs {

    public static final String KEY = "decode_mode";

    public static void saveDecodeMode(Context context, String mode) {
        PrefsStore.put(context, KEY, mode);
    }

    public static String loadDecodeMode(Context context) {
        return (String) PrefsStore.get(context, KEY, "ruanjie");
    }
}
