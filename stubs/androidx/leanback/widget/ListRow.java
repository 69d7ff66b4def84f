/* Stand-in for androidx leanback ListRow (not served as a jar): a titled row of items; the minified a.q.i.ma holds it. */
package androidx.leanback.widget;

import a.q.i.ma;

public class ListRow extends ma {

    public ListRow(HeaderItem header, ArrayObjectAdapter adapter) {
        super(header, adapter);
    }

    public ListRow(ArrayObjectAdapter adapter) {
        super(null, adapter);
    }
}
