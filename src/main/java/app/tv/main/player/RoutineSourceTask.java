package app.tv.main.player;

import com.calvemex.android.player.BaseVideoViewActivity;

/** Shows the episodes of the routine source (run after the lists were hidden). */
public class RoutineSourceTask implements Runnable {

    private final BaseVideoViewActivity activity;

    public RoutineSourceTask(BaseVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.destroyed) {
            DetailHandler.showEpisodes(activity, activity.routineEpisodes);
        }
    }
}
