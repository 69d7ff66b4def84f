/*
 * A request callback that parses the reply into an ItemModel, stores its list and caches it on the
 * activity only when code is 0 and the list is non-empty, then always asks the activity to
 * refresh.
 */
package com.jalderen.player;

import com.google.gson.Gson;
import com.jalderen.model.ItemModel;

import app.dns.AppConfig;
import app.dns.Requests;

/**
 * Keeps the day's programmes of a good reply, caches them under the channel and date, and shows
 * the list.
 */
public class ItemsLoadCallback implements Requests.ResultCallback {

    public final NewPBMyPlayerActivity activity;

    public ItemsLoadCallback(NewPBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String strResult) {
        try {
            ItemModel items = new Gson().fromJson(strResult, ItemModel.class);
            // Refresh still runs after a bad reply or a parse error, so the list shows whatever
            // itemList already held.
            if (items != null && items.getCode() == 0 && items.getData() != null && items.getData().size() > 0) {
                activity.itemList = items.getData();
                activity.cacheItems();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.refreshItems();
    }

    @Override
    public void onFailure(String strMsg) {
        AppConfig.logStep("requestItems failed strMsg ---- " + strMsg);
    }
}
