/* Stand-in for minified okhttp3.Response as the OkGo twin's callbacks receive it: wraps the real response. */
package h;

import okhttp3.Response;

public final class N {
    private final Response response;

    public N(Response response) {
        this.response = response;
    }

    /** HTTP status code. */
    public int Oha() {
        return response.code();
    }
}
