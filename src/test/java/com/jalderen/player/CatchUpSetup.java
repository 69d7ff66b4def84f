package com.jalderen.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalderen.PlayBackActivity;
import com.yby.v12.venus.tv.Waits;

import org.robolectric.Robolectric;

import java.util.function.Consumer;

/**
 * What runs before the catch-up players: the catch-up screen, where the programme at
 * -Dextras=position=int:N is chosen; the player gets the extras that screen sends. For the start
 * command: -Dscreen=com.jalderen.player.PBMyPlayerActivity -Dprepare=com.jalderen.player.CatchUpSetup
 */
public class CatchUpSetup implements Runnable, Consumer<Intent> {

    @Override
    public void run() {
    }

    @Override
    public void accept(Intent intent) {
        PlayBackActivity list = Robolectric.buildActivity(PlayBackActivity.class, new Intent()).setup().get();
        Waits.until("the programmes", () -> list.contentList.getAdapter() != null && list.contentList.getAdapter().getCount() > 0);
        list.contentList.performItemClick(null, intent.getIntExtra("position", 0), 0);
        intent.putExtras(shadowOf(list).getNextStartedActivity());
    }
}
