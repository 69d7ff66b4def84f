/*
 * Keeps World Cup match subscriptions in one process-wide instance, as a map from match id to
 * match data that is saved as JSON in PrefsStore after every change. load must run before reads
 * reflect the saved state, because the instance starts empty. getStartedMatches returns subscribed
 * matches whose start time has passed, and markNotified removes a match, so a match counts as
 * started only until it is notified. Every public method is synchronized on the instance.
 */
package app.worldcup.subscribe;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnelix.model.Match;
import com.selnelix.response.MatchDetailResponse;

import app.util.PrefsStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The matches the user subscribed to, kept in the app's saved settings. A subscribed match whose
 * start time has come and that was not yet notified is "started".
 */
public class SubscriptionManager {

    private static final String KEY = "worldcup_subscriptions";
    private static SubscriptionManager instance;

    /**
     * Keyed by match id, so subscribing again replaces the entry; insertion order is kept.
     */
    private final Map<String, MatchDetailResponse.Data> subscribed = new LinkedHashMap<>();

    public static synchronized SubscriptionManager getInstance() {
        if (instance == null) {
            instance = new SubscriptionManager();
        }
        return instance;
    }

    /** Reads the saved subscriptions. */
    public synchronized void load() {
        String json = PrefsStore.getString(KEY, "");
        // The map is replaced, not merged, with what was saved.
        subscribed.clear();
        if (!json.isEmpty()) {
            Map<String, MatchDetailResponse.Data> saved = new Gson().fromJson(json,
                    new TypeToken<LinkedHashMap<String, MatchDetailResponse.Data>>() {}.getType());
            subscribed.putAll(saved);
        }
    }

    /**
     * Not synchronized itself; every caller already holds the instance lock.
     */
    private void save() {
        PrefsStore.putString(KEY, new Gson().toJson(subscribed));
    }

    public synchronized boolean isSubscribed(String matchId) {
        return subscribed.containsKey(matchId);
    }

    public synchronized void subscribe(Match match) {
        MatchDetailResponse.Data data = new MatchDetailResponse.Data();
        data.matchId = match.getMatchId();
        data.matchStatus = match.getStatus();
        data.matchStartTime = match.getMatchStartTime();
        data.matchEndTime = match.getMatchEndTime();
        data.homeTeamName = match.getTeamA();
        data.awayTeamName = match.getTeamB();
        data.homeTeamLogo = match.getFlagA();
        data.awayTeamLogo = match.getFlagB();
        // Putting an existing id replaces its data but keeps its original place in the order.
        subscribed.put(data.matchId, data);
        save();
    }

    public synchronized void unsubscribe(String matchId) {
        subscribed.remove(matchId);
        save();
    }

    public synchronized Map<String, MatchDetailResponse.Data> getSubscribedMatches() {
        // A copy, so callers cannot change the subscriptions.
        return new LinkedHashMap<>(subscribed);
    }

    public synchronized List<MatchDetailResponse.Data> getStartedMatches() {
        List<MatchDetailResponse.Data> started = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (MatchDetailResponse.Data data : subscribed.values()) {
            long start = startMillis(data.matchStartTime);
            // Unreadable start times parse to 0 and so never count as started.
            if (start > 0 && start <= now) {
                started.add(data);
            }
        }
        return started;
    }

    /** A notified match is shown once: it leaves the subscriptions. */
    public synchronized void markNotified(String matchId) {
        unsubscribe(matchId);
    }

    /** Epoch seconds, epoch milliseconds or "yyyy-MM-dd HH:mm[:ss]" in GMT+8; 0 when unreadable. */
    static long startMillis(String time) {
        if (time == null || time.isEmpty()) {
            return 0;
        }
        try {
            long value = Long.parseLong(time.trim());
            // Numbers below 100000000000 are taken as seconds: 1000000000 becomes 1000000000000
            // ms, while larger values are already milliseconds.
            return value < 100000000000L ? value * 1000 : value;
        } catch (NumberFormatException ignored) {
        }
        // Patterns with seconds are tried first; strict parsing rejects values such as a month of
        // 13, and the time zone is fixed rather than the device's.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                format.setLenient(false);
                return format.parse(time.trim()).getTime();
            } catch (Exception ignored) {
            }
        }
        return 0;
    }
}
