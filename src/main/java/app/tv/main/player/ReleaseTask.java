package app.tv.main.player;

import com.calvemex.android.player.BaseVideoViewActivity;
import com.xuexiang.rxutil2.rxjava.task.RxIOTask;

/** When the screen is left: keeps where the programme was left in the history. */
public class ReleaseTask extends RxIOTask<Object> {

    private final BaseVideoViewActivity activity;

    public ReleaseTask(BaseVideoViewActivity activity, Object inData) {
        super(inData);
        this.activity = activity;
    }

    @Override
    public Void doInIOThread(Object inData) {
        if (activity.playController != null) {
            activity.playController.saveHistory(activity.getApplicationContext(), activity.vodProgram, activity.mDataSource);
        }
        return null;
    }
}
