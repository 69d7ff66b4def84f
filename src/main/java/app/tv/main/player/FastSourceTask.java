package app.tv.main.player;

import com.calvemex.android.player.BaseVideoViewActivity;

/** Shows the episodes of the fast source (run after the lists were hidden). */
public class FastSourceTask implements Runnable {

    private final BaseVideoViewActivity activity;

    public FastSourceTask(BaseVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.destroyed) {
            DetailHandler.showEpisodes(activity, activity.fastEpisodes);
        }
    }
}
