/* Stand-in for the minified twin of OkGo's PostRequest: hands on to com.lzy.okgo.request.PostRequest. */
package d.p.a.h;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

public class j_2 extends g_2 {

    public j_2(PostRequest request) {
        super(request);
    }

    /** Runs the request; the callback is invoked on the main thread. */
    public void a(StringCallback callback) {
        request.execute(callback);
    }
}
