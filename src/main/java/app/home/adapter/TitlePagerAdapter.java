/*
 * FragmentStatePagerAdapter that makes one page per title passed to setData. getItem returns
 * WorldcupMainFragment when the title id is 3333 and HomeContentFragment otherwise, giving both
 * the page position and the id as a string. For example, id 3333 at position 2 yields
 * WorldcupMainFragment.newInstance(2, "3333").
 */
package app.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.home.content.HomeContentFragment;
import com.calvemex.android.newhome.model.FirstTitleBean;
import com.selnelix.ui.WorldcupMainFragment;

import java.util.ArrayList;
import java.util.List;

/** One page per home title: the World Cup page for id 3333, the home rows for the others. */
public class TitlePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty, so the pager shows no pages before setData.
     */
    private List<FirstTitleBean.DataBean> titles = new ArrayList<>();

    public TitlePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<FirstTitleBean.DataBean> titles) {
        // Stored by reference; a null list would make getCount throw.
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        int id = titles.get(position).getId();
        if (id == 3333) {
            return WorldcupMainFragment.newInstance(position, String.valueOf(id));
        }
        return HomeContentFragment.newInstance(position, String.valueOf(id));
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}
