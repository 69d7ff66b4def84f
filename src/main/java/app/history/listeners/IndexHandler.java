/*
 * Drives the index activity's startup screen through numbered messages handled on this Handler's
 * thread. Each case updates the loading text, sets the progress bar to a random value with a
 * matching percent label, shows toasts or a QR code panel, or starts the activity's next step.
 * Some steps chain by posting further messages: -1 leads to 2097922 and 3146514 leads to 3146517.
 * 3146515 starts a DNS lookup whose result comes back as 117. All views are reached through static
 * accessors on IndexActivity.
 */
package app.history.listeners;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calvemex.android.activity.IndexActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;
import app.dns.DnsResolver;
import app.util.PrefsStore;

import java.util.Random;

public class IndexHandler extends Handler {

    public final IndexActivity activity;

    public IndexHandler(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes not listed in the switch are ignored.
        switch (msg.what) {
            case -1: {
                // Posts the next step rather than running it inline, so it is handled in a later
                // pass of the message loop.
                IndexActivity.getHandler(activity).sendEmptyMessage(2097922);
            }
            break;
            case 2097922: {
                // Progress lands between 50 and 79: nextInt(30) gives 0 to 29, plus 50.
                getProgressStep(50, 30);
                IndexActivity.getLoadingText(activity).setText(R.string.loading_check_up_tip);
                // The AppConfig.isopsauth flag picks which of the activity's two update paths
                // starts.
                if(AppConfig.isopsauth) {
                    IndexActivity.triggerDownloadUpdate(activity);
                } else {
                    IndexActivity.triggerUpdateStart(activity);
                }
            }
            break;
            case 117: {
                // Reached when the lookup started in 3146515 reports back. It resolves the same
                // host once more without a handler, then calls triggerGitConfig with false.
                DnsResolver.resolveHost("raw.githubusercontent.com", null);
                IndexActivity.triggerGitConfig(activity, false);
            }
            break;
            case 118: {
                activity.checkServerTime(false);
            }
            break;
            case 2097961:
                Toast.makeText(activity, "Pass002", Toast.LENGTH_LONG).show();
                break;
            case 2097960:
                Toast.makeText(activity, "Pass003", Toast.LENGTH_LONG).show();
                break;
            case 2097921:
                Toast.makeText(activity, "NETWORK_NOT_CONNECT", Toast.LENGTH_LONG).show();
                break;
            case 3146518:
            // Both codes show the QR panel. msg.obj becomes the code text, and String.valueOf
            // turns a null obj into the text "null".
            case 3146519: {
                IndexActivity.getLlQrcodeLay(activity).setVisibility(View.VISIBLE);
                // Only this one package name loads the alternate QR URL with a fixed placeholder
                // drawable. Every other package loads the default URL with the activity's QR
                // request options.
                if ("com.yby.v12.star.tv".equals(activity.getPackageName())) {
                    Glide.with(activity.getBaseContext())
                            .load(AppConfig.server_qrcode_hx)
                            .placeholder(R.drawable.exit_qrcode_hx)
                            .into(IndexActivity.getQrCodeImage(activity));
                } else {
                    Glide.with(activity.getBaseContext())
                            .load(AppConfig.server_qrcode)
                            .apply(IndexActivity.getQrCodeOptions(activity))
                            .into(IndexActivity.getQrCodeImage(activity));
                }

                IndexActivity.getShowCodeText(activity).setVisibility(View.VISIBLE);
                IndexActivity.getFromTipText(activity).setVisibility(View.GONE);
                IndexActivity.getShowCodeText(activity).setText(String.valueOf(msg.obj));
            }
            break;
            case 3146515: {
                IndexActivity.getLoadingText(activity).setText(R.string.loading_parsing_tip);
                // Progress lands between 20 and 49: nextInt(30) is 0 to 29, plus 20.
                IndexActivity.getProgressBar(activity).setProgress(new Random().nextInt(30) + 20);
                IndexActivity.getProgressText(activity).setText(IndexActivity.getProgressBar(activity).getProgress() + "%");
                // Only the first lookup reports back (message 117) to this handler
                DnsResolver.resolveWithHandler("raw.githubusercontent.com", 117, IndexActivity.getHandler(activity));
                DnsResolver.resolveWithHandler("drive.google.com", 117,null);
            }
            break;
            case 3146514: {
                IndexActivity.getHandler(activity).sendEmptyMessage(3146517);
            }
            break;
            case 3146517: {
                // Progress lands between 70 and 79: nextInt(10) is 0 to 9, plus 70.
                IndexActivity.getProgressBar(activity).setProgress(new Random().nextInt(10) + 70);
                IndexActivity.getProgressText(activity).setText(IndexActivity.getProgressBar(activity).getProgress() + "%");
                MyApplication.getInstance().initTvBus();
                // Writes the channel id under "model" only when it is non-empty. Otherwise the
                // stored value is left as it was.
                if(!TextUtils.isEmpty(MyApplication.channelId)) {
                    PrefsStore.put(activity, "model", MyApplication.channelId);
                }
                AppConfig.logStep("step_5: isUpdate:" + IndexActivity.isCheckDone(activity) + ",appAuth=" + MyApplication.isPlayerReady + "\n");
                // The home config fetch starts only when the check is not done and the player flag
                // is set. Otherwise this step posts nothing further.
                if (!IndexActivity.isCheckDone(activity) && MyApplication.isPlayerReady) {
                    IndexActivity.triggerHomeConfigFetch(activity);
                }
            }
            break;
            case 3146520: {
                Toast.makeText(activity, activity.getString(R.string.network_exception), Toast.LENGTH_LONG).show();
            }
            break;
        }
    }

    /**
     * Sets the bar to base plus a random offset in [0, range); for example, base 50 and range 30
     * gives 50 to 79. The label reads getProgress back, so it shows the value the bar actually
     * holds even if the bar clamps it.
     */
    private void getProgressStep(int base, int range) {
        IndexActivity.getProgressBar(activity).setProgress(new Random().nextInt(range) + base);
        IndexActivity.getProgressText(activity).setText(IndexActivity.getProgressBar(activity).getProgress() + "%");
    }
}
