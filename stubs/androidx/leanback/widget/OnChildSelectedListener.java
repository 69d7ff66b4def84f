/* Stand-in for androidx leanback OnChildSelectedListener (not served as a jar): told which child view of a grid is selected. */
package androidx.leanback.widget;

import android.view.View;
import android.view.ViewGroup;

public interface OnChildSelectedListener {

    void onChildSelected(ViewGroup parent, View view, int position, long id);
}
