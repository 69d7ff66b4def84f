/*
 * Subclassing Gson's TypeToken keeps the generic type List<DateModel> at runtime, so a JSON array
 * of days parses into that typed list.
 */
package com.jalderen.player;

import com.google.gson.reflect.TypeToken;
import com.jalderen.model.DateModel;

import java.util.List;

public class DateListTypeToken extends TypeToken<List<DateModel>> {

    public final NewPBMyPlayerActivity activity;

    public DateListTypeToken(NewPBMyPlayerActivity activity) {
        this.activity = activity;
    }
}
