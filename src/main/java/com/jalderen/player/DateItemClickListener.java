package com.jalderen.player;

import android.view.View;
import android.widget.AdapterView;

/**
 * A date chosen in the popup loads that day's programmes of the channel being played.
 */
public class DateItemClickListener implements AdapterView.OnItemClickListener {

    public final NewPBMyPlayerActivity activity;

    public DateItemClickListener(NewPBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectDate(activity.rid, position);
    }
}
