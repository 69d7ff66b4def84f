package com.yby.v12.venus.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import org.robolectric.shadows.ShadowInstrumentation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.google.gson.Gson;
import com.veldavia.http.model.AiMode;

import app.dns.AppConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.io.Serializable;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.function.Consumer;

import app.dns.AppConfig;
import com.google.gson.Gson;
import com.veldavia.http.model.AiMode;
import standin.StandInServer;

/**
 * The start command (README): the stand-in server, then the launcher or the screen named by
 * -Dscreen (extras by -Dextras=key=value,key=int:5,key=json:<class>:<json>,key=get:/path for the
 * server's answer; a screen named takes the stand-in's config first, as the launcher would have),
 * run for -Dseconds, then the keys of -Dkeys
 * (e.g. BACK,DPAD_DOWN) pressed one a second, and a screenshot of it (with its dialog, if one is
 * up) in target/screenshots/. A screen other than the launcher first gets the config's URLs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-mdpi")
public class StartScreen {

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
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(screen), intent).setup().visible().get();
        long end = System.currentTimeMillis() + 1000 * Long.getLong("seconds", 5);
        runUntil(end);
        for (String key : System.getProperty("keys", "").split(",")) {
            if (!key.isEmpty()) {
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
                Dialog up = ShadowDialog.getLatestDialog();
                Window.Callback target = up != null && up.isShowing() ? up : activity;
                target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                long next = System.currentTimeMillis() + 1000;
                runUntil(next);
            }
        }

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - dialogView.getWidth()) / 2f, (root.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        File out = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /** Runs the main looper with its clock following the real time, so delayed posts run as they would. */
    private static void runUntil(long end) throws InterruptedException {
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
