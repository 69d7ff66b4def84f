/*
 * Reacts to the selection moving along the home tab row. It restyles the previous and the new tab
 * title, pauses or resumes Glide requests, and updates per-tab indicators and images. It then
 * switches the content area to the matching tab view or starts a category load. The activity's
 * selected title view and last tab position are read here and then overwritten, so each call
 * compares against the previous selection. Focused positions in both grid adapters are reset at
 * the end, even when no holder is given.
 */
package app.home.callbacks;

import android.os.Build;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.newhome.NewHomeStarActivity;
import com.calvemex.android.newhome.model.GridTypeBean;
import com.yby.v12.venus.tv.R;

import com.bumptech.glide.Glide;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;

public class TabSelectionListener extends OnChildViewHolderSelectedListener {

    public final NewHomeStarActivity activity;

    public TabSelectionListener(NewHomeStarActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder holder, int position, int subposition) {
        super.onChildViewHolderSelected(parent, holder, position, subposition);

        // A null holder skips all tab handling; only the grid focus reset at the end runs.
        if (holder != null) {
            TextView list_tab_title = holder.itemView.findViewById(R.id.tv_main_title);

            // The previous title goes back to white, unbolded text; old and new titles both use
            // 28sp, so only colour and weight mark the selection.
            if (NewHomeStarActivity.getSelectedTitleView(activity) != null) {
                Log.e(NewHomeStarActivity.getLogTag(activity), "onChildViewHolderSelected: 222");
                NewHomeStarActivity.getSelectedTitleView(activity).setTextColor(activity.getResources().getColor(R.color.white));
                NewHomeStarActivity.getSelectedTitleView(activity).setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                TextPaint tp = NewHomeStarActivity.getSelectedTitleView(activity).getPaint();
                if (null != tp) {
                    tp.setFakeBoldText(false);
                    NewHomeStarActivity.getSelectedTitleView(activity).invalidate();
                }
            }
            list_tab_title.setTextColor(activity.getResources().getColor(R.color.color_title_txt));
            list_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            TextPaint tp = list_tab_title.getPaint();

            if (null != tp) {
                // invalidate() redraws the title so the paint change becomes visible.
                tp.setFakeBoldText(true);
                list_tab_title.invalidate();
            }
            NewHomeStarActivity.setSelectedTitleView(activity, list_tab_title);
            // The tab list must hold at least position + 1 entries; the bean supplies the isclass
            // flag and, for later tabs, the category id.
            GridTypeBean gridTypeBean = (GridTypeBean) NewHomeStarActivity.getTabList(activity).get(position);

            // Reselecting the last tab takes a different Glide call than switching to a new tab.
            if (NewHomeStarActivity.getLastTabPosition(activity) == position) {
                Glide.with(activity.getApplicationContext()).resumeRequests();
            } else {
                Glide.with(activity.getApplicationContext()).pauseRequests();
            }
            if (NewHomeStarActivity.getTabIndicators(activity) != null) {
                // The indicator is shown only for the selected tab, and only if its isclass is 1.
                // The loop carries on past it, so tabs after it are reset as well. Other
                // tabs get the indicator hidden and their normal image restored when it is
                // non-zero. Child k of the tab list view is taken to be tab k.
                for (int k = 0; k < NewHomeStarActivity.getTabList(activity).size(); k++) {
                    if (k == position && ((GridTypeBean) NewHomeStarActivity.getTabList(activity).get(k)).getIsclass() == 1) {
                        NewHomeStarActivity.getTabIndicators(activity)[k].setVisibility(View.VISIBLE);
                        continue;
                    } else {
                        NewHomeStarActivity.getTabIndicators(activity)[k].setVisibility(View.INVISIBLE);
                        if (k != position) {
                            if (((GridTypeBean) NewHomeStarActivity.getTabList(activity).get(k)).getTabImgNor() != 0) {
                                ImageView tabImg = NewHomeStarActivity.getTabListView(activity).getChildAt(k).findViewById(R.id.tabImg);
                                tabImg.setImageResource(((GridTypeBean) NewHomeStarActivity.getTabList(activity).get(k)).getTabImgNor());
                            }
                        }
                    }
                }
            }
            // Below API 26 the focus anchor view is made focusable before the tab list requests
            // focus.
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            if (currentapiVersion < 26) {
                NewHomeStarActivity.getFocusAnchorView(activity).setFocusable(true);
            }
            NewHomeStarActivity.getTabListView(activity).requestFocus();
            // The loading view is shown on every selection, including reselecting the same tab.
            NewHomeStarActivity.getLoadingView(activity).setVisibility(View.VISIBLE);

            // Positions 0 to 2 have dedicated views. Any later position hides the live content and
            // the three tab views, shows the shared content view and loads the category by that
            // tab's id, e.g. position 4 loads the id of tab 4.
            if (position == 0) {
                NewHomeStarActivity.showFirstTab(activity);
            } else if (position == 1) {
                NewHomeStarActivity.showSecondTab(activity);
            } else if (position == 2) {
                NewHomeStarActivity.showThirdTab(activity);
            } else {
                activity.findViewById(R.id.live_content).setVisibility(View.GONE);
                activity.findViewById(com.owen.focus.R.id.content).setVisibility(View.VISIBLE);
                NewHomeStarActivity.getFirstTabView(activity).setVisibility(View.GONE);
                NewHomeStarActivity.getSecondTabView(activity).setVisibility(View.GONE);
                NewHomeStarActivity.getThirdTabView(activity).setVisibility(View.GONE);
                NewHomeStarActivity.loadCategory(activity,  ((GridTypeBean) NewHomeStarActivity.getTabList(activity).get(position)).getId());
            }
            // Must come after the Glide check above, which compares against the previous value.
            NewHomeStarActivity.setLastTabPosition(activity, position);
            NewHomeStarActivity.onTabSelected(activity, position);
        }

        // Setting -1 clears the focused position kept by each existing grid adapter; null adapters
        // are skipped.
        if (NewHomeStarActivity.getFirstGridAdapter(activity) != null) {
            NewHomeStarActivity.getFirstGridAdapter(activity).focusedPosition = -1;
        }
        if (NewHomeStarActivity.getSecondGridAdapter(activity) != null) {
            NewHomeStarActivity.getSecondGridAdapter(activity).focusedPosition = -1;
        }
    }

}
