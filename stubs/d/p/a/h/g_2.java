/* Stand-in for the minified twin of OkGo's request base: hands headers, params, tag and timeout on to a com.lzy.okgo request. */
package d.p.a.h;

import com.lzy.okgo.request.BaseRequest;

public abstract class g_2 {
    protected final BaseRequest request;

    protected g_2(BaseRequest request) {
        this.request = request;
    }

    /** Header. */
    public g_2 R(String key, String value) {
        request.headers(key, value);
        return this;
    }

    /** Parameter. */
    public g_2 b(String key, String value, boolean... isReplace) {
        request.params(key, value, isReplace);
        return this;
    }

    /** Tag used to cancel the request. */
    public g_2 Rb(Object tag) {
        request.tag(tag);
        return this;
    }

    /** Timeout in milliseconds. */
    public g_2 fd(long millis) {
        request.fd(millis);
        return this;
    }
}
