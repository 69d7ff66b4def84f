package app.history.listeners;

import android.content.Context;

import com.calvemex.android.activity.OneKeyCruiseActivity;

import app.async.thread.pool.TaskExecutor;

/**
 * Looks at the download of the stream played before: the engine on the given port knows it by the
 * stream id, and its connections are pinged.
 */
public class StreamTask implements Runnable {
    public final OneKeyCruiseActivity cruiseActivity;
    public final Context context;
    public final int port;
    public final String streamId;

    public StreamTask(OneKeyCruiseActivity cruiseActivity, Context context, int port, String streamId) {
        this.cruiseActivity = cruiseActivity;
        this.context = context;
        this.port = port;
        this.streamId = streamId;
    }

    @Override
    public void run() {
        TaskExecutor.execute(new PingConnectionsTask(cruiseActivity, context, port, streamId));
    }
}
