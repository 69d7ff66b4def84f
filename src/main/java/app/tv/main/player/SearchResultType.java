package app.tv.main.player;

import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.google.gson.reflect.TypeToken;

/** The type of the other-sources search answer. */
public class SearchResultType extends TypeToken<SearchResModel_Speech> {

    public SearchResultType(BaseVideoViewActivity activity) {
    }
}
