/*
 * Handles the reply to an item request. The JSON string is parsed into an ItemModel, and the
 * activity's item list is replaced and written to its cache only when the code is 0 and the data
 * list is non-empty.
 */
package app.player.callback;

import com.google.gson.Gson;
import com.jalderen.model.ItemModel;
import com.jalderen.player.PBMyPlayerActivity;

import app.dns.AppConfig;
import app.dns.Requests;

public class ItemsCallback implements Requests.ResultCallback {

    public final PBMyPlayerActivity activity;

    public ItemsCallback(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String strResult) {
        try {
            ItemModel items = new Gson().fromJson(strResult, ItemModel.class);
            if (items != null && items.getCode() == 0 && items.getData() != null && items.getData().size() > 0) {
                PBMyPlayerActivity.setItemList(this.activity, items.getData());
                PBMyPlayerActivity.saveItemCache(this.activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when parsing throws or the reply is rejected, so the activity refreshes with
        // whatever list it already had. A failed request is only logged.
        PBMyPlayerActivity.postRefresh(this.activity);
    }

    @Override
    public void onFailure(String strMsg) {
        AppConfig.logStep("getItemsByIdAndDate failed strMsg ---- " + strMsg);
    }
}
