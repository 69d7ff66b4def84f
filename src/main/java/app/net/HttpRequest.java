package app.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import app.dns.Requests;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A plain GET whose body or failure goes to the listener on the main thread.
 */
public class HttpRequest {

    public void get(String url, final Requests.ResultCallback listener) {
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                listener.onResult(body);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                listener.onFailure(e.getMessage());
            }
        });
    }
}
