/* Stand-in for androidx leanback Presenter (not served as a jar): creates and binds an item's view holder; shares its base with the minified a.q.i.Ga. */
package androidx.leanback.widget;

import android.view.View;
import android.view.ViewGroup;

import a.q.i.Ga;

public abstract class Presenter extends Ga {

    @Override
    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolder viewHolder, Object item);

    public abstract void onUnbindViewHolder(ViewHolder viewHolder);

    @Override
    public final void onBindViewHolder(Ga.a_2 viewHolder, Object item) {
        onBindViewHolder((ViewHolder) viewHolder, item);
    }

    @Override
    public final void onUnbindViewHolder(Ga.a_2 viewHolder) {
        onUnbindViewHolder((ViewHolder) viewHolder);
    }

    public static class ViewHolder extends Ga.a_2 {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
