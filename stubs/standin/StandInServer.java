/*
 * Stand-in for the app's servers (its API, config mirrors, DNS-over-HTTPS resolver, IP lookup and
 * licence server), which can't be had here: one small HTTP server on this machine, answering each
 * path the app calls from the data file stubs/standin/data.json, computed from the request.
 * The licence server's stand-in always refuses.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

public class StandInServer {

    public static final int DEFAULT_PORT = 8964;

    private final HttpServer server;
    private final JsonObject data;

    public StandInServer(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server on the default port with the default data file, unless one already answers there. */
    public static synchronized StandInServer startDefault() throws IOException {
        if (running == null) {
            running = new StandInServer(DEFAULT_PORT, System.getProperty("tv.data", "stubs/standin/data.json"));
            running.server.start();
        }
        return running;
    }

    /** Starts it unless the port already answers (a server started by another class loader). */
    public static void ensureRunning() throws IOException {
        try {
            startDefault();
        } catch (java.net.BindException alreadyRunning) {
            // the default port is taken: the stand-in server is already up
        }
    }

    private static StandInServer running;

    public static void main(String[] args) throws IOException {
        startDefault();
        System.out.println("stand-in server on http://localhost:" + DEFAULT_PORT);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                query.putAll(parseForm(readBody(exchange.getRequestBody())));
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            switch (path) {
                case "/resolve":
                case "/dns-query":
                    reply(exchange, 200, resolve(query.get("name")));
                    break;
                case "/config/git.json":
                case "/config/google.json":
                case "/config/server.json":
                    reply(exchange, 200, config(base));
                    break;
                case "/time":
                    reply(exchange, 200, "{\"time\":" + System.currentTimeMillis() + "}");
                    break;
                case "/ip":
                    reply(exchange, 200, "{\"ip\":\"" + exchange.getRemoteAddress().getAddress().getHostAddress() + "\"}");
                    break;
                case "/upgrade":
                    reply(exchange, 200, upgrade(base, parseInt(query.get("version"))));
                    break;
                case "/upgrade2":
                    reply(exchange, 200, upgrade(base, -1));
                    break;
                case "/auth":
                    reply(exchange, 200, refuse(query.get("mac")));
                    break;
                default:
                    if (path.startsWith("/files/")) {
                        replyBytes(exchange, 200, fileBytes(path));
                    } else {
                        reply(exchange, 404, "{\"code\":404,\"msg\":\"no such path\"}");
                    }
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, "{\"code\":500,\"msg\":\"" + e + "\"}");
        } finally {
            exchange.close();
        }
    }

    /** DNS-over-HTTPS JSON: the app's hosts resolve to this machine, others are unknown. */
    private String resolve(String name) {
        JsonObject answer = new JsonObject();
        boolean known = false;
        for (JsonElement host : data.getAsJsonArray("hosts")) {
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
    private String config(String base) {
        JsonObject api = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("api").entrySet()) {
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
    private String upgrade(String base, int askedVersion) {
        JsonObject latest = data.getAsJsonObject("upgrade");
        int version = latest.get("version").getAsInt();
        String file = "/files/tv-" + version + ".apk";
        JsonObject info = new JsonObject();
        info.addProperty("isupdate", askedVersion >= 0 && version > askedVersion);
        info.addProperty("code", latest.get("code").getAsInt());
        info.addProperty("version", version);
        info.addProperty("comment", latest.get("comment").getAsString());
        info.addProperty("url", base + file);
        info.addProperty("md5", md5(fileBytes(file)));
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

    /** A served file's bytes are made from its name. */
    private static byte[] fileBytes(String path) {
        return ("stand-in file " + path + "\n").getBytes(StandardCharsets.UTF_8);
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String form) {
        Map<String, String> values = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return values;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        replyBytes(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void replyBytes(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
