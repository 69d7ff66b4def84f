/*
 * Stand-in for the TVBus engine's TVCore (native P2P streaming engine, not served as a jar): a plain
 * engine with no network. It keeps its settings, reports onInited when TVService starts it, and for
 * a channel it is asked to start reports onStart and then onPrepared with a local play URL on its
 * play port ("http" for the stream, "hls" for its playlist). Events come on the main Looper.
 */
package com.tvbus.engine;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Consumer;

public class TVCore {
    private static final int PLAY_PORT = 8902;
    private static TVCore instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TVListener listener;
    private String authUrl;
    private String username;
    private String password;
    private String domainSuffix;
    private String broker;
    private String channel;

    public static synchronized TVCore getInstance() {
        if (instance == null) {
            instance = new TVCore();
        }
        return instance;
    }

    public void setTVListener(TVListener listener) {
        this.listener = listener;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDomainSuffix(String domainSuffix) {
        this.domainSuffix = domainSuffix;
    }

    public void setMKBroker(String broker) {
        this.broker = broker;
    }

    /** Called by TVService when it starts: the engine is ready. */
    void init() {
        String ready = json("tvcore", 0);
        post(l -> l.onInited(ready));
    }

    /** Called by TVService when it stops. */
    void quit() {
        channel = null;
        String done = json("tvcore", 0);
        post(l -> l.onQuit(done));
    }

    public void start(String url) {
        channel = url;
        String id = Uri.parse(url).getSchemeSpecificPart().replaceAll("^/+", "");
        String local = "http://127.0.0.1:" + PLAY_PORT + "/" + id;
        JSONObject prepared = new JSONObject();
        try {
            prepared.put("http", local);
            prepared.put("hls", local + "/index.m3u8");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String started = json("tvcore", 0);
        post(l -> l.onStart(started));
        post(l -> {
            // a stop, or another start, in between drops this channel's answer
            if (url.equals(channel)) {
                l.onPrepared(prepared.toString());
            }
        });
    }

    public void stop() {
        channel = null;
    }

    private static String json(String key, int value) {
        try {
            return new JSONObject().put(key, value).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void post(Consumer<TVListener> event) {
        handler.post(() -> {
            if (listener != null) {
                event.accept(listener);
            }
        });
    }
}
