/*
 * Receives playback commands as broadcasts whose "message" extra is "start" or "stop". The extra
 * is logged first. A missing extra or any other value has no further effect.
 */
package player.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dns.AppConfig;
import com.live.palyer.MyPlayerActivity;

public class PlaybackCommandReceiver extends BroadcastReceiver {

    private final MyPlayerActivity playerActivity;

    public PlaybackCommandReceiver(MyPlayerActivity activity){
        this.playerActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra("message");
        AppConfig.logStep("step:back receive= "+msg);

        if(msg != null){
            if(msg.equals("start")){
                // "start" acts only when the player, the TV core and a current program all exist.
                if(MyPlayerActivity.getExoPlayer(playerActivity) != null && MyPlayerActivity.getTvCore()!=null&&MyPlayerActivity.getCurrentProgramStatic(playerActivity)!=null){
                    // indexOf equal to 0 means the URL begins with "tvbus". Such URLs are started
                    // on the TV core. Any other URL has the player released and video playback
                    // stopped.
                    if(MyPlayerActivity.getCurrentProgramStatic(playerActivity).getUrl().indexOf("tvbus") == 0){
                        MyPlayerActivity.getTvCore().start(MyPlayerActivity.getCurrentProgramStatic(playerActivity).getUrl());
                    }else{
                        MyPlayerActivity.releaseExoPlayerStatic(playerActivity);
                        MyPlayerActivity.stopVideoPlaybackStatic(playerActivity);
                    }
                }
            }else if(msg.equals("stop")){
                // "stop" needs both the player and the TV core, and stops both.
                if(MyPlayerActivity.getExoPlayer(playerActivity) != null && MyPlayerActivity.getTvCore()!=null){
                    MyPlayerActivity.getTvCore().stop();
                    MyPlayerActivity.getExoPlayer(playerActivity).stop();
                }
            }
        }
    }
}
