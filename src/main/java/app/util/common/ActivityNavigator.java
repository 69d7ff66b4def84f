/*
 * Starts the screen of the given activity class from any context with an explicit intent.
 */
package app.util.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts a screen by its class. */
public class ActivityNavigator {

    public static void start(Context context, Class<? extends Activity> screen) {
        context.startActivity(new Intent(context, screen));
    }
}
