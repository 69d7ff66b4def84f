/* Stand-in for the minified twin of OkGo's StringCallback: the same callback with the call and response in their minified wrappers. */
package d.p.a.b;

import com.lzy.okgo.callback.StringCallback;

import h.N;
import h.f_2;

import okhttp3.Call;
import okhttp3.Response;

public abstract class c_2 extends StringCallback {

    public abstract void onSuccess(String body, f_2 call, N response);

    public void onError(f_2 call, N response, Exception e) {
    }

    @Override
    public final void onSuccess(String body, Call call, Response response) {
        onSuccess(body, new f_2(call), response == null ? null : new N(response));
    }

    @Override
    public final void onError(Call call, Response response, Exception e) {
        onError(new f_2(call), response == null ? null : new N(response), e);
    }
}
