/*
 * Gson type token whose getType() yields Model_Upgrade for Upgrade2Callback's parse; it keeps the
 * callback passed in.
 */
package app.history.listeners;

import com.google.gson.reflect.TypeToken;
import com.veldavia.http.model.Model_Upgrade;

// Model_Upgrade类型的TypeToken
public class Upgrade2TypeToken extends TypeToken<Model_Upgrade> {
    public final Upgrade2Callback upgrade2Callback;

    public Upgrade2TypeToken(Upgrade2Callback callback) {
        this.upgrade2Callback = callback;
    }
}
