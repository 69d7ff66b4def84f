/*
 * Reacts to the result string the APlayer engine reports when playback ends. "0x0" moves on
 * through changeVideo(false), each listed "0x8000000n" code shows a long toast naming that result,
 * and "0x1" releases the player only when its state reads 6. Other strings are ignored.
 */
package app.player.callback;

import android.widget.Toast;

import com.aplayer.aplayerandroid.APlayerAndroid;
import com.jalderen.player.PBMyPlayerActivity;

public class PlayCompleteListener implements APlayerAndroid.OnPlayCompleteListener {

    public final PBMyPlayerActivity activity;

    public PlayCompleteListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayComplete(String playRet) {
        // The checks are independent ifs, but each compares against a different literal, so at
        // most one of them acts. A null playRet throws here.
        if (playRet.equals("0x1")) {
            System.out.println("aPlayerAndroid.getState()  = " + PBMyPlayerActivity.getAPlayer(this.activity).getState());
            // The state is read again rather than reused from the printed value, so the release
            // follows the state at this moment.
            if (PBMyPlayerActivity.getAPlayer(this.activity).getState() == 6) {
                PBMyPlayerActivity.releaseAPlayer(this.activity);
            }
        }
        if (playRet.equals("0x0")) {
            this.activity.changeVideo(false);
        }
        if (playRet.equals("0x80000001")) {
            // The duration argument 1 equals Toast.LENGTH_LONG.
            Toast.makeText(this.activity, "PLAYRE_RESULT_OPENRROR", 1).show();
        }
        if (playRet.equals("0x80000002")) {
            Toast.makeText(this.activity, "PLAYRE_RESULT_SEEKERROR", 1).show();
        }
        if (playRet.equals("0x80000003")) {
            Toast.makeText(this.activity, "PLAYRE_RESULT_READEFRAMERROR", 1).show();
        }
        if (playRet.equals("0x80000004")) {
            Toast.makeText(this.activity, "PLAYRE_RESULT_CREATEGRAPHERROR", 1).show();
        }
        if (playRet.equals("0x80000005")) {
            Toast.makeText(this.activity, "PLAYRE_RESULT_DECODEERROR", 1).show();
        }
        if (playRet.equals("0x80000006")) {
            Toast.makeText(this.activity, "PLAYRE_RESULT_HARDDECODERROR", 1).show();
        }
    }
}
