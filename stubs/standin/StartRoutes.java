/* The stand-in server's routes of the start: DNS, config, server time, IP lookup, upgrade and the licence check (always refused). */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

public class StartRoutes implements StandInServer.Routes {

    @Override
    public boolean handle(StandInServer.Call call) throws IOException {
        JsonObject start = call.data.getAsJsonObject("start");
        switch (call.path) {
            case "/resolve":
            case "/dns-query":
                call.json(200, resolve(start, call.params.get("name")));
                return true;
            case "/config/git.json":
            case "/config/google.json":
            case "/config/server.json":
                call.json(200, config(start, call.base));
                return true;
            case "/time":
                call.json(200, "{\"time\":" + System.currentTimeMillis() + "}");
                return true;
            case "/ip":
                call.json(200, "{\"ip\":\"" + call.remoteAddress() + "\"}");
                return true;
            case "/upgrade":
                call.json(200, upgrade(start, call.base, StandInServer.parseInt(call.params.get("version"), 0)));
                return true;
            case "/upgrade2":
                call.json(200, upgrade(start, call.base, -1));
                return true;
            case "/auth":
                call.json(200, refuse(call.params.get("mac")));
                return true;
            default:
                if (call.path.startsWith("/files/")) {
                    call.bytes(200, fileBytes(call.path));
                    return true;
                }
                return false;
        }
    }

    /** DNS-over-HTTPS JSON: the app's hosts resolve to this machine, others are unknown. */
    private String resolve(JsonObject start, String name) {
        JsonObject answer = new JsonObject();
        boolean known = false;
        for (JsonElement host : start.getAsJsonArray("hosts")) {
            known |= host.getAsString().equalsIgnoreCase(name);
        }
        answer.addProperty("Status", known ? 0 : 3);
        if (known) {
            JsonObject record = new JsonObject();
            record.addProperty("name", name);
            record.addProperty("type", 1);
            record.addProperty("data", "127.0.0.1");
            JsonArray records = new JsonArray();
            records.add(record);
            answer.add("Answer", records);
        }
        return answer.toString();
    }

    /** The config reply: every path in the data file's api becomes a URL on this server. */
    private String config(JsonObject start, String base) {
        JsonObject api = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : start.getAsJsonObject("api").entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().startsWith("/")) {
                api.addProperty(entry.getKey(), base + value.getAsString());
            } else {
                api.add(entry.getKey(), value);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("api", api);
        return reply.toString();
    }

    /** The newest version of the data file; isupdate when it is above the version asked about. */
    private String upgrade(JsonObject start, String base, int askedVersion) throws IOException {
        JsonObject latest = start.getAsJsonObject("upgrade");
        int version = latest.get("version").getAsInt();
        String file = "/files/tv-" + version + ".apk";
        JsonObject info = new JsonObject();
        info.addProperty("isupdate", askedVersion >= 0 && version > askedVersion);
        info.addProperty("code", latest.get("code").getAsInt());
        info.addProperty("version", version);
        info.addProperty("comment", latest.get("comment").getAsString());
        info.addProperty("url", base + file);
        info.addProperty("md5", StandInServer.md5(fileBytes(file)));
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", info);
        return reply.toString();
    }

    /** The licence server's stand-in: every device is refused. */
    private String refuse(String mac) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("msg", "device " + mac + " is not authorised");
        return reply.toString();
    }

    /** A served file's bytes: an image is the server's own placeholder picture, whatever the data file, another file is made from its name. */
    private static byte[] fileBytes(String path) throws IOException {
        if (path.matches(".*\\.(png|jpe?g|gif|webp)")) {
            return Files.readAllBytes(Path.of("stubs/standin/placeholder.png"));
        }
        return ("stand-in file " + path + "\n").getBytes(StandardCharsets.UTF_8);
    }
}
