/*
 * Gson type token whose getType() yields Model_Upgrade for UpgradeCallback's parse; it keeps the
 * callback passed in.
 */
package app.history.listeners;

import com.google.gson.reflect.TypeToken;
import com.veldavia.http.model.Model_Upgrade;

// Model_Upgrade类型的TypeToken
public class UpgradeTypeToken extends TypeToken<Model_Upgrade> {
    public final UpgradeCallback upgradeCallback;

    public UpgradeTypeToken(UpgradeCallback callback) {
        this.upgradeCallback = callback;
    }
}
