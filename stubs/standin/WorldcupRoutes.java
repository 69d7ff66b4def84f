/* The stand-in server's routes of the sports schedule: schedule by date, standings and group tables,
   teams, scorers, past matches and one match's detail, all computed from the data file's groups,
   matches and scorers. The list answers are encrypted as the app reads them (AES/ECB + Base64). */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.util.common.AesCipher;

/**
 * Answers the /world/ paths from the data file's worldcup object. The schedule, standings, groups,
 * teams, goals and history paths each put computed data into a reply with code 0 and send it
 * AES-encrypted with the file's key, while /world/detail/<id> sends one match as plain JSON with
 * an empty lineup, or a 404 when no match has that id. Tables and team goal counts come from
 * records, which tallies only matches whose status is "2" by splitting their "home-away" score.
 * Season, competition name and stage are fixed values, and the logo, flag and replay URLs are
 * built on the call's base.
 */
public class WorldcupRoutes implements StandInServer.Routes {

    @Override
    public boolean handle(StandInServer.Call call) throws IOException {
        if (!call.path.startsWith("/world/")) {
            return false;
        }
        JsonObject world = call.data.getAsJsonObject("worldcup");
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        switch (call.path) {
            case "/world/schedule":
                reply.add("data", schedule(world, call.base));
                break;
            case "/world/standings":
            case "/world/groups":
                JsonObject tables = new JsonObject();
                tables.add("tables", tables(world, call.base));
                reply.add("data", tables);
                break;
            case "/world/teams":
                reply.add("data", teams(world, call.base));
                break;
            case "/world/goals":
                reply.add("data", scorers(world, call.base));
                break;
            case "/world/history":
                JsonObject results = new JsonObject();
                results.add("results", history(world, call.base));
                reply.add("data", results);
                break;
            default:
                if (!call.path.startsWith("/world/detail/")) {
                    return false;
                }
                // The detail answer is plain JSON.
                JsonObject match = find(world, call.path.substring("/world/detail/".length()));
                if (match == null) {
                    call.json(404, "{\"code\":404,\"msg\":\"no such match\"}");
                } else {
                    JsonObject detail = matchItem(world, match, call.base);
                    detail.addProperty("lineup", "");
                    reply.add("data", detail);
                    call.json(200, reply.toString());
                }
                return true;
        }
        call.text(200, AesCipher.encrypt(reply.toString(), world.get("key").getAsString()));
        return true;
    }

