/*
 * First stage of resolveViaGoogle. It parses the JSON DNS reply, chooses one answer's data, caches
 * it in AppConfig.resolvedHosts and reports it to the DnsCallback. A network error or any parse
 * exception is logged, and the same host and listener are handed to
 * DnsResolver.resolveViaCloudflare. The listener therefore hears a failure only if that second
 * lookup also fails.
 */
package app.dns;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GoogleDnsCallback extends StringCallback {
    public final String host;
    public final DnsResolver.DnsCallback listener;

    public GoogleDnsCallback(String host, DnsResolver.DnsCallback listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Response response,  Exception e) {
        // The error is only logged here; the listener is not told, because the Cloudflare lookup
        // below will report either the result or the failure.
        AppConfig.logStep("step Google Parse Err:"
                + "Host=" + host + ",exception=" + e.getMessage());
        // fall back to the Cloudflare resolver
        DnsResolver.resolveViaCloudflare(host, listener);
    }

    @Override
    public void onSuccess( String response,  Call call,  Response response1) {
        try {
            // A missing Answer array throws on the length call and triggers the Cloudflare
            // fallback.
            JSONArray Answer = new JSONObject(response).optJSONArray("Answer");
            JSONObject Answer0;
            // pick one record at random when several are returned
            if(Answer.length() == 1) {
                // A single answer is used whatever its type, so a lone CNAME record's target name
                // would be cached as the address.
                Answer0 = new JSONObject(Answer.get(0).toString());
            } else {
                // Unlike CloudflareDnsCallback, there is no return to the full list. If none of
                // several records is type 1, or the array is empty, nextInt(0) throws and the
                // Cloudflare lookup runs.
                JSONArray aRecords = new JSONArray();
                for (int i = 0; i < Answer.length(); i++) {
                    // getJSONObject throws for an entry that is not an object, which also leads to
                    // the fallback.
                    JSONObject rec = Answer.getJSONObject(i);
                    if (rec.optInt("type") == 1) {
                        aRecords.put(rec);
                    }
                }
                Random rand = new Random();
                int pick = rand.nextInt(aRecords.length());
                Answer0 = new JSONObject(aRecords.get(pick).toString());
            }
            // A record without a data field yields an empty string, which is still cached and
            // reported as a success.
            String IP = Answer0.optString("data");
            AppConfig.resolvedHosts.put(host, IP);
            if (listener != null) {
                listener.onResolved(IP);
            }
            AppConfig.logStep("step Google Parse OK:"
                    + "Host=" + host + ",IP=" + IP);
        } catch (Exception e) {
            AppConfig.logStep("step Google Parse Exception:"
                    + "Host=" + host + ",exception=" + e.getMessage());
            DnsResolver.resolveViaCloudflare(host, listener);
        }
    }
}
