/*
 * Shows short toasts from any thread by posting each one to a main-looper Handler, using the
 * application instance as context so no screen has to stay alive.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.calvemex.android.iptv.arb.film.MyApplication;

/** Short toasts from any thread, on the application's context. */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(CharSequence text) {
        MAIN.post(() -> Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show());
    }

    public static void show(int resId) {
        show(MyApplication.getInstance().getString(resId));
    }
}