    private static List<JsonObject> matches(JsonObject world) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement match : world.getAsJsonArray("matches")) {
            list.add(match.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject find(JsonObject world, String id) {
        for (JsonObject match : matches(world)) {
            if (match.get("id").getAsString().equals(id)) {
                return match;
            }
        }
        return null;
    }

    private static String name(JsonObject world, String code) {
        return world.getAsJsonObject("teams").get(code).getAsString();
    }

    private static String logo(String base, String code) {
        return base + "/files/flags/" + code + ".png";
    }

    private static boolean finished(JsonObject match) {
        return "2".equals(match.get("status").getAsString());
    }

    /** A match as the schedule and the detail give it; a finished one has a replay link. */
    private static JsonObject matchItem(JsonObject world, JsonObject match, String base) {
        String id = match.get("id").getAsString();
        String start = match.get("start").getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("matchId", id);
        item.addProperty("seasonId", "2026");
        item.addProperty("matchStatus", match.get("status").getAsString());
        item.addProperty("matchStartTime", start);
        item.addProperty("matchEndTime", match.get("end").getAsString());
        item.addProperty("evMatchStartTime", start.substring(11, 16));
        item.addProperty("evMatchEndTime", match.get("end").getAsString().substring(11, 16));
        item.addProperty("homeTeamName", name(world, match.get("home").getAsString()));
        item.addProperty("awayTeamName", name(world, match.get("away").getAsString()));
        item.addProperty("homeTeamLogo", logo(base, match.get("home").getAsString()));
        item.addProperty("awayTeamLogo", logo(base, match.get("away").getAsString()));
        item.addProperty("matchScore", match.get("score").getAsString());
        item.addProperty("back", finished(match) ? base + "/files/replay/" + id + ".m3u8" : "");
        item.addProperty("competitionName", "World Cup");
        item.addProperty("competitionLogo", base + "/files/worldcup.png");
        JsonObject round = new JsonObject();
        round.addProperty("roundNum", "Round " + match.get("round").getAsString());
        round.addProperty("groupNum", "Group " + match.get("group").getAsString());
        round.addProperty("stageName", "Group stage");
        item.add("round", round);
        JsonObject channel = new JsonObject();
        channel.addProperty("id", match.get("channel").getAsString().replaceAll("\\W", "").toLowerCase(Locale.ROOT));
        channel.addProperty("name", match.get("channel").getAsString());
        channel.addProperty("logo", base + "/files/channels/" + channel.get("id").getAsString() + ".png");
        JsonArray tv = new JsonArray();
        tv.add(channel);
        item.add("tv", tv);
        return item;
    }

    /** Matches by day ("MM-dd" of their start), the days listed with their year and weekday. */
    private static JsonObject schedule(JsonObject world, String base) {
        Map<String, JsonArray> byDate = new LinkedHashMap<>();
        JsonArray dates = new JsonArray();
        SimpleDateFormat parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        parse.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        SimpleDateFormat week = new SimpleDateFormat("EEEE", Locale.US);
        week.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        for (JsonObject match : matches(world)) {
            String start = match.get("start").getAsString();
            String day = start.substring(5, 10);
            if (!byDate.containsKey(day)) {
                byDate.put(day, new JsonArray());
                JsonObject date = new JsonObject();
                date.addProperty("year", start.substring(0, 4));
                date.addProperty("date", day);
                try {
                    date.addProperty("week", week.format(parse.parse(start)));
                } catch (java.text.ParseException e) {
                    date.addProperty("week", "");
                }
                dates.add(date);
            }
            byDate.get(day).add(matchItem(world, match, base));
        }
        JsonObject results = new JsonObject();
        byDate.forEach(results::add);
        JsonObject data = new JsonObject();
        data.add("resultsDate", dates);
        data.add("results", results);
        return data;
    }

    /** Points, goals and games of each team from the finished matches. */
    private static Map<String, int[]> records(JsonObject world) {
        Map<String, int[]> records = new LinkedHashMap<>();
        for (String code : world.getAsJsonObject("teams").keySet()) {
            records.put(code, new int[6]); // played, won, draw, loss, goals, against
        }
        for (JsonObject match : matches(world)) {
            if (!finished(match)) {
                continue;
            }
            String[] score = match.get("score").getAsString().split("-");
            int home = Integer.parseInt(score[0].trim());
            int away = Integer.parseInt(score[1].trim());
            count(records.get(match.get("home").getAsString()), home, away);
            count(records.get(match.get("away").getAsString()), away, home);
        }
        return records;
    }

    private static void count(int[] record, int scored, int against) {
        record[0]++;
        record[scored > against ? 1 : scored == against ? 2 : 3]++;
        record[4] += scored;
        record[5] += against;
    }

    private static int points(int[] record) {
        return record[1] * 3 + record[2];
    }

    /** Tables ranked by points, goal difference and goals: all teams ("Group stage"), then each group. */
    private static JsonArray tables(JsonObject world, String base) {
        Map<String, int[]> records = records(world);
        JsonArray tables = new JsonArray();
        tables.add(table("Group stage", new ArrayList<>(records.keySet()), records, world, base));
        for (Map.Entry<String, JsonElement> group : world.getAsJsonObject("groups").entrySet()) {
            List<String> codes = new ArrayList<>();
            for (JsonElement code : group.getValue().getAsJsonArray()) {
                codes.add(code.getAsString());
            }
            tables.add(table(group.getKey(), codes, records, world, base));
        }
        return tables;
    }

    private static JsonObject table(String group, List<String> codes, Map<String, int[]> records, JsonObject world, String base) {
        codes.sort(Comparator.<String>comparingInt(c -> -points(records.get(c)))
                .thenComparingInt(c -> -(records.get(c)[4] - records.get(c)[5]))
                .thenComparingInt(c -> -records.get(c)[4]));
        JsonArray rows = new JsonArray();
        for (String code : codes) {
            int[] r = records.get(code);
            JsonObject row = new JsonObject();
            row.addProperty("position", rows.size() + 1);
            row.addProperty("teamName", name(world, code));
            row.addProperty("teamLogo", logo(base, code));
            row.addProperty("points", points(r));
            row.addProperty("goalDif", r[4] - r[5]);
            row.addProperty("total", r[0]);
            row.addProperty("won", r[1]);
            row.addProperty("draw", r[2]);
            row.addProperty("loss", r[3]);
            row.addProperty("goals", r[4]);
            row.addProperty("goalsAgainst", r[5]);
            rows.add(row);
        }
        JsonObject table = new JsonObject();
        table.addProperty("group", group);
        table.add("rows", rows);
        return table;
    }

    /** Teams by goals scored; penalties are the scorers' penalty goals of the team. */
    private static JsonArray teams(JsonObject world, String base) {
        Map<String, int[]> records = records(world);
        List<String> codes = new ArrayList<>(records.keySet());
        codes.sort(Comparator.comparingInt(c -> -records.get(c)[4]));
        JsonArray teams = new JsonArray();
        for (String code : codes) {
            int penalties = 0;
            for (JsonElement scorer : world.getAsJsonArray("scorers")) {
                JsonObject s = scorer.getAsJsonObject();
                if (code.equals(s.get("team").getAsString()) && s.has("penalties")) {
                    penalties += s.get("penalties").getAsInt();
                }
            }
            JsonObject team = new JsonObject();
            team.addProperty("teamName", name(world, code));
            team.addProperty("teamLogo", logo(base, code));
            team.addProperty("goals", records.get(code)[4]);
            team.addProperty("penalty", penalties);
            teams.add(team);
        }
        return teams;
    }

    /** Scorers by goals. */
    private static JsonArray scorers(JsonObject world, String base) {
        List<JsonObject> scorers = new ArrayList<>();
        for (JsonElement scorer : world.getAsJsonArray("scorers")) {
            scorers.add(scorer.getAsJsonObject());
        }
        scorers.sort(Comparator.comparingInt(s -> -s.get("goals").getAsInt()));
        JsonArray goals = new JsonArray();
        for (JsonObject s : scorers) {
            String team = s.get("team").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("playerName", s.get("name").getAsString());
            item.addProperty("playerLogo", base + "/files/players/" + s.get("name").getAsString().replaceAll("\\W", "") + ".png");
            item.addProperty("teamName", name(world, team));
            item.addProperty("teamLogo", logo(base, team));
            item.addProperty("goals", s.get("goals").getAsInt());
            goals.add(item);
        }
        return goals;
    }

    /** Finished matches, the latest first. */
    private static JsonArray history(JsonObject world, String base) {
        List<JsonObject> played = new ArrayList<>();
        for (JsonObject match : matches(world)) {
            if (finished(match)) {
                played.add(match);
            }
        }
        played.sort(Comparator.comparing((JsonObject m) -> m.get("start").getAsString()).reversed());
        JsonArray results = new JsonArray();
        for (JsonObject match : played) {
            results.add(matchItem(world, match, base));
        }
        return results;
    }
}
