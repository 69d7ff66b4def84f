/*
 * Switches the activity to the clicked video-on-demand entry. A click on the entry already current
 * does nothing; otherwise the index and video are updated, the list and controls are hidden, the
 * new video is prepared and the popup is closed.
 */
package app.player.callback;

import android.view.View;
import android.widget.AdapterView;

import com.ev.player.model.VodVideo;
import com.jalderen.player.PBMyPlayerActivity;

public class VodItemClickListener implements AdapterView.OnItemClickListener {

    public final PBMyPlayerActivity activity;

    public VodItemClickListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PBMyPlayerActivity.getCurrentIndex(this.activity) != position) {
            // The index is stored first and then read back to fetch the video, so setCurrentVideo
            // receives the element at the clicked position.
            PBMyPlayerActivity.setCurrentIndex(this.activity, position);
            // The list element must be a VodVideo, or the cast throws before any state beyond the
            // index has changed.
            PBMyPlayerActivity.setCurrentVideo(this.activity, (VodVideo) PBMyPlayerActivity.getVideoList(this.activity).get(PBMyPlayerActivity.getCurrentIndex(this.activity)));
            PBMyPlayerActivity.sendListVisibility(this.activity, false);
            PBMyPlayerActivity.postControlVisibility(this.activity, false);
            PBMyPlayerActivity.prepareCurrentVideo(this.activity);
            PBMyPlayerActivity.getPopupWindow(this.activity).hide();
        }
    }
}
