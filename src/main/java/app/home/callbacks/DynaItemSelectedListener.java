/*
 * Forwards each selection change in an adapter view to the activity's type selection, passing only
 * the position; the view, the row id and nothing-selected events play no part.
 */
package app.home.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.newhome.NewSecondDynaApiActivity;

public class DynaItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final NewSecondDynaApiActivity dynaActivity;

    public DynaItemSelectedListener(NewSecondDynaApiActivity dynaActivity) {
        this.dynaActivity = dynaActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        NewSecondDynaApiActivity.selectType(dynaActivity, i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
