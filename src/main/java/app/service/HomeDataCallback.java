/*
 * A Gson TypeToken for ArrayList<HomeDataBean.ListBean>. Subclassing keeps the list's element type
 * at run time for Gson to read.
 */
package app.service;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.google.gson.reflect.TypeToken;
import com.veldavia.http.model.HomeDataBean;

import java.util.ArrayList;

/** Type of the saved history list. */
public class HomeDataCallback extends TypeToken<ArrayList<HomeDataBean.ListBean>> {
    public final MyApplication application;

    public HomeDataCallback(MyApplication application) {
        this.application = application;
    }
}
