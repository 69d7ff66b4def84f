/* Stand-in for the minified twin of OkGo's GetRequest: hands on to com.lzy.okgo.request.GetRequest. */
package d.p.a.h;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

public class h_2 extends g_2 {

    public h_2(GetRequest request) {
        super(request);
    }

    /** Runs the request; the callback is invoked on the main thread. */
    public void a(StringCallback callback) {
        request.execute(callback);
    }
}
