/*
 * Entry points for the app's network calls. postRequest sends a JSON POST with an encrypted header
 * through a new OkHttpClient to AppConfig.cf_control, and NpostCallback receives the original
 * inputs. The fetch methods GET text files with OkGo, picking a primary or AWS base URL by a flag
 * and passing that flag to their callback; the date and content callbacks retry once with the AWS
 * URL. checkUpgrade and fetchAd delegate to RequestHelper through adapters around a
 * ResultCallback. An invalid URL returns before any request and without calling the listener.
 */
package app.dns;

import app.ui.ToastUtil;

import app.dns.crypto.SignInterceptor;

import com.lzy.okgo.OkGo;

import d.c.a.e.c_2;
import com.lzy.okgo.request.GetRequest;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.concurrent.TimeUnit;

public class Requests {
    /**
     * Passed to RequestHelper by checkUpgrade and fetchAd.
     */
    public static String sharedKey = "1234567890234";

    public static void postRequest(boolean useSign, String body, String path, ResultCallback resultListener) {
        // The path segment is the current millisecond clock, which keeps each URL distinct. The
        // header timestamp below uses seconds plus startTime instead.
        String url = AppConfig.cf_control + "/" + System.currentTimeMillis();
        AppConfig.logStep("step:NPost start "+url);
        if (!AppConfig.isHttpUrl(url)) {
            ToastUtil.show("not url");
            return;
        }
        String temp = (System.currentTimeMillis() / 1000 + AppConfig.startTime) + "";
        RequestBody requestBody;
        requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // useSign only chooses the client's Dns implementation: a SignInterceptor or the system
        // resolver.
        if(useSign) {
            builder.dns(new SignInterceptor());
        } else {
            builder.dns(Dns.SYSTEM);
        }
        // Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
        builder.connectTimeout(6000, TimeUnit.MILLISECONDS);
        OkHttpClient client = builder.build();
        Headers headers = RequestParams.buildHeaders(path, temp);
        Request.Builder headerBuilder = new Request.Builder();
        headerBuilder.url(url);
        headerBuilder.headers(headers);
        headerBuilder.post(requestBody);
        Call call = client.newCall(headerBuilder.build());
        // The callback gets useSign, body and path as well as the listener, so it has everything
        // the request was built from.
        call.enqueue(new NpostCallback(useSign, resultListener, body, path));
    }

    public static void checkUpgrade(ResultCallback listener) {
        RequestHelper.doPost(AppConfig.upgrade,
                RequestParams.buildPackageParams(), sharedKey, false, new DataListenerAdapter(listener));
    }

    public static void fetchLeftData(String fileName, boolean flag, ResultCallback listener) {
        String url;
        // There is no separator: retryCount 3 and fileName "abc" give pb_left + "3abc.txt".
        // fetchLiveList, by contrast, joins with an underscore.
        url = AppConfig.pb_left + AppConfig.retryCount + fileName + ".txt";
        if (flag) {
            url = AppConfig.pb_left_aws + AppConfig.retryCount + fileName + ".txt";
        }
        AppConfig.logStep("step_pb_left: Request Left Data Url =" + url);
        if (!AppConfig.isHttpUrl(url)) {
            return;
        }
        final GetRequest request = OkGo.get(url);
        // X-Forwarded-For is set from AppConfig.forwardedIp on the left and date requests, but not
        // on the live list or content requests.
        request.headers("X-Forwarded-For", AppConfig.forwardedIp);
        request.execute(new PbLeftCallback(listener, flag, fileName));
    }

    public static void fetchLiveListDefault(String str, ResultCallback listener) {
        // Always starts from the primary URL; the AWS base is used only when a caller passes true.
        fetchLiveList(str, false, listener);
    }

    public static void fetchDateData(String fileName, boolean flag, ResultCallback listener) {
        String url;
        url = AppConfig.pb_date + AppConfig.retryCount + fileName + ".txt";
        if (flag) {
            url = AppConfig.pb_date_aws + AppConfig.retryCount + fileName + ".txt";
        }
        AppConfig.logStep("step_pb_data: Request Server Date url=" + url);
        if (!AppConfig.isHttpUrl(url)) {
            return;
        }
        final GetRequest httpRequest = OkGo.get(url);
        httpRequest.headers("X-Forwarded-For", AppConfig.forwardedIp);
        httpRequest.execute(new DateCallback(listener, flag, fileName));
    }

    public static void fetchAd(ResultCallback listener) {
        RequestHelper.getAd(AppConfig.ad, RequestParams.buildAppTypeParams(), sharedKey, new AdListenerAdapter(listener));
    }

    public static void fetchLiveList(String str, boolean flag, ResultCallback listener) {
        String url;
        // For example, retryCount 3 and str "news" give "3_news.txt".
        String fileName = AppConfig.retryCount + "_" + str + ".txt";
        url = AppConfig.livelist + fileName;
        if (flag) {
            url = AppConfig.livelist_aws + fileName;
        }
        AppConfig.logStep("step_live list: Request Live List Url=" + url);
        if (!AppConfig.isHttpUrl(url)) {
            return;
        }
        final GetRequest httpRequest = OkGo.get(url);
        httpRequest.execute(new LiveListCallback(flag, str, listener));
    }

    public static void fetchRightData(boolean useAws, ResultCallback listener, String fileName, String prefix) {
        String url;
        // Content files are named prefix_fileName.txt without retryCount. PbContentCallback calls
        // back in here with useAws true to retry.
        url = AppConfig.pb_right + prefix +"_"+ fileName + ".txt";
        if (useAws) {
            url = AppConfig.pb_right_aws + prefix + "_" + fileName + ".txt";
        }
        if (!AppConfig.isHttpUrl(url)) {
            // This method and postRequest are the only ones here that show a toast for a bad URL;
            // the other fetch methods return silently.
            ToastUtil.show("not url");
            return;
        }
        final GetRequest httpRequest = OkGo.get(url);
        httpRequest.execute(new PbContentCallback(listener,useAws, fileName, prefix));
    }

    /** Runs the task on a background thread. */
    public static void execute(Runnable task) {
        c_2.getInstance().i(task);
    }

    /**
     * onResult receives the body, or the decrypted text for content files. onFailure receives an
     * exception message or a status text, and an exception message can be null.
     */
    public interface ResultCallback {
        void onResult(String result);
        void onFailure(String error);
    }

}
