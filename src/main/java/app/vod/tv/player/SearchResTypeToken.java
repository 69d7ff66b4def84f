/*
 * A Gson TypeToken subclass that records SearchResModel_Speech as the target type for parsing the
 * other-sources search answer.
 */
package app.vod.tv.player;

import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.player.BaseVideoViewActivity14;
import com.google.gson.reflect.TypeToken;

/** The type of the other-sources search answer. */
public class SearchResTypeToken extends TypeToken<SearchResModel_Speech> {

    public SearchResTypeToken(BaseVideoViewActivity14 activity) {
    }
}
