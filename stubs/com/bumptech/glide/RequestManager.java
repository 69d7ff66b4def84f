/* Stand-in for Glide's RequestManager (not served as a jar): starts loads for one activity (or the
   application), holding new ones back while paused. */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RequestManager {

    private static final Map<Context, RequestManager> MANAGERS = new WeakHashMap<>();

    private boolean paused;
    private final List<Runnable> pending = new ArrayList<>();

    RequestManager() {
    }

    /** One manager per activity; any other context shares the application's manager. */
    static synchronized RequestManager forContext(Context context) {
        Context owner = context;
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            Context base = ((ContextWrapper) owner).getBaseContext();
            if (base == null) {
                break;
            }
            owner = base;
        }
        if (!(owner instanceof Activity) && context.getApplicationContext() != null) {
            owner = context.getApplicationContext();
        }
        RequestManager manager = MANAGERS.get(owner);
        if (manager == null) {
            manager = new RequestManager();
            MANAGERS.put(owner, manager);
        }
        return manager;
    }

    public RequestBuilder load(Object model) {
        return new RequestBuilder(this, model);
    }

    /** Loads asked for from now on wait until resumeRequests; loads already running go on. */
    public synchronized void pauseRequests() {
        paused = true;
    }

    public void resumeRequests() {
        List<Runnable> held;
        synchronized (this) {
            paused = false;
            held = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable start : held) {
            start.run();
        }
    }

    void start(Runnable start) {
        synchronized (this) {
            if (paused) {
                pending.add(start);
                return;
            }
        }
        start.run();
    }
}
