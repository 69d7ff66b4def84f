/* Stand-in for the minified leanback OnChildSelectedListener: told which child view of a grid is selected. */
package a.q.i;

import android.view.View;
import android.view.ViewGroup;

public interface ua {

    void a(ViewGroup parent, View view, int position, long id);
}
