/*
 * Gson type token for AppListData; subclassing lets getType() report the generic parameter at
 * runtime, and the constructor just stores the fragment.
 */
package app.home.callbacks;

import com.veldavia.http.model.AppListData;
import app.home.content.HomeContentFragment;

import com.google.gson.reflect.TypeToken;

public class AppListTypeToken extends TypeToken<AppListData> {
    public final HomeContentFragment fragment;

    public AppListTypeToken(HomeContentFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
