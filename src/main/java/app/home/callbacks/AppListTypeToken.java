package app.home.callbacks;

import com.veldavia.http.model.AppListData;
import app.home.content.HomeContentFragment;

import d.i.c.c.a_2;

public class AppListTypeToken extends a_2<AppListData> {
    public final HomeContentFragment fragment;

    public AppListTypeToken(HomeContentFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
