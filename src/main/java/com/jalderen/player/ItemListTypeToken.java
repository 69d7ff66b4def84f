/*
 * Subclassing Gson's TypeToken keeps List<ItemModel.Data> at runtime, so a JSON array of one day's
 * programmes parses into typed entries.
 */
package com.jalderen.player;

import com.google.gson.reflect.TypeToken;
import com.jalderen.model.ItemModel;

import java.util.List;

public class ItemListTypeToken extends TypeToken<List<ItemModel.Data>> {

    public final NewPBMyPlayerActivity activity;

    public ItemListTypeToken(NewPBMyPlayerActivity activity) {
        this.activity = activity;
    }
}
