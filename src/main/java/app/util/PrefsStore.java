/*
 * Stores values in one private SharedPreferences file. put picks the typed setter from the value's
 * runtime class, and get picks the typed getter from the default's class, so a key must be read
 * with the same type it was written with, or SharedPreferences throws ClassCastException. The
 * String and List helpers use the application context; lists are stored as Gson JSON strings.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's saved settings and caches, in SharedPreferences. get and put keep the type of the
 * default value or of the value given.
 */
public class PrefsStore {

    public static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Anything that is not an Integer, Boolean, Long or Float is stored as its String.valueOf
     * text; a null value is saved as the text "null".
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory copy at once and writes the file in the background.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null default or a String default ends here, and the result is cast to String.
        return sp.getString(key, (String) defaultValue);
    }

    public static void putString(String key, String value) {
        put(MyApplication.getInstance(), key, value);
    }

    public static String getString(String key, String defaultValue) {
        return (String) get(MyApplication.getInstance(), key, defaultValue);
    }

    public static <T> void putList(String key, List<T> list) {
        putString(key, new Gson().toJson(list));
    }

    /**
     * An empty string means nothing was saved, so a new empty list is returned.
     */
    public static <T> List<T> getList(String key, Class<T> type) {
        String json = getString(key, "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        // getParameterized builds the List of type for Gson, so elements come back as that class
        // rather than as generic maps.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }
}
