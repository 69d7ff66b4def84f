/*
 * Applies UI and playback changes for a PBMyPlayerActivity, choosing by the message's what code.
 * Codes 1 and 4 to 7 each switch one view between VISIBLE and GONE from a Boolean in obj. Code 8
 * writes obj's text into both buffer prompts, and 3 hides and reshows the surface view. Codes
 * 10086 and 10087 clear the activity's ready flag and resume playback, and -100 and 10087 post
 * each other through the activity's control handler to form a repeating pause and resume cycle on
 * the MediaPlayer.
 */
package app.player.callback;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalderen.player.PBMyPlayerActivity;

import java.util.Random;

public class PlayerMessageHandler extends Handler {
    public final PBMyPlayerActivity activity;

    public PlayerMessageHandler(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes not listed reach only the superclass call at the end.
        switch (msg.what) {
            case 3:
                // Skipped when the activity has no surface view.
                if (PBMyPlayerActivity.getSurfaceView(activity) != null) {
                    PBMyPlayerActivity.getSurfaceView(activity).setVisibility(View.GONE);
                    PBMyPlayerActivity.getSurfaceView(activity).setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // For codes 1 and 4 to 7, obj must be a Boolean, since unboxing a null obj throws.
                if ((boolean) msg.obj == true) {
                    PBMyPlayerActivity.getVodLoadAnim(activity).setVisibility(View.VISIBLE);
                    // isPreparing is set together with the loading animation's visibility.
                    activity.isPreparing = true;
                } else {
                    PBMyPlayerActivity.getVodLoadAnim(activity).setVisibility(View.GONE);
                    activity.isPreparing = false;
                }
                break;
            case 8:
                // Any object may be sent; its toString is shown in both prompts.
                String text = msg.obj.toString();
                System.out.println("buffer text = " + text);
                PBMyPlayerActivity.getBufferPrompt(activity).setText(text);
                PBMyPlayerActivity.getBufferPromptTop(activity).setText(text);
                break;
            case 4:
                if ((boolean) msg.obj == true) {
                    PBMyPlayerActivity.getBufferLayout(activity).setVisibility(View.VISIBLE);
                } else {
                    PBMyPlayerActivity.getBufferLayout(activity).setVisibility(View.GONE);
                }
                break;
            case 5:
                if ((boolean) msg.obj == true) {
                    PBMyPlayerActivity.getControlBar(activity).setVisibility(View.VISIBLE);
                } else {
                    PBMyPlayerActivity.getControlBar(activity).setVisibility(View.GONE);
                }
                break;
            case 6:
                if ((boolean) msg.obj == true) {
                    PBMyPlayerActivity.getBigPauseContainer(activity).setVisibility(View.VISIBLE);
                } else {
                    PBMyPlayerActivity.getBigPauseContainer(activity).setVisibility(View.GONE);
                }
                break;
            case 7:
                if ((boolean) msg.obj == true) {
                    PBMyPlayerActivity.getListLayout(activity).setVisibility(View.VISIBLE);
                } else {
                    PBMyPlayerActivity.getListLayout(activity).setVisibility(View.GONE);
                }
                break;
            case 10086:
                // Failures are printed and swallowed, so a failing player call does not escape the
                // handler.
                try {
                    PBMyPlayerActivity.setReady(activity, false);
                    if (PBMyPlayerActivity.getAPlayer(activity) != null) {
                        // play is called only when the APlayerAndroid reports state 3.
                        if (PBMyPlayerActivity.getAPlayer(activity).getState() == 3) {
                            PBMyPlayerActivity.getAPlayer(activity).play();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10087:
                // Resumes playback and schedules the next pause after five to ten seconds.
                try {
                    System.out.println("---==10087");
                    PBMyPlayerActivity.setReady(activity, false);
                    if (PBMyPlayerActivity.getMediaPlayer(activity) != null) {
                        // Only a stopped player is started, and its next pause is scheduled 5000
                        // to 9999 ms later, since nextInt(5000) returns 0 to 4999.
                        if (!PBMyPlayerActivity.getMediaPlayer(activity).isPlaying()) {
                            PBMyPlayerActivity.getMediaPlayer(activity).start();
                            PBMyPlayerActivity.getControlHandler(activity).sendEmptyMessageDelayed(-100, 5000 + new Random().nextInt(5000));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case -100:
                // Pauses playback and schedules a resume in five seconds.
                System.out.println("---==-1");
                if (PBMyPlayerActivity.getMediaPlayer(activity) != null) {
                    // Only a playing player is paused, so the cycle ends if playback is not
                    // running when -100 arrives.
                    if (PBMyPlayerActivity.getMediaPlayer(activity).isPlaying()) {
                        PBMyPlayerActivity.getMediaPlayer(activity).pause();
                        PBMyPlayerActivity.getControlHandler(activity).sendEmptyMessageDelayed(10087, 5000);
                    }
                }
                break;
        }
        // The superclass call runs after every code, handled or not.
        super.handleMessage(msg);
    }
}
