/* Stand-in for androidx GridLayoutManager (not served as a jar): tells the RecyclerView stand-in to lay items out spanCount to a row. */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        mSpanCount = spanCount;
    }
}
