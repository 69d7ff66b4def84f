package app.player.callback;

import android.view.View;
import android.widget.AdapterView;

import com.jalderen.player.PBMyPlayerActivity;

/**
 * A programme chosen in the popup's list plays when it is one of the videos the player was given,
 * found by its address.
 */
public class ContentItemClickListener implements AdapterView.OnItemClickListener {

    public final PBMyPlayerActivity activity;

    public ContentItemClickListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String url = PBMyPlayerActivity.getContentAdapter(activity).items.get(position).getUrl();
        for (int i = 0; i < PBMyPlayerActivity.getVideoList(activity).size(); i++) {
            if (PBMyPlayerActivity.getVideoList(activity).get(i).getUrl().equals(url)) {
                PBMyPlayerActivity.setCurrentIndex(activity, i);
                PBMyPlayerActivity.setCurrentVideo(activity, PBMyPlayerActivity.getVideoList(activity).get(i));
                PBMyPlayerActivity.prepareCurrentVideo(activity);
                PBMyPlayerActivity.getPopupWindow(activity).hide();
                return;
            }
        }
    }
}
