/* The stand-in server's routes of the home area: the home titles and content, the domain list,
   the bound phone's info and QR code images made from the request. */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class HomeRoutes implements StandInServer.Routes {

    private static final Pattern CONTENT = Pattern.compile("/home/content/main_(\\d+)_(\\w+)\\.json");

    @Override
    public boolean handle(StandInServer.Call call) throws IOException {
        JsonObject home = call.data.getAsJsonObject("home");
        if (call.path.equals("/home/titles")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 0);
            reply.add("data", home.get("titles"));
            call.json(200, reply.toString());
            return true;
        }
        Matcher content = CONTENT.matcher(call.path);
        if (content.matches()) {
            JsonElement rows = home.getAsJsonObject("content").get(content.group(1));
            if (rows == null) {
                call.json(404, "{\"code\":404,\"msg\":\"no content " + content.group(1) + "\"}");
            } else {
                JsonObject reply = new JsonObject();
                reply.addProperty("code", 0);
                reply.addProperty("total_count", rows.getAsJsonArray().size());
                reply.add("data", withBase(rows.deepCopy(), call.base));
                call.json(200, reply.toString());
            }
            return true;
        }
        switch (call.path) {
            case "/api6/desktop/so/mobilesearch":
                call.json(200, bindInfo(home, call.params.get("mac")));
                return true;
            case "/qrcode/make":
                call.bytes(200, qrImage(call.params.get("type") + "|" + call.params.get("text")));
                return true;
            case "/home/domains":
                call.text(200, domains(call));
                return true;
            case "/qrcode/down.png":
                call.bytes(200, qrImage(call.base + call.path));
                return true;
            default:
                return false;
        }
    }

    /** Image paths of the data file ("/files/...") become URLs on this server. */
    private static JsonElement withBase(JsonElement element, String base) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(item -> withBase(item, base));
        } else if (element.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive() && value.getAsString().startsWith("/files/")) {
                    entry.setValue(new com.google.gson.JsonPrimitive(base + value.getAsString()));
                } else {
                    withBase(value, base);
                }
            }
        }
        return element;
    }

    /**
     * The domain list of the home screen, encrypted with the key the app reads it with: the host
     * the request was sent to, mapped to the address of this server that answered it.
     */
    private static String domains(StandInServer.Call call) {
        String host = call.header("Host").replaceFirst(":\\d+$", "");
        JsonObject address = new JsonObject();
        address.addProperty("ip", call.exchange.getLocalAddress().getAddress().getHostAddress());
        com.google.gson.JsonArray addresses = new com.google.gson.JsonArray();
        addresses.add(address);
        JsonObject domain = new JsonObject();
        domain.addProperty("name", host);
        domain.add("data", addresses);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(domain);
        return app.util.common.AesCipher.encrypt(list.toString(), "YOUR_AES_KEY_HEX");
    }

    /** The phone bound to the device with this MAC address, or code 1 when there is none. */
    private String bindInfo(JsonObject home, String mac) {
        JsonObject reply = new JsonObject();
        JsonElement phone = mac == null ? null : home.getAsJsonObject("bound").get(mac);
        if (phone == null) {
            reply.addProperty("code", 1);
            reply.addProperty("msg", "no phone is bound to " + mac);
        } else {
            reply.addProperty("code", 0);
            reply.add("data", phone);
        }
        return reply.toString();
    }

    /** A PNG of 21x21 black and white modules, made from the digest of the text. */
    static byte[] qrImage(String text) throws IOException {
        // Each of the 441 modules takes one bit of a hex digit of the digest, with four modules to
        // a digit; the pattern has no finder patterns, timing or error correction, so unlike a
        // real QR code the image cannot be scanned back to the text.
        String digest = StandInServer.md5(text.getBytes(StandardCharsets.UTF_8))
                + StandInServer.md5((text + "#").getBytes(StandardCharsets.UTF_8));
        int modules = 21;
        int scale = 6;
        BufferedImage image = new BufferedImage(modules * scale, modules * scale, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < modules; y++) {
            for (int x = 0; x < modules; x++) {
                int bit = y * modules + x;
                int nibble = Character.digit(digest.charAt((bit / 4) % digest.length()), 16);
                boolean dark = ((nibble >> (bit % 4)) & 1) == 1;
                int rgb = dark ? Color.BLACK.getRGB() : Color.WHITE.getRGB();
                for (int dy = 0; dy < scale; dy++) {
                    for (int dx = 0; dx < scale; dx++) {
                        image.setRGB(x * scale + dx, y * scale + dy, rgb);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
