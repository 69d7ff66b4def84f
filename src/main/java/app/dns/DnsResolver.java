/*
 * Starts host lookups against JSON DNS endpoints on AppConfig.server and passes each reply to a
 * matching callback; it also starts P2P tracking. resolveHost and resolveWithHandler query
 * /resolve. resolveViaGoogle queries the same endpoint, and on any failure its callback falls
 * through to resolveViaCloudflare, which sends a /dns-query request on a new OkHttpClient. Every
 * successful lookup writes its address into AppConfig.resolvedHosts, which reportTracking reads to
 * choose the tracker address.
 */
package app.dns;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;

import app.dns.crypto.CryptoUtils;

import cn.dolit.p2ptrans.P2PTrans;
import cn.dolit.utils.common.DLString;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.Random;

public class DnsResolver {
    /**
     * The URL is built once when the class loads, so a later change to AppConfig.server does not
     * reach it.
     */
    public static String dnsUrl = AppConfig.server + "/resolve?name=";
    public int attempts = 0;
    public int maxAttempts = 5;

    public static void resolveWithHandler(String host, int what, Handler handler) {
        // The cache-busting value is the double concatenated with the text "10000". For example,
        // 0.5 gives 45000.0 and the parameter becomes "45000.010000".
        OkGo.get(dnsUrl + host + "&stbnum=" + new Random().nextDouble() * 90000.0 + "10000").execute(new HostResolveCallback(host, handler, what));
    }

    public static void resolveViaGoogle(String host, DnsCallback listener) {
        final GetRequest httpRequest = OkGo.get(dnsUrl + host + "&stbnum=" + System.currentTimeMillis());
        httpRequest.fd(4000L);
        httpRequest.execute(new GoogleDnsCallback(host, listener));
    }

    /**
     * Runs on a new thread so the P2PTrans call does not block the caller. The query carries mac,
     * utc, the signed pair from CryptoUtils.signTimestamp as ss and ks, and hostmain.
     */
    public void reportTracking() {
        new Thread(() -> {
            // This timestamp is milliseconds plus startTime. RequestParams.buildBaseBody and
            // Requests.postRequest instead add startTime to seconds.
            String ts = String.valueOf((System.currentTimeMillis() + AppConfig.startTime));
            Pair<String, String> pair = CryptoUtils.signTimestamp(ts);
            StringBuffer queryBuf = new StringBuffer();
            queryBuf.append("mac=").append(AppConfig.DeviceInfo.macAddress).append("&");
            queryBuf.append("utc=").append(ts).append("&");
            queryBuf.append("ss=").append(pair.first).append("&");
            queryBuf.append("ks=").append((String)pair.second).append("&");
            queryBuf.append("hostmain=").append("ten");
            final String host = AppConfig.primaryApiHost;
            // use the cached IP when the host was already resolved
            String ip = AppConfig.resolvedHosts.get(host);
            // With a cached address, the tracker gets a plain http URL on that IP and the thread
            // returns early. Otherwise it gets the host name, using https only for VIP users.
            if (!TextUtils.isEmpty(ip)) {
                int result1 = P2PTrans.enableTracker(DLString.serverPort, "http://" + ip, queryBuf.toString());
                AppConfig.logStep("step:track result1=" + result1);
                return;
            }
            String url = "http://" + host;
            if (AppConfig.isVip) {
                url = "https://" + host;
            }
            int result2 = P2PTrans.enableTracker(DLString.serverPort, url, queryBuf.toString());
            AppConfig.logStep("step:track result2=" + result2);
        }).start();
    }

    public static void resolveHost(String host, ResolveListener listener) {
        OkGo.get(dnsUrl + host + "&stbnum=" + new Random().nextDouble() * 90000.0 + "10000").execute(new DnsResolveCallback(host, listener));
    }

    public static void resolveViaCloudflare(String host, DnsCallback listener) {
        // Unlike resolveHost, this asks only for type A records and uses the millisecond clock as
        // the cache buster.
        final String url = AppConfig.server + "/dns-query?name=" + host +  "&type=A&stb=" + System.currentTimeMillis();
        // the resolver is addressed by IP, so its host name goes in the Host header
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.header("Host", "cloudflare-dns.com");
        requestBuilder.header("accept", "application/dns-json");
        Request request = requestBuilder.build();
        // A new OkHttpClient is built on every call, so this lookup shares no connection pool with
        // OkGo or with earlier calls.
        Call call = new OkHttpClient.Builder().build().newCall(request);
        call.enqueue(new CloudflareDnsCallback( listener, host));
    }

    /**
     * ResolveListener reports failure without detail, while DnsCallback below passes the exception
     * message, which may be null.
     */
    public interface ResolveListener {
        void onResolveFailed();

        void onResolved(String ipAddress);
    }

    public interface DnsCallback {
        void onResolveFailed(String exception);

        void onResolved(String ipAddress);
    }


}
