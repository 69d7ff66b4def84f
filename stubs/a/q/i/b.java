/* Stand-in for the minified leanback ArrayObjectAdapter: the androidx.leanback.widget.ArrayObjectAdapter stand-in. */
package a.q.i;

import androidx.leanback.widget.ArrayObjectAdapter;

public class b extends ArrayObjectAdapter {

    public b() {
        super();
    }

    public b(Ga presenter) {
        super(presenter);
    }
}
