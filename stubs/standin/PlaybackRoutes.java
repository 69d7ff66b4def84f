/* The stand-in server's routes of the catch-up: channel groups, dates and one channel's programmes of a
   date, encrypted as the app expects (lists with AppConfig.Dec, programmes with the key seed's digest). */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import app.dns.AppConfig;
import app.util.common.AesCipher;
import app.util.common.Md5Utils;

public class PlaybackRoutes implements StandInServer.Routes {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM-dd");
    private static final String[] WEEK_EN = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
    private static final String[] WEEK_ZH = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    @Override
    public boolean handle(StandInServer.Call call) throws IOException {
        JsonObject playback = call.data.getAsJsonObject("playback");
        String path = call.path.startsWith("/pb/aws/") ? "/pb/" + call.path.substring("/pb/aws/".length()) : call.path;
        if (!path.startsWith("/pb/") || !path.endsWith(".txt")) {
            return false;
        }
        String file = path.substring(path.lastIndexOf('/') + 1, path.length() - ".txt".length());
        if (path.startsWith("/pb/left/")) {
            call.text(200, AesCipher.encrypt(groups(playback, call.base).toString(), AppConfig.Dec));
        } else if (path.startsWith("/pb/date/")) {
            call.text(200, AesCipher.encrypt(dates(playback, language(file)).toString(), AppConfig.Dec));
        } else if (path.startsWith("/pb/right/") && file.indexOf('_') > 0) {
            String rid = file.substring(0, file.indexOf('_'));
            String date = file.substring(file.indexOf('_') + 1);
            String key = Md5Utils.md5(AppConfig.keySeed).substring(8, 24);
            call.text(200, AesCipher.encrypt(programmes(playback, rid, date, call.base).toString(), key));
        } else {
            call.json(404, "{\"code\":404,\"msg\":\"no such list\"}");
        }
        return true;
    }

    /** The file name is the retry count, then "_" and the language when there is one. */
    private static String language(String file) {
        int cut = file.indexOf('_');
        return cut < 0 ? "" : file.substring(cut + 1);
    }

    /** The channel groups, their logos as URLs on this server. */
    private static JsonArray groups(JsonObject playback, String base) {
        JsonArray groups = playback.getAsJsonArray("groups").deepCopy();
        for (JsonElement group : groups) {
            for (JsonElement channel : group.getAsJsonObject().getAsJsonArray("tvlist")) {
                JsonObject tv = channel.getAsJsonObject();
                tv.addProperty("ico", base + tv.get("ico").getAsString());
            }
        }
        return groups;
    }

    /** The days of the catch-up, oldest first up to today; weekday names in Chinese for the languages whose app translates them. */
    private static JsonArray dates(JsonObject playback, String language) {
        String[] week = language.startsWith("zh") || language.equals("in_ID") ? WEEK_ZH : WEEK_EN;
        int days = playback.get("days").getAsInt();
        LocalDate today = LocalDate.now();
        JsonArray dates = new JsonArray();
        for (int back = days - 1; back >= 0; back--) {
            LocalDate day = today.minusDays(back);
            JsonObject date = new JsonObject();
            date.addProperty("date", day.format(DATE));
            date.addProperty("w", week[day.getDayOfWeek().getValue() - 1]);
            dates.add(date);
        }
        return dates;
    }

    /** One channel's programmes of a date of the catch-up, from its daily schedule. */
    private static JsonObject programmes(JsonObject playback, String rid, String date, String base) {
        JsonObject reply = new JsonObject();
        JsonArray data = new JsonArray();
        JsonElement schedule = playback.getAsJsonObject("schedule").get(rid);
        boolean known = false;
        for (JsonElement day : dates(playback, "")) {
            known |= day.getAsJsonObject().get("date").getAsString().equals(date);
        }
        if (schedule != null && known) {
            for (JsonElement slot : schedule.getAsJsonArray()) {
                JsonArray times = slot.getAsJsonArray();
                JsonObject item = new JsonObject();
                item.addProperty("name", times.get(2).getAsString());
                item.addProperty("stime", times.get(0).getAsString());
                item.addProperty("etime", times.get(1).getAsString());
                item.addProperty("url", base + "/" + rid + "/" + date + "/" + times.get(0).getAsString().replace(":", "") + ".m3u8");
                data.add(item);
            }
        }
        reply.addProperty("code", data.size() > 0 ? 0 : 1);
        reply.addProperty("msg", data.size() > 0 ? "ok" : "no programmes of " + rid + " on " + date);
        reply.add("data", data);
        return reply;
    }
}
