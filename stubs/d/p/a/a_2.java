/* Stand-in for the minified twin of the OkGo entry point: hands on to com.lzy.okgo.OkGo. */
package d.p.a;

import com.lzy.okgo.OkGo;

import d.p.a.h.h_2;
import d.p.a.h.j_2;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 getInstance() {
        return INSTANCE;
    }

    /** GET request for the url. */
    public static h_2 get(String url) {
        return new h_2(OkGo.get(url));
    }

    /** POST request for the url. */
    public static j_2 mf(String url) {
        return new j_2(OkGo.post(url));
    }

    /** Cancels the requests carrying this tag. */
    public void Tb(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }
}
