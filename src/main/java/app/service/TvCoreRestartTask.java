/*
 * An RxIOTask whose work runs on an IO thread: it stops the current engine, if there is one, and
 * then has the application initialise it again.
 */
package app.service;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.tvbus.engine.TVCore;
import com.xuexiang.rxutil2.rxjava.task.RxIOTask;

/** Restarts the streaming engine off the main thread. */
public class TvCoreRestartTask extends RxIOTask<Object> {
    public final MyApplication application;

    public TvCoreRestartTask(MyApplication application, Object input) {
        super(input);
        this.application = application;
    }

    @Override
    public Void doInIOThread(Object input) {
        TVCore core = MyApplication.peekTvCore(application);
        // peekTvCore may give null. Then there is nothing to stop and only initTvBus runs.
        if (core != null) {
            core.stop();
        }
        application.initTvBus();
        return null;
    }
}
