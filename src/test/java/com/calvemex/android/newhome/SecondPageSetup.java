package com.calvemex.android.newhome;

import com.calvemex.android.model.Main_model;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;

import app.dns.AppConfig;
import app.util.common.AesCipher;
import app.util.common.Md5Utils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What runs before the category page when the app opens it: the launcher's config step gives its
 * URLs, and the home screen fetches and decrypts the class's second page (left list and filters)
 * into Main_model.Second_Info. For the start command: -Dprepare=com.calvemex.android.newhome.SecondPageSetup
 * with -Dextras=classId=int:N,...
 */
public class SecondPageSetup implements Runnable {

    @Override
    public void run() {
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.startsWith("classId=int:")) {
                apply(Integer.parseInt(extra.substring("classId=int:".length())));
            }
        }
    }

    /** Sets the page's AppConfig URLs from the stand-in's config reply and loads the class's second page. */
    public static void apply(int classId) {
        try {
            JsonObject api = JsonParser.parseString(get(AppConfig.configServerUrl)).getAsJsonObject().getAsJsonObject("api");
            AppConfig.second_page = api.get("second_page").getAsString();
            AppConfig.second_right = api.get("second_right").getAsString();
            AppConfig.second_right_aws = api.get("second_right_aws").getAsString();
            AppConfig.cf_control = api.get("cf_control").getAsString();
            String text = get(AppConfig.second_page + AppConfig.retryCount + "_" + classId + "_en_US.txt");
            Main_model.Second_Info.put(classId, AesCipher.decrypt(text, Md5Utils.md5(AppConfig.keySeed).substring(8, 24)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String get(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
