/*
 * Resolves a host for DnsResolver.resolveWithHandler and signals completion through an Android
 * Handler. A chosen answer's "data" is stored in AppConfig.resolvedHosts, and then an empty
 * message with messageWhat is sent. Success, a parse failure and a network error all send that
 * same message, so the receiver must check resolvedHosts to tell whether an address was found.
 */
package app.dns;

import android.os.Handler;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HostResolveCallback extends StringCallback {
    public final  String host;
    public final Handler handler;
    public final int messageWhat;
    public HostResolveCallback(String host, Handler handler, int messageWhat) {
        this.host = host;
        this.handler = handler;
        this.messageWhat = messageWhat;
    }
    @Override
    public void onError(Call call, Response response, Exception e) {
        // A null handler means nobody is notified; the message carries no error detail.
        if(handler != null) {
            handler.sendEmptyMessage(messageWhat);
        }
    }

    @Override
    public void onSuccess(String response, Call call, Response response1) {
        try {
            // A missing or empty Answer array throws inside the try (null length or nextInt(0)),
            // which still sends the message but caches nothing.
            JSONArray Answer = new JSONObject(response).optJSONArray("Answer");
            JSONObject Answer0;
            // pick one record at random when several are returned
            if(Answer.length() == 1) {
                Answer0 = new JSONObject(Answer.get(0).toString());
            } else {
                // Records of any type are candidates, so with several answers a CNAME name may be
                // stored instead of an address.
                Random rand = new Random();
                int pick = rand.nextInt(Answer.length());
                Answer0 = new JSONObject(Answer.get(pick).toString());
            }
            String IP = Answer0.optString("data");
            // The cache is written before the message is sent, so the handler's receiver finds the
            // entry when it looks.
            AppConfig.resolvedHosts.put(host, IP);
            if(handler != null) {
                handler.sendEmptyMessage(messageWhat);
            }
            AppConfig.logStep("step:"+"Host=" + host + ",IP=" + IP);
        } catch (Exception e ) {
            if(handler != null) {
                handler.sendEmptyMessage(messageWhat);
            }
        }

    }
}
