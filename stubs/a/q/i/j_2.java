/* Stand-in for the minified leanback OnItemViewClickedListener: told which item of which row was clicked. */
package a.q.i;

public interface j_2 {

    void b(Ga.a_2 itemViewHolder, Object item, Pa.b rowViewHolder, Object row);
}
