/*
 * Opens playback for a tapped search result. Only clicks on the speech_grid view are handled. The
 * item at the clicked position in the activity's current results is wrapped in a VodProgram and
 * sent as the "intent_param1" extra. A title of exactly "1" opens BaseVideoViewActivity14; any
 * other title opens BaseVideoViewActivity.
 */
package app.home.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ev.player.model.VodProgram;
import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.newhome.NewSearchActivity;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.calvemex.android.player.BaseVideoViewActivity14;
import com.yby.v12.venus.tv.R;

public class SearchResultClickListener implements AdapterView.OnItemClickListener {
    public final NewSearchActivity activity;

    public SearchResultClickListener(NewSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterView.getId() == R.id.speech_grid) {
            SearchResModel_Speech.ResProgram res = (SearchResModel_Speech.ResProgram) NewSearchActivity.getCurrentResults(activity).get(position);
            // getTitle must not be null here, as equals is called on it.
            if (res.getTitle().equals("1")) {
                Intent intentpg3 = new Intent(activity.mContext, BaseVideoViewActivity14.class);
                // Appending "" turns s and image into strings; a null value becomes the text
                // "null".
                VodProgram liveProgram = new VodProgram(res.getS() + "", res.getName(), res.getL(), res.getImage() + "", res.getTitle());
                intentpg3.putExtra("intent_param1", liveProgram);
                activity.mContext.startActivity(intentpg3);
            } else {
                Intent intentpg3 = new Intent(activity.mContext, BaseVideoViewActivity.class);
                VodProgram liveProgram = new VodProgram(res.getS() + "", res.getName(), res.getL(), res.getImage() + "", res.getTitle());
                intentpg3.putExtra("intent_param1", liveProgram);
                activity.mContext.startActivity(intentpg3);
            }
        }
    }
}
