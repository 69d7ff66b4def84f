/*
 * Builds the strings and headers sent with API requests. These are comma-separated key=value
 * parameter lists, a JSON body holding an encrypted device and session value with a Base64
 * timestamp, and a header carrying encrypted JSON of the path and time. Encryption goes through
 * MyApplication.getJniApi, and the results are Base64 encoded. getCountryCode maps the default
 * locale to one of a fixed set of language tags.
 */
package app.dns;

import android.text.TextUtils;
import android.util.Base64;

import com.calvemex.android.iptv.arb.film.MyApplication;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams {

    /**
     * The JSON {realPath, utctime} is encrypted with encodeAESbyComm2 and Base64 encoded with flag
     * 2 (NO_WRAP). The result therefore has no line break and can be used as a header value.
     */
    public static String buildEncryptedHead(String path, String utcTime) {
        final String realHead = "realPath";
        final String utcKey = "utctime";
        JSONObject data = new JSONObject();
        try {
            data.put(realHead, path);
            data.put(utcKey, utcTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes() without a charset uses the platform default, which is UTF-8 on Android.
        byte[] bytes = data.toString().getBytes();
        byte[] encryptedBytes = MyApplication.getJniApi().encodeAESbyComm2(bytes);
        String ent = new String(Base64.encodeToString(encryptedBytes, 2));
        AppConfig.logStep("step: entHead=" + ent);
        return ent;
    }

    /**
     * Returns JSON with encryptedTimestamp, encryptedKey and appid. The caller passes values that
     * are already encoded, and only appid is read from AppConfig here.
     */
    public static String buildBody(String ts, String kHash) {
        final String tKey = "encryptedTimestamp";
        final String kKey = "encryptedKey";
        final String appId = "appid";
        JSONObject entBody = new JSONObject();
        try {
            entBody.put(tKey, ts);
            entBody.put(kKey, kHash);
            entBody.put(appId, AppConfig.DeviceInfo.packageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppConfig.logStep("step:bodyStr: " + entBody.toString());
        return entBody.toString();
    }

    /**
     * Requests.postRequest calls this with a seconds-plus-startTime timestamp. The encrypted head
     * sits next to a fixed browser Accept and User-Agent.
     */
    public static Headers buildHeaders(String path, String utcTime) {
        final Headers.Builder builder = new Headers.Builder();
        builder.add("X-Encrypted-Data", buildEncryptedHead(path, utcTime));
        builder.add("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3");
        builder.add("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/76.0.3809.132 Safari/537.36");
        return builder.build();
    }

    /**
     * Always returns "apptype=2,model=", with an empty model value.
     */
    public static String buildAppTypeParams() {
        final String apptypeKey = "apptype";
        final String modelKey = "model";
        final StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(apptypeKey).append("=").append("2").append(",").append(modelKey).append("=").append("");
        return stringBuffer.toString();
    }

    public static String buildBaseBody() {
        // Seconds since the epoch plus AppConfig.startTime, so the server sees a clock shifted by
        // that offset.
        String timestamp = String.valueOf((System.currentTimeMillis() / 1000 + AppConfig.startTime));
        // Flag 0 (DEFAULT) ends the output with a newline, which trim removes; the key below uses
        // NO_WRAP and needs no trim.
        String b64Time = Base64.encodeToString(timestamp.getBytes(StandardCharsets.UTF_8), 0).trim();
        // The encrypted value is "mac,sessionToken" and uses encodeAESbyComm, not the Comm2
        // variant used for the header.
        final String data = AppConfig.DeviceInfo.macAddress + "," + AppConfig.SessionHolder.sessionToken;
        final byte[] kHash = MyApplication.getJniApi().encodeAESbyComm(data.getBytes());
        final String b64Key = new String(Base64.encodeToString(kHash, 2));
        final String entBody = buildBody(b64Time, b64Key);
        AppConfig.logStep("step:baseBody=" + entBody);
        return entBody;
    }

    /**
     * For example, package "a.b" with version code 12 gives "packname=a.b,version=12".
     */
    public static String buildPackageParams() {
        final String packageNameKey = "packname";
        final String versionKey = "version";
        final StringBuffer sBuf = new StringBuffer();
        sBuf.append(packageNameKey).append("=").append(AppConfig.DeviceInfo.packageName).append(",").append(versionKey).append("=").append(AppConfig.DeviceInfo.versionCode);
        return sBuf.toString();
    }

    /**
     * The output order is fixed: classid, pagenum, pagesize=80, pkgid=AppConfig.retryCount, then
     * ",key=value" for each non-empty device value. For example, classId 3, pageNum 1, retryCount
     * 7, keys {"brand_","os"} and values {"x",""} give
     * "classid=3,pagenum=1,pagesize=80,pkgid=7,brand=x".
     */
    public static String buildFilterParam(int classId, int pageNum, String[] deviceInfoKeys, String[] deviceInfoValues) {
        final String classIdKey = "classid";
        final String pageNumKey = "pagenum";
        final String pageSizeKey = "pagesize";
        final String pkgidKey = "pkgid";
        final int pageSize = 80;
        // Trimming works on a copy, so the caller's key array is left unchanged.
        final String[] keys = Arrays.copyOf(deviceInfoKeys, deviceInfoKeys.length);
        final StringBuffer buffer2 = new StringBuffer();
        buffer2.append(classIdKey).append("=");
        buffer2.append(classId).append(",");
        buffer2.append(pageNumKey).append("=");
        buffer2.append(pageNum).append(",");
        buffer2.append(pageSizeKey).append("=");
        buffer2.append(pageSize).append(",");
        buffer2.append(pkgidKey).append("=");
        buffer2.append(AppConfig.retryCount);
        // The loop runs over the values, so keys must be at least as long as values or indexing
        // throws; extra keys are ignored.
        for (int j = 0; j < deviceInfoValues.length; j++) {
            AppConfig.logStep("step:" + j + "=" + keys[j]);
            // drop a trailing underscore from the key
            if (keys[j].endsWith("_")) {
                keys[j] = keys[j].substring(0, keys[j].length() - 1);
            }
            // TextUtils.isEmpty is true for both null and "", so those pairs are omitted.
            if (!TextUtils.isEmpty(deviceInfoValues[j])) {
                buffer2.append("," + keys[j]).append("=");
                buffer2.append(deviceInfoValues[j]);
            }
        }

        AppConfig.logStep("step:filter param " + buffer2);
        return buffer2.toString();
    }
    /**
     * The tests are substring matches taken in order, and the first match wins. Any locale string
     * containing "en" maps to "en", and one matching none, such as "fr_FR", gives "zh_HK". Tamil
     * and Telugu return "ta-rIN" and "te-rIN" in a -r form, unlike the rest.
     */
    public static String getCountryCode() {
        String olf = Locale.getDefault().toString();
        String result = "zh_HK";
        if(olf.contains("zh_CN")) {
            result = "zh_CN";
        } else if(olf.contains("zh_HK")) {
            result = "zh_HK";
        } else if(olf.contains("zh_TW")) {
            result = "zh_TW";
        } else if(olf.contains("en")) {
            result = "en";
        } else if(olf.contains("ja_JP")) {
            result = "ja_JP";
        } else if(olf.contains("ko_KR")) {
            result = "ko_KR";
        } else if(olf.contains("in_ID")) {
            result = "in_ID";
        } else if(olf.contains("ms_MY")) {
            result = "ms_MY";
        } else if(olf.contains("vi_VN")) {
            result = "vi_VN";
        } else if(olf.contains("fil_PH")) {
            result = "fil_PH";
        } else if(olf.contains("th_TH")) {
            result = "th_TH";
        } else if(olf.contains("hi_IN")) {
            result = "hi_IN";
        } else if(olf.contains("ta_IN")) {
            result = "ta-rIN";
        } else if(olf.contains("te_IN")) {
            result = "te-rIN";
        }
        return result;
    }
}
