/*
 * Drives the speech search screen from messages. Codes 1 to 3 switch among panels, 4 and 10 show
 * long toasts, and 1000 and 2000 call back into the activity. The no-argument Handler uses the
 * looper of the thread that creates it, so messages sent from network threads are handled on that
 * thread.
 */
package app.history.ui.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.calvemex.android.activity.Search_OnlineSpeechActivity;

/**
 * Screen states of the speech search: 1 results, 2 loading, 3 no result, 4 time out, 10 error,
 * 1000 search the heard keyword, 2000 the server's reply in obj.
 */
public class SpeechSearchHandler extends Handler {
    public final Search_OnlineSpeechActivity activity;

    public SpeechSearchHandler(Search_OnlineSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Each of cases 1 to 3 makes exactly one of the three panels visible and hides the
                // other two.
                activity.res_layout.setVisibility(View.VISIBLE);
                activity.search_nullres.setVisibility(View.GONE);
                activity.search_loading_online.setVisibility(View.GONE);
                break;
            case 2:
                activity.search_loading_online.setVisibility(View.VISIBLE);
                activity.res_layout.setVisibility(View.GONE);
                activity.search_nullres.setVisibility(View.GONE);
                break;
            case 3:
                activity.search_nullres.setVisibility(View.VISIBLE);
                activity.res_layout.setVisibility(View.GONE);
                activity.search_loading_online.setVisibility(View.GONE);
                break;
            case 4:
                Toast.makeText(activity.mContext, "Time out", Toast.LENGTH_LONG).show();
                break;
            case 10:
                Toast.makeText(activity.mContext, "Err: 501", Toast.LENGTH_LONG).show();
                break;
            case 1000:
                // Uses the activity's keyword field as it stands when the message is handled.
                activity.requestHttpData(activity.keyword, 1, 100);
                break;
            case 2000:
                // obj must be the reply String; any other type fails the cast.
                activity.parseSearchResult((String) msg.obj);
                break;
            // Any other code is ignored.
            default:
                break;
        }
    }
}
