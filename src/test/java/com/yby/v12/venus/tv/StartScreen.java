package com.yby.v12.venus.tv;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

import app.dns.AppConfig;
import com.google.gson.Gson;
import com.veldavia.http.model.AiMode;
import standin.StandInServer;

/**
 * The start command (README): the stand-in server, then the launcher or the screen named by
 * -Dscreen (extras by -Dextras=key=value,key=int:5,key=get:/path for the server's answer), run for -Dseconds, then the keys of -Dkeys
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
        String screen = System.getProperty("screen", "com.calvemex.android.activity.IndexActivity");
        if (!screen.equals("com.calvemex.android.activity.IndexActivity")) {
            // a screen started directly gets the URLs the launcher's config step would have set
            try (java.io.InputStream in = new java.net.URL(AppConfig.gitConfigUrl).openStream()) {
                String config = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                AppConfig.apply(new Gson().fromJson(config, AiMode.class).getApi());
            }
        }
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), screen);
        for (String extra : System.getProperty("extras", "").split(",")) {
            int eq = extra.indexOf('=');
            if (eq > 0) {
                String value = extra.substring(eq + 1);
                if (value.startsWith("int:")) {
                    intent.putExtra(extra.substring(0, eq), Integer.parseInt(value.substring(4)));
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
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(screen), intent).setup().visible().get();
        long end = System.currentTimeMillis() + 1000 * Long.getLong("seconds", 5);
        // the main looper's clock runs on with the time, so the screen's delayed messages come
        Waits.until("the run time", () -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return System.currentTimeMillis() > end;
        });
        for (String key : System.getProperty("keys", "").split(",")) {
            if (!key.isEmpty()) {
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
                Dialog up = ShadowDialog.getLatestDialog();
                Window.Callback target = up != null && up.isShowing() ? up : activity;
                target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                long next = System.currentTimeMillis() + 1000;
                Waits.until("the key's effect", () -> System.currentTimeMillis() > next);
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
}
