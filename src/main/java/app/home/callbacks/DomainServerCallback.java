/*
 * Receives the encrypted host list for the home screen, decrypts it with AesCipher and fills
 * AppConfig.resolvedHosts with one address per service name. The payload is a JSON array of
 * objects, each with a name and a data array of objects holding an ip. When at least one entry is
 * stored, the raw response is saved under the "domain" preference key. A decrypt or parse failure,
 * and any network error, is sent to the crash reporter with the device MAC and hands fallbackUrl
 * to NewHomeV12Activity.resolveHostFor instead.
 */
package app.home.callbacks;

import com.lzy.okgo.callback.StringCallback;
import com.calvemex.android.newhome.NewHomeV12Activity;
import com.tencent.bugly.crashreport.CrashReport;

import app.util.common.AesCipher;
import app.dns.AppConfig;
import app.util.PrefsStore;

import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class DomainServerCallback extends StringCallback {
    public final NewHomeV12Activity activity;
    /**
     * URL passed to resolveHostFor whenever this response cannot be used.
     */
    public final String fallbackUrl;

    public DomainServerCallback(NewHomeV12Activity activity, String fallbackUrl) {
        this.activity = activity;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public void onSuccess(String str, Call call, Response response2) {
        try {
            String decrypted = AesCipher.decrypt(str, "YOUR_AES_KEY_HEX");
            AppConfig.logStep("step_8: GetServer Domain Result:" + decrypted);
            JSONArray jsonArrays = new JSONArray(decrypted);
            // map each service name to one of its addresses, picked at random when several are given
            for (int i = 0; i < jsonArrays.length(); i++) {
                JSONObject domainData = jsonArrays.getJSONObject(i);
                String name = domainData.optString("name");
                // If data is missing, optJSONArray returns null and length() throws, so the whole
                // response takes the fallback path.
                JSONArray optJSONArray = domainData.optJSONArray("data");
                JSONObject jsonObject;
                if (optJSONArray.length() == 1) {
                    jsonObject = new JSONObject(optJSONArray.get(0).toString());
                } else {
                    // With three entries, nextInt(3) yields 0, 1 or 2, so each response may map
                    // the name to a different address.
                    int index = new Random().nextInt(optJSONArray.length());
                    jsonObject = new JSONObject(optJSONArray.get(index).toString());
                }
                String ip = jsonObject.optString("ip");
                // A later entry with the same name overwrites the earlier one, and entries stored
                // before an exception stay in the map.
                AppConfig.resolvedHosts.put(name, ip);
            }
            if (AppConfig.resolvedHosts != null && !AppConfig.resolvedHosts.isEmpty()) {
                // The body is stored still encrypted, as received, not the decrypted text.
                PrefsStore.put(activity, "domain", str);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("js" + "解析异常" + e.getMessage() + ",m=" + AppConfig.DeviceInfo.macAddress));
            AppConfig.logStep("step_8 getServer domain exception:" + e.getMessage());
            NewHomeV12Activity.resolveHostFor(activity, fallbackUrl);
        }
    }

    @Override
    public void onError(Call call, Response response2, Exception e) {
        super.onError(call, response2, e);
        // e may be null here, so its message is read only after the null check.
        CrashReport.postCatchedException(new Throwable("js onError" + (e == null ? "e=null" : e.getMessage()) + ",m=" + AppConfig.DeviceInfo.macAddress));
        AppConfig.logStep("step_8 getServer domain onError:" + (e == null ? "e=null" : e.getMessage()));
        NewHomeV12Activity.resolveHostFor(activity, fallbackUrl);
    }
}
