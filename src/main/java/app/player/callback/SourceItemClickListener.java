/*
 * On a click in the source list, passes the activity's getNowRid value and the clicked row index
 * to selectDate, so the position picks the date for that rid.
 */
package app.player.callback;

import android.view.View;
import android.widget.AdapterView;

import com.jalderen.player.PBMyPlayerActivity;

public class SourceItemClickListener implements AdapterView.OnItemClickListener {
    public final PBMyPlayerActivity activity;

    public SourceItemClickListener(PBMyPlayerActivity pBMyPlayerActivity) {
        this.activity = pBMyPlayerActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        PBMyPlayerActivity.selectDate(this.activity, PBMyPlayerActivity.getNowRid(this.activity), i);
    }
}
