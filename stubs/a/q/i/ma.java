/* Stand-in for the minified leanback ListRow: a row with an optional header and the adapter of its items; androidx.leanback.widget.ListRow builds on it. */
package a.q.i;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;

public class ma {

    private final HeaderItem mHeader;
    private final ArrayObjectAdapter mAdapter;

    public ma(HeaderItem header, ArrayObjectAdapter adapter) {
        mHeader = header;
        mAdapter = adapter;
    }

    public final HeaderItem getHeaderItem() {
        return mHeader;
    }

    public final ArrayObjectAdapter getAdapter() {
        return mAdapter;
    }
}
