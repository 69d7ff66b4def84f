package app.vod.tv.player;

import com.calvemex.android.player.BaseVideoViewActivity14;
import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

/** When the screen is left: keeps the history off the main thread, then releases the player. */
public class DestroyTask extends RxAsyncTask<Object, Object> {

    private final BaseVideoViewActivity14 activity;

    public DestroyTask(BaseVideoViewActivity14 activity, Object inData) {
        super(inData);
        this.activity = activity;
    }

    @Override
    public Object doInIOThread(Object inData) {
        if (activity.playController != null) {
            activity.playController.saveHistory(activity.getApplicationContext(), activity.vodProgram, activity.mDataSource);
        }
        return inData;
    }

    @Override
    public void doInUIThread(Object result) {
        activity.videoView.stopPlayback();
    }
}
