/*
 * Acts on a click according to the list it came from. The category list reuses
 * SpeechItemSelectedListener.showCategory. The programme grid builds a VodProgram from the chosen
 * result and starts BaseVideoViewActivity.
 */
package app.history.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.ev.player.model.VodProgram;
import com.yby.v12.venus.tv.R;

/**
 * A category shows its programmes; a programme opens its detail with the VodProgram under
 * "intent_param1", as the number keys of the speech service do.
 */
public class SpeechItemClickListener implements AdapterView.OnItemClickListener {
    public final Search_OnlineSpeechActivity activity;

    public SpeechItemClickListener(Search_OnlineSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks from any other view are ignored.
        if (parent.getId() == R.id.speech_list) {
            SpeechItemSelectedListener.showCategory(activity, position);
        } else if (parent.getId() == R.id.speech_grid) {
            // menu_grid_list holds the category last shown, so position indexes the grid's current
            // contents.
            SearchResModel_Speech.ResProgram program = activity.menu_grid_list.get(position);
            Intent intent = new Intent(activity.mContext, BaseVideoViewActivity.class);
            intent.putExtra("isAuto", "0");
            // The values of getS and getImage are turned into strings by concatenation before the
            // VodProgram is built.
            intent.putExtra("intent_param1", new VodProgram("" + program.getS(), program.getName(), program.getL(), "" + program.getImage(), program.getTitle()));
            activity.mContext.startActivity(intent);
        }
    }
}
