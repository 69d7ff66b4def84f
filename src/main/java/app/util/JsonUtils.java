package app.util;

import com.google.gson.Gson;

/** JSON text to objects, with Gson. */
public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
