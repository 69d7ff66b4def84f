package app.player.callback;

import android.os.Message;

import com.jalderen.player.PBMyPlayerActivity;

import app.dns.Requests;

/**
 * The streaming engine's answer to switch_chan: its channel XML is kept, its cache time shown,
 * and the engine's stream of the channel is played, as a first play (openStatus 1) or a switch.
 */
public class SwitchChannelCallback implements Requests.ResultCallback {

    public final PBMyPlayerActivity activity;
    public final int openStatus;

    public SwitchChannelCallback(PBMyPlayerActivity activity, int openStatus) {
        this.activity = activity;
        this.openStatus = openStatus;
    }

    @Override
    public void onResult(String result) {
        activity.channelXml = result;
        Long[] info = activity.parseChannelInfo(result);
        Message text = new Message();
        text.what = activity.MSG_INFO;
        text.obj = info[0] + "s / " + info[1] + "KB/s";
        PBMyPlayerActivity.getControlHandler(activity).sendMessage(text);
        Message play = new Message();
        play.what = openStatus == 1 ? 2 : 3;
        play.obj = "http://127.0.0.1:9906/" + activity.currentVideo.getChannelId() + ".ts";
        activity.playerHandler.sendMessage(play);
    }

    @Override
    public void onFailure(String error) {
        Message text = new Message();
        text.what = activity.MSG_INFO;
        text.obj = error;
        PBMyPlayerActivity.getControlHandler(activity).sendMessage(text);
    }
}
