/* Stand-in for the minified JSON library's Gson: hands on to com.google.gson.Gson, reading the minified
   @c_2 field names and (de)serializing the minified JsonObject. */
package d.i.c;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import d.i.c.a.c_2;

public class Gson {

    private final com.google.gson.Gson gson = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                c_2 name = field.getAnnotation(c_2.class);
                return name != null ? name.value() : field.getName();
            })
            .registerTypeHierarchyAdapter(JsonObject.class, new JsonObjectAdapter())
            .create();

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    private static final class JsonObjectAdapter implements JsonSerializer<JsonObject>, JsonDeserializer<JsonObject> {

        @Override
        public JsonElement serialize(JsonObject src, Type typeOfSrc, JsonSerializationContext context) {
            return src.tree;
        }

        @Override
        public JsonObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            com.google.gson.JsonObject tree = json.getAsJsonObject();
            return typeOfT == x.class ? new x(tree) : new JsonObject(tree);
        }
    }
}
