/*
 * Completion callback for the test activity's MediaPlayer. When playback reaches its end, it
 * prints a marker line to standard output and shows a short "finish" toast.
 */
package app.history.listeners;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.calvemex.android.activity.TestActivity;

public class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final TestActivity activity;

    public CompletionListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        System.out.println("********media -- onCompletion called");
        Toast.makeText(activity, "finish", Toast.LENGTH_SHORT).show();
    }
}
