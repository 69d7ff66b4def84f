/*
 * Keeps the home title grid in step with the ViewPager. On each page selection it updates the
 * activity's selection flags. If the new page is not the current tab, it focuses the grid and
 * selects the same index there.
 */
package app.home.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.calvemex.android.newhome.NewHomeV12Activity;

public class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final NewHomeV12Activity activity;

    public HomePageChangeListener(NewHomeV12Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int i) {
        // The allowed flag is used up once: it is cleared and the top direct-up view is made
        // clickable. Otherwise title bold is turned on.
        if (NewHomeV12Activity.isSelectionAllowed(activity)) {
            NewHomeV12Activity.setSelectionAllowed(activity, false);
            NewHomeV12Activity.getTopDirectUpView(activity).setClickable(true);
        } else {
            NewHomeV12Activity.setTitleBoldEnabled(activity, true);
        }
        // When i equals the current tab, focus and grid selection are left as they are.
        if (i != NewHomeV12Activity.getCurrentTab(activity)) {
            NewHomeV12Activity.getTitleGrid(activity).requestFocus();
            NewHomeV12Activity.getTitleGrid(activity).setSelectedPosition(i);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
