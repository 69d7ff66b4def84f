/*
 * Gson type token whose superclass type argument gives SearchResModel_Speech as the parse target;
 * the search activity it receives is only stored.
 */
package app.home.callbacks;

import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.newhome.NewSearchActivity;

import com.google.gson.reflect.TypeToken;

public class SpeechSearchTypeToken extends TypeToken<SearchResModel_Speech> {

    public final NewSearchActivity searchActivity;

    public SpeechSearchTypeToken(NewSearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }
}
