/*
 * Starts LiveBackActivity when a list entry with status 3 is clicked; a click on an entry with any
 * other status does nothing. The clicked entry and every later entry with status 3 are passed as
 * parallel name and URL lists, together with the current channel's name and icon.
 */
package player.overlay;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;
import com.jalderen.player.LiveBackActivity;

import app.dns.AppConfig;

import java.util.ArrayList;

public class EpgItemClickListener implements AdapterView.OnItemClickListener {

    public final MyPlayerActivity activity;

    public EpgItemClickListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppConfig.logStep("step:rightProList status=" +
                MyPlayerActivity.getAudioTracks(activity).get(position).getStatue());

        if (MyPlayerActivity.getAudioTracks(activity).get(position).getStatue() != 3) return;

        // The two lists stay index-aligned, for example statuses [3,1,3,0,3] clicked at 2 give
        // entries 2 and 4 in both.
        ArrayList<String> epgNames = new ArrayList<>();
        ArrayList<String> epgUrls = new ArrayList<>();

        // collect every playable entry from the clicked one onwards
        for (int i = position; i < MyPlayerActivity.getAudioTracks(activity).size(); i++) {
            if (MyPlayerActivity.getAudioTracks(activity).get(i).getStatue() == 3) {
                epgUrls.add(MyPlayerActivity.getAudioTracks(activity).get(i).getUrl());
                epgNames.add(MyPlayerActivity.getAudioTracks(activity).get(i).getName());
            }
        }

        // Channel name and icon come from the program list at the activity's current vod position,
        // not from the clicked entry.
        Intent intent = new Intent(MyPlayerActivity.getContext(activity), LiveBackActivity.class);
        intent.putExtra("channelName",
                MyPlayerActivity.getProgramList(activity).get(MyPlayerActivity.getVodPos(activity)).getDname());
        intent.putExtra("epg_icon",
                MyPlayerActivity.getProgramList(activity).get(MyPlayerActivity.getVodPos(activity)).getIcon());
        intent.putStringArrayListExtra("epg_names", epgNames);
        intent.putStringArrayListExtra("epg_urls", epgUrls);
        activity.startActivity(intent);
    }
}
