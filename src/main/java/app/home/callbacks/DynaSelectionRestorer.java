/*
 * Runnable that reapplies the stored type selection to the type list view. It does nothing while
 * that view has no child views, so a run before the list is laid out changes nothing.
 */
package app.home.callbacks;

import com.calvemex.android.newhome.NewSecondDynaApiActivity;

public class DynaSelectionRestorer implements Runnable {

    public final NewSecondDynaApiActivity dynaActivity;

    public DynaSelectionRestorer(NewSecondDynaApiActivity dynaActivity) {
        this.dynaActivity = dynaActivity;
    }

    @Override
    public void run() {
        if (NewSecondDynaApiActivity.getTypeListView(dynaActivity).getChildCount() > 0) {
            NewSecondDynaApiActivity.getTypeListView(dynaActivity).setSelection(NewSecondDynaApiActivity.getTypeSelection(dynaActivity));
        }
    }
}
