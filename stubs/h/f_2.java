/* Stand-in for minified okhttp3.Call as the OkGo twin's callbacks receive it: wraps the real call. */
package h;

import okhttp3.Call;

public final class f_2 {
    private final Call call;

    public f_2(Call call) {
        this.call = call;
    }
}
