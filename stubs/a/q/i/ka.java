/* Stand-in for the minified leanback ItemBridgeAdapter: the androidx.leanback.widget.ItemBridgeAdapter stand-in, whose holders expose the presenter (dC) and its holder (eC). */
package a.q.i;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;

public class ka extends ItemBridgeAdapter {

    public ka(ArrayObjectAdapter adapter) {
        super(adapter);
    }

    @Override
    protected ItemBridgeAdapter.ViewHolder newViewHolder(Ga presenter, Ga.a_2 holder) {
        return new c_2(presenter, holder);
    }

    public static class c_2 extends ItemBridgeAdapter.ViewHolder {

        public c_2(Ga presenter, Ga.a_2 holder) {
            super(presenter, holder);
        }

        public final Ga dC() {
            return presenter();
        }

        public final Ga.a_2 eC() {
            return holder();
        }
    }
}
