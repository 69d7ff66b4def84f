/* Stand-in for a minified string helper: hands on to android.text.TextUtils. */
package d.f.a.a;

import android.text.TextUtils;

public final class n {

    private n() {
    }

    /** True for null or an empty string. */
    public static boolean fc(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
