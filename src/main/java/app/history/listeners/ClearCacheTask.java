/*
 * Runs a reset in the background for the index screen. It initialises the native layer through
 * MyApplication, asks the activity to start its connection check, wipes the default MMKV store and
 * has DbUtil delete its stored JSON text.
 */
package app.history.listeners;

import cn.dolit.utils.common.DbUtil;

import com.calvemex.android.activity.IndexActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.tencent.mmkv.MMKV;
import com.xuexiang.rxutil2.rxjava.task.RxIOTask;

public class ClearCacheTask extends RxIOTask<Object> {

    public final IndexActivity activity;

    public ClearCacheTask(IndexActivity activity, Object input) {
        super(input);
        this.activity = activity;
    }

    @Override
    public Void doInIOThread(Object input) {
        MyApplication.initJni();
        IndexActivity.triggerConnectionCheck(activity);
        MMKV kv = MMKV.defaultMMKV();
        // clearAll removes every key from the default MMKV instance, not only keys this task
        // wrote.
        kv.clearAll();
        DbUtil dbUtil = new DbUtil(activity);
        dbUtil.DelJsonTxt();
        return null;
    }
}
