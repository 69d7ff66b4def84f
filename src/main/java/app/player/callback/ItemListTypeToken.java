/*
 * A Gson type token that captures List<ItemModel.Data>, so JSON arrays can be read into program
 * item lists; it also keeps a reference to the activity.
 */
package app.player.callback;

import com.google.gson.reflect.TypeToken;
import com.jalderen.model.ItemModel;
import com.jalderen.player.PBMyPlayerActivity;

import java.util.List;

public class ItemListTypeToken extends TypeToken<List<ItemModel.Data>> {

    public final PBMyPlayerActivity activity;

    public ItemListTypeToken(PBMyPlayerActivity activity) {
        this.activity = activity;
    }
}
