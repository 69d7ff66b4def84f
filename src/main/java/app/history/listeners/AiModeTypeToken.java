/*
 * Gson type token whose getType() yields AiMode for fromJson; it also keeps the activity passed to
 * the constructor.
 */
package app.history.listeners;

import com.google.gson.reflect.TypeToken;
import com.veldavia.http.model.AiMode;
import com.calvemex.android.activity.IndexActivity;

// AiMode类型的TypeToken
public class AiModeTypeToken extends TypeToken<AiMode> {
    public final IndexActivity indexActivity;

    public AiModeTypeToken(IndexActivity activity) {
        this.indexActivity = activity;
    }
}
