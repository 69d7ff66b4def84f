/*
 * The stand-in server's routes of the category (second-level) page: a class's left list and filters
 * (second_page), one left category's films (second_right), both encrypted as the app expects, their
 * posters, and the control path's filter call "E" (a class's films narrowed by the chosen options,
 * a page of them).
 * A category's films are made from its count in the data: film k takes the k-th option (All left
 * out) of each filter column in turn.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import app.dns.AppConfig;
import app.util.common.AesCipher;
import app.util.common.Md5Utils;

public class CategoryRoutes implements StandInServer.Routes {

    /** The request keys of filter columns 1 to 5, as the page names them. */
    static final String[] FILTER_KEYS = {"regionid", "typeid", "dateid", "subtitleid", "languageid"};

    @Override
    public boolean handle(StandInServer.Call call) throws IOException {
        JsonObject category = call.data.getAsJsonObject("category");
        String path = call.path.replace("/aws/", "/");
        if (path.startsWith("/second/page/")) {
            // <prefix>_<classId>_<locale>.txt
            JsonObject type = classOf(category, part(path, "/second/page/", 1));
            call.text(type == null ? 404 : 200, type == null ? "" : encrypt(page(type).toString()));
            return true;
        }
        if (path.startsWith("/second/poster/")) {
            // <film id>.png: a plain poster in its left category's colour
            JsonObject left = leftOf(category, StandInServer.parseInt(path.substring("/second/poster/".length()).replace(".png", ""), 0) / 1000);
            if (left == null) {
                call.text(404, "");
            } else {
                call.bytes(200, png(Integer.parseInt(left.get("poster").getAsString().substring(1), 16)));
            }
            return true;
        }
        if (path.startsWith("/second/right/")) {
            // <retryCount>_<classId>_<left position>.txt
            JsonObject type = classOf(category, part(path, "/second/right/", 1));
            int position = part(path, "/second/right/", 2);
            JsonArray left = type == null ? new JsonArray() : type.getAsJsonArray("left");
            if (position < 0 || position >= left.size()) {
                call.text(404, "");
            } else {
                call.text(200, encrypt(films(call.base, type, left.get(position).getAsJsonObject()).toString()));
            }
            return true;
        }
        if (call.path.startsWith("/control/") && "POST".equals(call.method) && "E".equals(realPath(call.header("X-Encrypted-Data")))) {
            call.json(200, filter(category, call.base, JsonParser.parseString(call.body).getAsJsonObject()).toString());
            return true;
        }
        return false;
    }

    /** The left list and filter columns of a class, as SecondModelBean.DataBean. */
    private static JsonObject page(JsonObject type) {
        JsonArray speList = new JsonArray();
        for (JsonElement element : type.getAsJsonArray("left")) {
            JsonObject item = new JsonObject();
            item.add("id", element.getAsJsonObject().get("id"));
            item.add("name", element.getAsJsonObject().get("name"));
            speList.add(item);
        }
        JsonObject page = new JsonObject();
        page.add("scrList", type.getAsJsonArray("filters"));
        page.add("speList", speList);
        page.add("newList", new JsonArray());
        return page;
    }

    /** The films of one left category, each with the options it has. */
    static JsonArray films(String base, JsonObject type, JsonObject left) {
        JsonArray films = new JsonArray();
        JsonArray filters = type.getAsJsonArray("filters");
        for (int k = 1; k <= left.get("films").getAsInt(); k++) {
            StringBuilder tags = new StringBuilder();
            JsonObject film = new JsonObject();
            film.addProperty("id", left.get("id").getAsInt() * 1000 + k);
            for (JsonElement column : filters) {
                JsonArray options = column.getAsJsonObject().getAsJsonArray("list");
                JsonObject option = options.get(1 + (k - 1) % (options.size() - 1)).getAsJsonObject();
                film.add(FILTER_KEYS[column.getAsJsonObject().get("id").getAsInt() - 1], option.get("id"));
                tags.append(tags.length() == 0 ? "" : " ").append(option.get("name").getAsString());
            }
            film.addProperty("name", left.get("name").getAsString() + " " + k + "&" + tags);
            film.addProperty("iconUrl", base + "/second/poster/" + film.get("id").getAsInt() + ".png");
            // mostly plain or HD, which every device keeps; every 25th is 4K, dropped off a TV box
            film.addProperty("quality", k % 25 == 0 ? 3 : k % 2);
            film.addProperty("grade", (5 + k % 5) + "." + k % 10);
            film.addProperty("ismultitrack", k % 3 == 0 ? "1" : "0");
            film.addProperty("subtitleids", k % 2 == 0 ? "1,2" : "");
            film.addProperty("updatestatus", type.has("episodes") ? "Ep " + (k + 4) : "");
            films.add(film);
        }
        return films;
    }

    /**
     * The control path's "E": the class's films (all its left categories in turn) that have each
     * chosen option; a column's value 0 or its first option (All) leaves it open. One page of them.
     */
    private static JsonObject filter(JsonObject category, String base, JsonObject body) {
        JsonObject type = classOf(category, body.has("classid") ? body.get("classid").getAsInt() : -1);
        JsonArray found = new JsonArray();
        if (type != null) {
            for (JsonElement left : type.getAsJsonArray("left")) {
                for (JsonElement element : films(base, type, left.getAsJsonObject())) {
                    if (matches(type, body, element.getAsJsonObject())) {
                        found.add(element);
                    }
                }
            }
        }
        int page = body.has("pagenum") ? body.get("pagenum").getAsInt() : 1;
        int size = body.has("pagesize") ? body.get("pagesize").getAsInt() : 80;
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < found.size() && i < page * size; i++) {
            data.add(found.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", type == null ? 1 : 0);
        reply.add("data", type == null ? null : data);
        return reply;
    }

    private static boolean matches(JsonObject type, JsonObject body, JsonObject film) {
        for (JsonElement column : type.getAsJsonArray("filters")) {
            String key = FILTER_KEYS[column.getAsJsonObject().get("id").getAsInt() - 1];
            int all = column.getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
            int chosen = body.has(key) ? body.get(key).getAsInt() : 0;
            if (chosen != 0 && chosen != all && film.get(key).getAsInt() != chosen) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject classOf(JsonObject category, int id) {
        for (JsonElement element : category.getAsJsonArray("classes")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject leftOf(JsonObject category, int id) {
        for (JsonElement type : category.getAsJsonArray("classes")) {
            for (JsonElement left : type.getAsJsonObject().getAsJsonArray("left")) {
                if (left.getAsJsonObject().get("id").getAsInt() == id) {
                    return left.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A 27 x 36 PNG of one colour. */
    private static byte[] png(int rgb) throws IOException {
        int width = 27;
        int height = 36;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0}).array());
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(packed)) {
            deflater.write(raw.toByteArray());
        }
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The n-th "_"-separated number of the file name after the prefix, or -1. */
    private static int part(String path, String prefix, int n) {
        String[] parts = path.substring(prefix.length()).replace(".txt", "").split("_");
        return n < parts.length ? StandInServer.parseInt(parts[n], -1) : -1;
    }

    /** Encrypted as the app decrypts it: AES with characters 8 to 23 of the seed's digest. */
    private static String encrypt(String json) {
        return AesCipher.encrypt(json, Md5Utils.md5(AppConfig.KEY_SEED).substring(8, 24));
    }

    /** The path the app names in its header: Base64 of {"realPath":..,"utctime":..}. */
    private static String realPath(String header) {
        if (header == null) {
            return null;
        }
        try {
            JsonObject head = JsonParser.parseString(new String(Base64.getDecoder().decode(header.trim()), StandardCharsets.UTF_8)).getAsJsonObject();
            return head.has("realPath") ? head.get("realPath").getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
