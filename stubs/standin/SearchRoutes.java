/* The stand-in server's routes of the search: the control path's search calls ("H" letter search, "J" speech search) and the result posters. */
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
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class SearchRoutes implements StandInServer.Routes {

    @Override
    public boolean handle(StandInServer.Call call) throws IOException {
        JsonObject search = call.data.getAsJsonObject("search");
        if (call.path.startsWith("/search/poster/")) {
            JsonObject program = byId(search, call.path.substring("/search/poster/".length()).replace(".png", ""));
            if (program == null) {
                call.json(404, "{\"code\":404,\"msg\":\"no such poster\"}");
            } else {
                call.bytes(200, png(program.get("poster").getAsString()));
            }
            return true;
        }
        if (!call.path.startsWith("/control/") || !"POST".equals(call.method)) {
            return false;
        }
        String realPath = realPath(call.header("X-Encrypted-Data"));
        if (!"H".equals(realPath) && !"J".equals(realPath)) {
            return false;
        }
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        String keyword = body.has("data") ? body.get("data").getAsString() : "";
        int page = body.has("page") ? body.get("page").getAsInt() : 1;
        int size = body.has("size") ? body.get("size").getAsInt() : 100;
        call.json(200, results(search, call.base, keyword, page, size));
        return true;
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

    /**
     * The programmes whose initials start with the keyword, or one of whose name's words does,
     * in data order, one page of them. A blank keyword finds nothing.
     */
    private static String results(JsonObject search, String base, String keyword, int page, int size) {
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        if (!key.isEmpty()) {
            for (JsonElement element : search.getAsJsonArray("programs")) {
                JsonObject program = element.getAsJsonObject();
                String words = " " + program.get("n").getAsString().replace('&', ' ').toLowerCase(Locale.ROOT);
                if (program.get("k").getAsString().toLowerCase(Locale.ROOT).startsWith(key) || words.contains(" " + key)) {
                    found.add(program);
                }
            }
        }
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < found.size() && i < page * size; i++) {
            JsonObject program = found.get(i).getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String field : new String[]{"s", "n", "i", "f", "g", "q", "e"}) {
                if (program.has(field)) {
                    item.add(field, program.get(field));
                }
            }
            item.addProperty("l", base + "/search/poster/" + program.get("s").getAsInt() + ".png");
            data.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", found.size() + " found");
        reply.add("data", data);
        return reply.toString();
    }

    private static JsonObject byId(JsonObject search, String id) {
        for (JsonElement element : search.getAsJsonArray("programs")) {
            if (element.getAsJsonObject().get("s").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A 160x90 poster in the programme's colour. */
    private static byte[] png(String colour) throws IOException {
        int width = 160, height = 90, rgb = Integer.parseInt(colour.substring(1), 16);
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, at = 0; y < height; y++) {
            raw[at++] = 0;
            for (int x = 0; x < width; x++) {
                raw[at++] = (byte) (rgb >> 16);
                raw[at++] = (byte) (rgb >> 8);
                raw[at++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat.toByteArray());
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
}
