/* Stand-in for androidx leanback ListRow (not served as a jar): a row with an optional header (HeaderItem) and the adapter of its items. */
package androidx.leanback.widget;

public class ListRow {

    private final HeaderItem mHeader;
    private final ArrayObjectAdapter mAdapter;

    public ListRow(HeaderItem header, ArrayObjectAdapter adapter) {
        mHeader = header;
        mAdapter = adapter;
    }

    public ListRow(ArrayObjectAdapter adapter) {
        this(null, adapter);
    }

    public final HeaderItem getHeaderItem() {
        return mHeader;
    }

    public final ArrayObjectAdapter getAdapter() {
        return mAdapter;
    }
}
