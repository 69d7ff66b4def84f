package app.dns;

import android.util.Log;

import com.veldavia.http.model.AiMode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's settings and server URLs. The first URLs come from the setting "tv.server" (a system
 * property, the base address of the app's server); the rest arrive with the config reply (AiMode).
 */
public class AppConfig {

    public static final String TAG = "AppConfig";

    /** Base address of the app's server; the setting "tv.server" points it at this machine here. */
    public static String server = System.getProperty("tv.server", "http://localhost:8964");

    // the first requests of the start, before the config reply
    public static String gitConfigUrl = server + "/config/git.json";
    public static String googleConfigUrl = server + "/config/google.json";
    public static String configServerUrl = server + "/config/server.json";
    public static String serverTimeUrl = server + "/time";
    public static String ipLookupUrl = server + "/ip";
    public static String authUrl = server + "/auth";
    public static String primaryApiHost = hostOf(server);
    // host and port: the api14 detail URL is built from it alone
    public static String backupApiHost = android.net.Uri.parse(server).getEncodedAuthority();

    // the settings' network test and test player, on the app's server
    /** The device's ping command (setting "tv.ping"), run with the address pingAddress. */
    public static String pingCommand = System.getProperty("tv.ping", "ping -c 4");
    public static String pingAddress = hostOf(server);
    public static String testVideoUrl = server + "/files/twfx.mp4";

    // from the config reply
    public static String server_qrcode;
    public static String server_qrcode_big;
    public static String server_qrcode_hx;
    public static String server_qrcode_big_hx;
    public static String show_bind_info;
    public static boolean isopsauth;
    public static String upgrade;
    public static String upgrade2;
    public static String ad;
    public static String cf_control;
    public static String browser_url;
    public static String pb_left;
    public static String pb_right;
    public static String second_page;
    public static String second_right;
    public static String pb_date;
    public static String pb_left_aws;
    public static String pb_right_aws;
    public static String second_page_aws;
    public static String second_right_aws;
    public static String pb_date_aws;
    public static String qrcode_down;
    public static String home_content;
    public static String home_type2;
    public static String livelist;
    public static String livelist_aws;
    public static String live_epg_date;
    public static String live_oneday_epg;
    public static String vod_config;
    public static String world_teams_list;
    public static String world_standing_list;
    public static String world_all_schedule;
    public static String world_goals_list;
    public static String world_history_list;
    public static String world_all_group;
    public static String world_info_detail;

    // keys of the server's encrypted data
    public static String Dec = System.getProperty("tv.dec", "tvdatakey2026abc");
    public static String KEY_SEED = System.getProperty("tv.keyseed", "tv-key-seed");
    public static String keySeed = KEY_SEED;
    public static String keySource = KEY_SEED;

    // state of the start
    public static Map<String, String> resolvedHosts = Collections.synchronizedMap(new HashMap<>());
    public static boolean dnsRetrying = false;
    public static boolean forceNetwork = false;
    public static boolean isOfflineMode = false;
    public static boolean isVip = false;
    public static int errorCode = 0;
    public static int retryCount = 0;
    /** Server time less this device's time. */
    public static long startTime = 0;
    public static String forwardedIp = "";
    public static String pagePrefix = "";
    public static String cookie = "";
    public static String authCode = "";
    public static String domainSuffix = "";
    public static String streamFormat = "";
    public static String rawDeviceId = android.os.Build.SERIAL + android.os.Build.MODEL;
    public static String deviceKeyPart = "";
    public static String deviceId = "";

    public static class DeviceInfo {
        public static String MODEL = android.os.Build.MODEL;
        public static String macAddress = "02:00:00:00:00:00";
        public static String packageName = "com.yby.v12.venus.tv";
        /** The app's version code. */
        public static String versionCode = "20260608";
    }

    public static class SessionHolder {
        public static String sessionToken = "";
    }

    public static void logStep(String step) {
        Log.d(TAG, step);
    }

    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** Takes the URLs of the config reply. */
    public static void apply(AiMode.ApiBean api) {
        server_qrcode = api.server_qrcode;
        server_qrcode_big = api.server_qrcode_big;
        server_qrcode_hx = api.server_qrcode_hx;
        server_qrcode_big_hx = api.server_qrcode_big_hx;
        show_bind_info = api.show_bind_info;
        isopsauth = api.isopsauth;
        upgrade = api.upgrade;
        upgrade2 = api.upgrade2;
        ad = api.ad;
        cf_control = api.cf_control;
        browser_url = api.browser_url;
        pb_left = api.pb_left;
        pb_right = api.pb_right;
        second_page = api.second_page;
        second_right = api.second_right;
        pb_date = api.pb_date;
        pb_left_aws = api.pb_left_aws;
        pb_right_aws = api.pb_right_aws;
        second_page_aws = api.second_page_aws;
        second_right_aws = api.second_right_aws;
        pb_date_aws = api.pb_date_aws;
        qrcode_down = api.qrcode_down;
        home_content = api.home_content;
        home_type2 = api.home_type2;
        livelist = api.livelist;
        livelist_aws = api.livelist_aws;
        live_epg_date = api.live_epg_date;
        live_oneday_epg = api.live_oneday_epg;
        vod_config = api.vod_config;
        world_teams_list = api.world_teams_list;
        world_standing_list = api.world_standing_list;
        world_all_schedule = api.world_all_schedule;
        world_goals_list = api.world_goals_list;
        world_history_list = api.world_history_list;
        world_all_group = api.world_all_group;
        world_info_detail = api.world_info_detail;
    }

    private static String hostOf(String url) {
        return android.net.Uri.parse(url).getHost();
    }
}
