/*
 * Gives Gson the SearchResModel_Speech type to read json into, and keeps the activity it was
 * created with.
 */
package app.history.ui.listeners;

import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.calvemex.android.model.SearchResModel_Speech;

import com.google.gson.reflect.TypeToken;

public class SpeechResultTypeToken extends TypeToken<SearchResModel_Speech> {

    /**
     * The token itself never reads this field.
     */
    public final Search_OnlineSpeechActivity activity;

    public SpeechResultTypeToken(Search_OnlineSpeechActivity activity) {
        this.activity = activity;
    }
}
