/*
 * Reacts to clicks and selection in the home TvRecyclerView. A click turns the grid position into
 * a classify id and an item id taken from the three static row lists in HomeFragment, then loads
 * them into the current tab. A selection stores the index in the fragment and runs its item
 * animation.
 */
package app.home.content;

import android.view.View;

import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class HomeItemListener extends SimpleOnItemListener {
    public final HomeFragment fragment;

    public HomeItemListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        // These defaults stay for position 0 and for any position above 10.
        int classifyId = 1;
        int itemId = 0;
        // Positions 1–3 map to firstRowItems 0–2, 4–7 to secondRowItems 0–3, and 8–10 to
        // thirdRowItems 0–2. Position 0 keeps classifyId 1 and itemId 0.
        if (1 <= position && position < 4) {
            classifyId = HomeFragment.firstRowItems.get(position - 1).getClassifyId();
            // Integer.valueOf parses the id string, so a non-numeric id throws
            // NumberFormatException out of the click handler.
            itemId = Integer.valueOf(HomeFragment.firstRowItems.get(position - 1).getId());
        } else if (4 <= position && position <= 7) {
            classifyId = HomeFragment.secondRowItems.get(position - 4).getClassifyId();
            itemId = Integer.valueOf(HomeFragment.secondRowItems.get(position - 4).getId());
        } else if (8 <= position && position <= 10) {
            classifyId = HomeFragment.thirdRowItems.get(position - 8).getClassifyId();
            itemId = Integer.valueOf(HomeFragment.thirdRowItems.get(position - 8).getId());
        }
        HomeFragment.loadTab(fragment, HomeFragment.getCurrentTab(fragment), classifyId, itemId);
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        // Stored before the animation, so the index is kept even when animateItem throws.
        fragment.selectedIndex = position;
        try {
            fragment.animateItem(itemView, 1.0f, 0.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
