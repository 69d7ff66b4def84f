package app.tv.core.startup;

import com.calvemex.android.iptv.arb.film.MyApplication;

import app.util.PrefsStore;

/** Start-up task: the channel model saved by the last authorised start. */
public class ChannelLoader implements Runnable {
    private final MyApplication application;

    public ChannelLoader(MyApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        MyApplication.channelId = (String) PrefsStore.get(application, "model", "");
    }
}
