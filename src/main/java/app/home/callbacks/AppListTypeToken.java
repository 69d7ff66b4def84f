package app.home.callbacks;

import com.veldavia.http.model.AppListData;
import com.calvemex.android.newhome.NewHomeStarActivity;

import d.i.c.c.a_2;

public class AppListTypeToken extends a_2<AppListData> {
    public final NewHomeStarActivity activity;

    public AppListTypeToken(NewHomeStarActivity activity) {
        super();
        this.activity = activity;
    }
}
