package com.calvemex.android.activity;

import android.content.Intent;

import com.calvemex.android.player.BaseVideoViewActivity14;
import com.ev.player.model.VodProgram;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.yby.v12.venus.tv.R;
import com.yby.v12.venus.tv.Waits;

import app.dns.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What a user does before the favourites and history screens: opens the data file's films 101,
 * 102 and 103 on their detail screen, marks the first two as favourites, and leaves each while it
 * plays. For the start command: -Dprepare=com.calvemex.android.activity.WatchedFilmsSetup
 */
public class WatchedFilmsSetup implements Runnable {

    @Override
    public void run() {
        String[][] films = {{"101", "The Long Road"}, {"102", "Night Harbour"}, {"103", "Blue Valley"}};
        for (String[] film : films) {
            String sid = film[0];
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseVideoViewActivity14.class);
            String poster = AppConfig.server + "/search/poster/" + sid + ".png";
            intent.putExtra("intent_param1", new VodProgram(sid, film[1], poster, poster, "1"));
            ActivityController<BaseVideoViewActivity14> detail = Robolectric.buildActivity(BaseVideoViewActivity14.class, intent).setup();
            BaseVideoViewActivity14 activity = detail.get();
            Waits.until("film " + sid + " playing", () -> activity.videoView.getState() == BaseVideoView.STATE_STARTED);
            if (!sid.equals("103")) {
                activity.findViewById(R.id.action_favorites_id).performClick();
            }
            detail.pause().stop().destroy();
        }
    }
}
