/*
 * Broadcast receiver that copies recognized speech into NewSearchActivity's search box. The
 * "speech_content" string extra replaces the input text when it is present and non-empty.
 */
package app.home.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calvemex.android.newhome.NewSearchActivity;

import app.dns.AppConfig;

public class VoiceSearchReceiver extends BroadcastReceiver {
    public final NewSearchActivity activity;

    public VoiceSearchReceiver(NewSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppConfig.logStep("step:voice app receive!!!");
        // Null intents and empty extras are ignored, so an empty recognition never clears the box.
        if (intent != null) {
            String code = intent.getStringExtra("speech_content");
            if (!TextUtils.isEmpty(code)) {
                NewSearchActivity.getInputEdit(activity).setText(code);
            }
        }
    }
}
