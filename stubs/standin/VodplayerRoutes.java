/*
 * The stand-in server's routes of the film and series detail: the detail by id (GET
 * /api14/vod/detail?id=), the same detail through the control path (POST /control/<time>, real path
 * "G" in the X-Encrypted-Data header, the programme in the body's "sid"), and the episodes' media.
 * A programme is one of the data file's, or a film the category page lists (CategoryRoutes), made
 * from its list entry.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class VodplayerRoutes implements StandInServer.Routes {

    @Override
    public boolean handle(StandInServer.Call call) throws IOException {
        JsonObject vod = call.data.getAsJsonObject("vodplayer");
        if (call.path.equals("/api14/vod/detail")) {
            answer(call, vod, call.params.get("id"));
            return true;
        }
        if (call.path.startsWith("/control/") && "G".equals(realPath(call))) {
            JsonElement sid = JsonParser.parseString(call.body).getAsJsonObject().get("sid");
            answer(call, vod, sid == null ? null : sid.getAsString());
            return true;
        }
        if (call.path.startsWith("/vod/media/")) {
            call.bytes(200, ("stand-in media " + call.path + "\n").getBytes(StandardCharsets.UTF_8));
            return true;
        }
        return false;
    }

    /** The header holds the Base64 of {"realPath":..,"utctime":..} (the device's encoding is none here). */
    static String realPath(StandInServer.Call call) {
        String head = call.header("X-Encrypted-Data");
        if (head == null) {
            return null;
        }
        try {
            String json = new String(Base64.getDecoder().decode(head.trim()), StandardCharsets.UTF_8);
            JsonElement path = JsonParser.parseString(json).getAsJsonObject().get("realPath");
            return path == null ? null : path.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void answer(StandInServer.Call call, JsonObject vod, String id) throws IOException {
        JsonObject programme = find(vod, id);
        if (programme == null) {
            programme = categoryFilm(call.data.getAsJsonObject("category"), call.base, id);
        }
        if (programme == null) {
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 1);
            reply.addProperty("msg", "no programme " + id);
            call.json(404, reply.toString());
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", detail(vod, programme, call.base));
        call.json(200, reply.toString());
    }

    private static JsonObject find(JsonObject vod, String id) {
        for (JsonElement element : vod.getAsJsonArray("programmes")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A film of the category page (id: its left category's id * 1000 + k) as a programme, or null. */
    private static JsonObject categoryFilm(JsonObject category, String base, String id) {
        for (JsonElement type : category.getAsJsonArray("classes")) {
            for (JsonElement left : type.getAsJsonObject().getAsJsonArray("left")) {
                for (JsonElement film : CategoryRoutes.films(base, type.getAsJsonObject(), left.getAsJsonObject())) {
                    if (film.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return programme(type.getAsJsonObject(), left.getAsJsonObject(), film.getAsJsonObject());
                    }
                }
            }
        }
        return null;
    }

    /**
     * Name (before the list's "&" tags), score (grade), type (its left category), area and year (its
     * Region and Year options), an intro of its options, and one episode or the count of its "Ep N".
     */
    private static JsonObject programme(JsonObject type, JsonObject left, JsonObject film) {
        JsonObject programme = new JsonObject();
        programme.add("id", film.get("id"));
        programme.addProperty("name", film.get("name").getAsString().split("&")[0]);
        programme.add("score", film.get("grade"));
        programme.add("type", left.get("name"));
        StringBuilder intro = new StringBuilder(left.get("name").getAsString());
        for (JsonElement column : type.getAsJsonArray("filters")) {
            int key = column.getAsJsonObject().get("id").getAsInt() - 1;
            for (JsonElement option : column.getAsJsonObject().getAsJsonArray("list")) {
                if (option.getAsJsonObject().get("id").equals(film.get(CategoryRoutes.FILTER_KEYS[key]))) {
                    String name = option.getAsJsonObject().get("name").getAsString();
                    programme.addProperty(new String[]{"area", "genre", "year", "subtitles", "language"}[key], name);
                    intro.append(", ").append(column.getAsJsonObject().get("name").getAsString()).append(": ").append(name);
                }
            }
        }
        String status = film.get("updatestatus").getAsString();
        programme.addProperty("intro", intro + (status.isEmpty() ? "." : ", " + status + "."));
        programme.addProperty("episodes", StandInServer.parseInt(status.replace("Ep ", ""), 1));
        return programme;
    }

    private static JsonObject detail(JsonObject vod, JsonObject programme, String base) {
        String id = programme.get("id").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        for (String key : new String[]{"name", "score", "year", "area", "type", "actor", "intro"}) {
            data.add(key, programme.get(key));
        }
        data.addProperty("logo", base + "/files/poster_" + id + ".png");
        data.addProperty("bigimg", base + "/files/backdrop_" + id + ".png");
        int count = programme.get("episodes").getAsInt();
        data.add("list", episodes(base, id, count, "routine"));
        if (programme.has("fast") && programme.get("fast").getAsBoolean()) {
            data.add("fastlist", episodes(base, id, count, "fast"));
        }
        JsonArray recommend = new JsonArray();
        for (JsonElement element : vod.getAsJsonArray("programmes")) {
            JsonObject other = element.getAsJsonObject();
            if (!other.get("id").getAsString().equals(id)) {
                JsonObject bean = new JsonObject();
                bean.add("id", other.get("id"));
                bean.add("name", other.get("name"));
                bean.addProperty("iconUrl", base + "/files/poster_" + other.get("id").getAsString() + ".png");
                bean.add("grade", other.get("score"));
                recommend.add(bean);
            }
        }
        data.add("recommend", recommend);
        return data;
    }

    /** Episode n has the play index (title) n in three digits, the name n, and one URL per clarity. */
    private static JsonArray episodes(String base, String id, int count, String line) {
        JsonArray list = new JsonArray();
        for (int n = 1; n <= count; n++) {
            String title = String.format("%03d", n);
            String media = base + "/vod/media/" + line + "/" + id + "/" + title;
            JsonArray clarities = new JsonArray();
            clarities.add(media + "_sd.m3u8");
            clarities.add(media + "_hd.m3u8");
            JsonObject episode = new JsonObject();
            episode.addProperty("name", String.valueOf(n));
            episode.addProperty("title", title);
            episode.addProperty("url", media + ".m3u8");
            episode.addProperty("otherurl", clarities.toString());
            list.add(episode);
        }
        return list;
    }
}
