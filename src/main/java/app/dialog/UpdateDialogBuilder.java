/*
 * Gathers an update's title, notes, download url, md5 and forced flag through setters; show fills
 * the dialog_update layout from them and shows it. The setters must run before show, which reads
 * the fields only then. The update button sends a broadcast to this package with the url, version,
 * md5 and package name.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;
import app.tv.core.home.app.support.BroadcastConfig;

/**
 * The upgrade dialog: version, notes, an update button and a close button. Update sends the
 * update broadcast that downloads and installs the apk; a forced update cannot be closed.
 */
public class UpdateDialogBuilder {

    private final Activity activity;
    private final BaseDialog dialog;
    private String title = "";
    private String content = "";
    private String url;
    private String md5;
    private boolean forced;

    public UpdateDialogBuilder(Activity activity) {
        this.activity = activity;
        this.dialog = new BaseDialog(activity, R.layout.dialog_update);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setButtonListener(int viewId, BaseDialog.ButtonListener listener) {
        // The wrapper dismisses the dialog before the caller's listener runs.
        dialog.setButtonListener(viewId, (d, v) -> {
            d.dismiss();
            listener.onClick(d, v);
        });
    }

    public void setKeyListener(BaseDialog.KeyListener listener) {
        dialog.setKeyListener(listener);
    }

    public BaseDialog show() {
        ((TextView) dialog.findViewById(R.id.tv_update_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_update_content)).setText(content);
        // A forced update hides the close button and, being not cancelable, can't be closed with
        // back either.
        dialog.findViewById(R.id.tv_update_close).setVisibility(forced ? android.view.View.GONE : android.view.View.VISIBLE);
        dialog.setCancelable(!forced);
        // Set in show, this replaces any listener set on tv_update_ok through setButtonListener;
        // this click does not dismiss the dialog.
        dialog.findViewById(R.id.tv_update_ok).setOnClickListener(v -> {
            Intent intent = new Intent(BroadcastConfig.ActionNames.updateAction);
            // setPackage keeps the broadcast inside this app.
            intent.setPackage(activity.getPackageName());
            intent.putExtra("url", url);
            // substring(1) drops the title's first character, e.g. "V2.1" gives "2.1"; an empty
            // title throws here on click.
            intent.putExtra("version", title.substring(1));
            intent.putExtra("md5", md5);
            intent.putExtra("pkgname", AppConfig.DeviceInfo.packageName);
            activity.sendBroadcast(intent);
        });
        dialog.show();
        // Focus is requested after show so the remote's keys start on the update button.
        dialog.findViewById(R.id.tv_update_ok).requestFocus();
        return dialog;
    }
}
