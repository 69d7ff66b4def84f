package com.yby.v12.venus.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import org.robolectric.shadows.ShadowInstrumentation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.veldavia.http.model.AiMode;

import app.dns.AppConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.io.Serializable;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import app.dns.AppConfig;
import com.google.gson.Gson;
import com.jalderen.player.SleepingClock;
import com.veldavia.http.model.AiMode;
import standin.StandInServer;

/**
 * The start command (README): the stand-in server, then the launcher or the screen named by
 * -Dscreen (extras by -Dextras=key=value,key=int:5,key=json:<class>:<json>,key=get:/path for the
 * server's answer; a screen named takes the stand-in's config first, as the launcher would have),
 * run for -Dseconds, then the keys of -Dkeys
 * (e.g. BACK,DPAD_DOWN) pressed one a second (an arrow key no view takes moves the focus), and a
 * screenshot of it (with its dialogs and popups, if any are up) in target/screenshots/. A screen
 * other than the launcher first gets the config's URLs.
 * A screen the app starts is logged with its extras and run on in its place, as the device would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// SystemClock.sleep blocks as on the device: the time-shift player's position thread sleeps with it
@Config(qualifiers = "w960dp-h540dp-mdpi", shadows = SleepingClock.class)
public class StartScreen {

    /** The screens started, the one on top first. */
    private final Deque<ActivityController<Activity>> screens = new ArrayDeque<>();

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        StandInServer.ensureRunning();
        // -Dprepare=<a Runnable of the tests>: what the screens before this one would have done;
        // if it is also a Consumer<Intent>, it adds the extras those screens would have passed
        String prepare = System.getProperty("prepare");
        Runnable prepared = null;
        if (prepare != null) {
            prepared = (Runnable) Class.forName(prepare).getDeclaredConstructor().newInstance();
            prepared.run();
        }
        String screen = System.getProperty("screen", "com.calvemex.android.activity.IndexActivity");
        if (!screen.endsWith(".IndexActivity")) {
            String config = new OkHttpClient().newCall(new Request.Builder().url(AppConfig.configServerUrl).build()).execute().body().string();
            AppConfig.apply(new Gson().fromJson(config, AiMode.class).getApi());
        }
        // the device plays any media it is given
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), screen);
        for (String extra : System.getProperty("extras", "").split(",(?=[A-Za-z_][A-Za-z0-9_]*=)")) {
            int eq = extra.indexOf('=');
            if (eq > 0) {
                String value = extra.substring(eq + 1);
                if (value.startsWith("int:")) {
                    intent.putExtra(extra.substring(0, eq), Integer.parseInt(value.substring(4)));
                } else if (value.startsWith("json:")) {
                    String[] typeAndJson = value.substring(5).split(":", 2);
                    intent.putExtra(extra.substring(0, eq), (Serializable) new Gson().fromJson(typeAndJson[1], Class.forName(typeAndJson[0])));
                } else if (value.startsWith("get:")) {
                    // the body the stand-in server gives for that path, as a screen before it passes it on
                    try (java.io.InputStream in = new java.net.URL(AppConfig.server + value.substring(4)).openStream()) {
                        intent.putExtra(extra.substring(0, eq), new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
                    }
                } else {
                    intent.putExtra(extra.substring(0, eq), value);
                }
            }
        }
        if (prepared instanceof Consumer) {
            ((Consumer<Intent>) prepared).accept(intent);
        }
        // a TV has no touch mode: its window gives the first focusable view the focus
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        screens.push(Robolectric.buildActivity((Class<Activity>) Class.forName(screen), intent).setup().visible());
        long end = System.currentTimeMillis() + 1000 * Long.getLong("seconds", 5);
        runUntil(end);
        // an empty key (BACK,,DPAD_DOWN) only waits its second, for a screen that is loading; a key
        // with :long (DPAD_CENTER:long) is held for a second, a long press
        String keys = System.getProperty("keys", "");
        for (String key : keys.isEmpty() ? new String[0] : keys.split(",", -1)) {
            if (!key.isEmpty()) {
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + key.replace(":long", ""));
                // the key goes to the window on top that takes keys: the screen, a dialog or a popup
                View target = null;
                for (View window : windows(screens.peek().get())) {
                    if ((((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                        target = window;
                    }
                }
                if (!target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code))) {
                    moveFocus(target, code);
                }
                if (key.endsWith(":long")) {
                    runUntil(System.currentTimeMillis() + 1000);
                }
                target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            }
            runUntil(System.currentTimeMillis() + 1000);
        }

        Activity activity = screens.peek().get();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows(activity)) {
            // placed by its gravity and offsets, and kept on the screen, as the window manager places it
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            Rect display = new Rect(0, 0, root.getWidth(), root.getHeight());
            Rect at = new Rect();
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), display, params.x, params.y, at);
            if ((params.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) == 0) {
                Gravity.applyDisplay(params.gravity, display, at);
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The screen's window and the dialogs' and popups' windows shown over it, the top one last. */
    private static List<View> windows(Activity activity) {
        View root = activity.getWindow().getDecorView();
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        int first = all.indexOf(root);
        List<View> shown = new ArrayList<>();
        for (View window : first < 0 ? List.of(root) : all.subList(first, all.size())) {
            if (window.getVisibility() == View.VISIBLE) {
                shown.add(window);
            }
        }
        return shown;
    }

    /** What the device's view root does with an arrow key that no view took: focus the view found in that direction. */
    private static void moveFocus(View root, int code) {
        int direction = code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT
                : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT
                : code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP
                : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN : 0;
        if (direction == 0) {
            return;
        }
        View focused = root.findFocus();
        if (focused == null) {
            root.restoreDefaultFocus();
            return;
        }
        View next = focused.focusSearch(direction);
        if (next != null && next != focused) {
            Rect rect = new Rect();
            focused.getFocusedRect(rect);
            if (root instanceof ViewGroup) {
                ((ViewGroup) root).offsetDescendantRectToMyCoords(focused, rect);
                ((ViewGroup) root).offsetRectIntoDescendantCoords(next, rect);
            }
            if (next.requestFocus(direction, rect)) {
                return;
            }
        }
        root.dispatchUnhandledMove(focused, direction);
    }

    /**
     * Goes on in each screen the app starts (logged with its extras), the one below paused and
     * stopped; a screen that finishes is closed, and the one below comes back if it was on top.
     */
    @SuppressWarnings("unchecked")
    private void follow() {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // the extras as -Dextras takes them, so the screen can also be started by itself
            StringBuilder extras = new StringBuilder();
            for (String key : started.getExtras() == null ? Set.<String>of() : started.getExtras().keySet()) {
                Object value = started.getExtras().get(key);
                extras.append(extras.length() > 0 ? "," : "").append(key).append('=');
                try {
                    extras.append(value instanceof String ? value : value instanceof Integer ? "int:" + value
                            : "json:" + value.getClass().getName() + ":" + new Gson().toJson(value));
                } catch (RuntimeException e) {
                    extras.append(value);
                }
            }
            System.out.println("started: -Dscreen=" + (started.getComponent() == null ? started : started.getComponent().getClassName()) + " -Dextras=" + extras);
            Class<Activity> cls;
            try {
                cls = (Class<Activity>) Class.forName(started.getComponent().getClassName());
            } catch (ClassNotFoundException | NullPointerException e) {
                System.out.println("not a screen of this app, stays on " + screens.peek().get().getClass().getName());
                continue;
            }
            ActivityController<Activity> below = screens.peek();
            below.pause();
            screens.push(Robolectric.buildActivity(cls, started).setup().visible());
            below.stop();
        }
        for (Iterator<ActivityController<Activity>> it = screens.iterator(); it.hasNext() && screens.size() > 1; ) {
            ActivityController<Activity> screen = it.next();
            if (screen.get().isFinishing()) {
                boolean top = screen == screens.peek();
                it.remove();
                if (top) {
                    screen.pause();
                    screens.peek().restart().resume();
                    screen.stop();
                }
                screen.destroy();
                System.out.println("finished: " + screen.get().getClass().getName());
            }
        }
    }

    /** Runs the main looper with its clock following the real time, so delayed posts run as they would. */
    private void runUntil(long end) throws InterruptedException {
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
            Thread.sleep(20);
        }
    }
}
