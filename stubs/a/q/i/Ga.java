/* Stand-in for the minified leanback Presenter: makes a holder for an item view and binds items to it. androidx.leanback.widget.Presenter builds on it, so both names share one implementation. */
package a.q.i;

import android.view.View;
import android.view.ViewGroup;

public abstract class Ga {

    public abstract a_2 onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(a_2 viewHolder, Object item);

    public abstract void onUnbindViewHolder(a_2 viewHolder);

    /** Presenter view holder: the item view. */
    public static class a_2 {
        public final View view;

        public a_2(View view) {
            this.view = view;
        }
    }
}
