package com.calvemex.android.player;

import android.content.Intent;

import com.ev.player.model.VodProgram;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Consumer;

import app.dns.AppConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What runs before a detail screen when the app opens one: the launcher's config step gives the
 * control path (AppConfig.cf_control), and the home, search, category, favourite and history
 * screens pass the programme under "intent_param1". For the start command:
 * -Dprepare=com.calvemex.android.player.DetailSetup "-Dextras=sid=102,name=Night Harbour"
 */
public class DetailSetup implements Runnable, Consumer<Intent> {

    @Override
    public void run() {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(AppConfig.configServerUrl).build()).execute()) {
            AppConfig.cf_control = JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("api").get("cf_control").getAsString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void accept(Intent intent) {
        intent.putExtra("intent_param1", new VodProgram(intent.getStringExtra("sid"),
                intent.getStringExtra("name"), "", "", "1"));
    }
}
