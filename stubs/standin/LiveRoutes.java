/* The stand-in server's routes of the live player: the live list by category, the EPG's dates, one
   channel's EPG for one date, the streams and catch-up addresses, and the ad service (which has no ad).
   A stream's playlist declares two audio tracks when its channel has "ismultitrack" 1, none otherwise. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.Locale;

public class LiveRoutes implements StandInServer.Routes {

    /** Days of the EPG before today and after it. */
    static final int PAST_DAYS = 5;
    static final int NEXT_DAYS = 1;

    @Override
    public boolean handle(StandInServer.Call call) throws IOException {
        JsonObject live = call.data.getAsJsonObject("live");
        if (call.path.startsWith("/live/list/")) {
            call.json(200, list(live, call.base));
            return true;
        }
        switch (call.path) {
            case "/live/epg/date":
                call.json(200, dates(LocalDate.now()));
                return true;
            case "/live/epg/day":
                call.json(200, day(live, call.base, call.params.get("id"), call.params.get("date")));
                return true;
            case "/ad":
                call.json(200, "{\"code\":0,\"data\":[]}");
                return true;
            default:
                if (call.path.startsWith("/live/stream/") || call.path.startsWith("/live/back/")) {
                    // The playlist holds only the header, a comment line and any audio media
                    // lines, with no segments or variant streams, so unlike a real live or
                    // catch-up stream it gives a player nothing to play.
                    call.bytes(200, ("#EXTM3U\n# stand-in stream " + call.path + "\n"
                            + audioTracks(live, call.path.split("/")[3].replace(".m3u8", ""))).getBytes(StandardCharsets.UTF_8));
                    return true;
                }
                return false;
        }
    }

    /** The audio tracks of a multi-track channel, as a playlist's media lines; none for another channel. */
    static String audioTracks(JsonObject live, String id) {
        for (JsonElement category : live.getAsJsonArray("categories")) {
            for (JsonElement c : category.getAsJsonObject().getAsJsonArray("channels")) {
                JsonObject channel = c.getAsJsonObject();
                if (channel.get("id").getAsString().equals(id) && channel.has("ismultitrack")
                        && channel.get("ismultitrack").getAsInt() == 1) {
                    return "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"audio\",NAME=\"Audio 1\",DEFAULT=YES\n"
                            + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"audio\",NAME=\"Audio 2\",DEFAULT=NO\n";
                }
            }
        }
        return "";
    }

    /** The categories in the data file's order, each with its channels; a channel's url is a JSON text of its lines. */
    static String list(JsonObject live, String base) {
        JsonArray data = new JsonArray();
        int classifyId = 1;
        for (JsonElement element : live.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            JsonArray channels = new JsonArray();
            for (JsonElement c : category.getAsJsonArray("channels")) {
                JsonObject channel = c.getAsJsonObject().deepCopy();
                String id = channel.get("id").getAsString();
                JsonArray lines = new JsonArray();
                JsonObject line = new JsonObject();
                line.addProperty("line1", base + "/live/stream/" + id + ".m3u8");
                lines.add(line);
                channel.addProperty("url", lines.toString());
                channel.addProperty("classifyId", classifyId);
                if (channel.has("timeshift") && channel.get("timeshift").getAsInt() == 1) {
                    channel.addProperty("timeshifturl", base + "/live/back/" + id + "/shift.m3u8");
                }
                channels.add(channel);
            }
            JsonObject out = new JsonObject();
            out.addProperty("classify", category.get("classify").getAsString());
            out.addProperty("classifyId", classifyId++);
            out.addProperty("icon", "");
            out.add("list", channels);
            data.add(out);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply.toString();
    }

    /** The EPG's dates around today, newest first. */
    static String dates(LocalDate today) {
        JsonArray list = new JsonArray();
        for (int i = NEXT_DAYS; i >= -PAST_DAYS; i--) {
            LocalDate date = today.plusDays(i);
            JsonObject day = new JsonObject();
            day.addProperty("year", String.valueOf(date.getYear()));
            day.addProperty("date", date.format(DateTimeFormatter.ofPattern("MM-dd")));
            day.addProperty("week", date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
            list.add(day);
        }
        JsonObject data = new JsonObject();
        data.add("datelist", list);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply.toString();
    }

    /**
     * The channel's programmes on that date; one that has ended has a catch-up address naming the
     * channel, date and start. An unknown channel or date has none.
     */
    static String day(JsonObject live, String base, String id, String date) {
        JsonArray data = new JsonArray();
        JsonArray programmes = id == null ? null : live.getAsJsonObject("programmes").getAsJsonArray(id);
        LocalDate day = null;
        try {
            day = LocalDate.parse(date == null ? "" : date);
        } catch (DateTimeParseException e) {
            programmes = null;
        }
        if (programmes != null) {
            LocalDateTime now = LocalDateTime.now();
            int n = 0;
            for (JsonElement p : programmes) {
                JsonObject programme = p.getAsJsonObject();
                String stime = programme.get("stime").getAsString();
                String etime = programme.get("etime").getAsString();
                LocalTime end = LocalTime.parse(etime);
                LocalDateTime ends = end.equals(LocalTime.MIDNIGHT) ? day.plusDays(1).atStartOfDay() : day.atTime(end);
                JsonObject out = new JsonObject();
                out.addProperty("id", id + "-" + date + "-" + n++);
                out.addProperty("name", programme.get("name").getAsString());
                out.addProperty("stime", stime);
                out.addProperty("etime", etime);
                out.addProperty("comment", programme.get("comment").getAsString());
                out.addProperty("type", "live");
                out.addProperty("url", ends.isBefore(now)
                        ? base + "/live/back/" + id + "/" + date + "/" + stime.replace(":", "") + ".m3u8" : "");
                data.add(out);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply.toString();
    }
}
