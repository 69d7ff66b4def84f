/*
 * Parses a DNS-over-HTTPS JSON reply that OkHttp delivers and picks one answer's "data" field. It
 * stores that value in AppConfig.resolvedHosts under the host and then reports it to the listener.
 * A transport error or any parse exception goes to onResolveFailed with the exception message. It
 * is the last step of the lookup chain that GoogleDnsCallback falls back to, so no further
 * resolver is tried after it.
 */
package app.dns;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CloudflareDnsCallback implements Callback {
    public final DnsResolver.DnsCallback listener;
    public final String host;
    public  CloudflareDnsCallback( DnsResolver.DnsCallback listener,  String host) {
        this.listener = listener;
        this.host = host;
    }

    @Override
    public void onFailure( Call call, IOException e) {
        if (listener != null) {
            listener.onResolveFailed(e.getMessage());
        }
    }


    @Override
    public void onResponse(Call call, Response response) {
        try {
            // If the reply has no "Answer" array, optJSONArray returns null and the length call
            // throws, which lands in the catch and reports failure.
            JSONArray Answer = new JSONObject(response.body().string()).optJSONArray("Answer");
            JSONObject Answer0;
            // pick one record at random when several are returned
            if(Answer.length() == 1) {
                Answer0 = new JSONObject(Answer.get(0).toString());
            } else {
                // With several answers, only type 1 (A) records are kept, so names in a CNAME
                // chain are skipped.
                JSONArray aRecords = new JSONArray();
                for (int i = 0; i < Answer.length(); i++) {
                    JSONObject rec = Answer.optJSONObject(i);
                    if (rec != null && rec.optInt("type") == 1) {
                        aRecords.put(rec);
                    }
                }
                // If none of the records are A records, the whole list is used. An empty Answer
                // array stays empty, and nextInt(0) then throws into the catch.
                if (aRecords.length() == 0) {
                    aRecords = Answer;
                }
                Random rand = new Random();
                int pick = rand.nextInt(aRecords.length());
                Answer0 = new JSONObject(aRecords.get(pick).toString());
            }
            // optString gives an empty string when the record has no data field, and that empty
            // value is still cached and reported as resolved.
            String IP = Answer0.optString("data");
            AppConfig.resolvedHosts.put(host, IP);
            if (listener != null) {
                listener.onResolved(IP);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onResolveFailed(e.getMessage());
            }
        }
    }
}
