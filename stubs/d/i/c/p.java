/* Stand-in for the minified JSON library's Gson (minified name): the same as d.i.c.Gson. */
package d.i.c;

import java.lang.reflect.Type;

public class p extends Gson {

    /** fromJson(String, Type). */
    public <T> T a(String json, Type typeOfT) {
        return fromJson(json, typeOfT);
    }

    /** fromJson(String, Class). */
    public <T> T f(String json, Class<T> classOfT) {
        return fromJson(json, classOfT);
    }

    /** toJson(Object). */
    public String Hb(Object src) {
        return toJson(src);
    }

    /** toJson(JsonElement). */
    public String a(x json) {
        return toJson(json);
    }
}
