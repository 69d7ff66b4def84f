/*
 * Stand-in for the app's servers (its API, config mirrors, DNS-over-HTTPS resolver, IP lookup and
 * licence server), which can't be had here: one small HTTP server on this machine, answering each
 * path the app calls from the data file stubs/standin/data.json, computed from the request.
 * Each area of the app has its routes in a class of its own (StartRoutes, ...).
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

public class StandInServer {

    /** The routes of one area of the app. */
    public interface Routes {
        /** Answers the call and returns true when the path is one of this area's. */
        boolean handle(Call call) throws IOException;
    }

    private static final Routes[] ROUTES = {
            new StartRoutes(),
            new WorldcupRoutes(),
            new CategoryRoutes(),
            new LiveRoutes(),
            new HomeRoutes(),
            new VodplayerRoutes(),
            new SettingsRoutes(),
            new SearchRoutes(),
            new PlaybackRoutes(),
    };

    /** One request: its path, query and form values, the base URL it came to, and the data file. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final String body;
        public final String base;
        public final JsonObject data;
        final HttpExchange exchange;

        Call(HttpExchange exchange, JsonObject data) throws IOException {
            this.exchange = exchange;
            this.data = data;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(in);
            body = in.toString(StandardCharsets.UTF_8);
            params = parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseForm(body));
            }
            base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String remoteAddress() {
            return exchange.getRemoteAddress().getAddress().getHostAddress();
        }

        public void json(int status, String json) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            bytes(status, json.getBytes(StandardCharsets.UTF_8));
        }

        public void text(int status, String text) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            bytes(status, text.getBytes(StandardCharsets.UTF_8));
        }

        public void bytes(int status, byte[] bytes) throws IOException {
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private final HttpServer server;
    private final JsonObject data;

    public StandInServer(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    private static StandInServer running;

    /** The port of the setting "tv.server", the app's server address. */
    public static int port() {
        return URI.create(System.getProperty("tv.server", "http://localhost:8964")).getPort();
    }

    /** Starts the server on the setting's port with the data file of the setting "tv.data". */
    public static synchronized StandInServer startDefault() throws IOException {
        if (running == null) {
            running = new StandInServer(port(), System.getProperty("tv.data", "stubs/standin/data.json"));
            running.server.start();
        }
        return running;
    }

    /** Starts it unless the port already answers (a server started by another class loader). */
    public static void ensureRunning() throws IOException {
        try {
            startDefault();
        } catch (BindException alreadyRunning) {
            // the port is taken: the stand-in server is already up
        }
    }

    public static void main(String[] args) throws IOException {
        startDefault();
        System.out.println("stand-in server on http://localhost:" + port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(exchange, data);
            for (Routes routes : ROUTES) {
                if (routes.handle(call)) {
                    return;
                }
            }
            call.json(404, "{\"code\":404,\"msg\":\"no such path\"}");
        } catch (RuntimeException e) {
            byte[] bytes = ("{\"code\":500,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, bytes.length);
            exchange.getResponseBody().write(bytes);
        } finally {
            exchange.close();
        }
    }

    public static String md5(byte[] bytes) {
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

    public static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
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
}
