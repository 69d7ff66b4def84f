/*
 * Base pager adapter for fragment pages that records each instantiated fragment by position in a
 * SparseArray and drops it again in destroyItem. If the superclass throws IllegalStateException
 * while instantiating, the recorded fragment for that position is returned instead. The exception
 * is rethrown only when no fragment is recorded. Subclasses supply getItem and getCount.
 */
package app.home.adapter;


import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

// 多 Fragment 切换适配器
public abstract class SVodContentPagerAdapter extends FragmentStatePagerAdapter {

    public SparseArray<Fragment> instantiatedItems;

    public SVodContentPagerAdapter(FragmentManager fm) {
        super(fm);
        instantiatedItems = new SparseArray<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the superclass call so the instantiateItem fallback cannot later hand
        // back a page that was destroyed.
        instantiatedItems.remove(position);
        Log.d("SmartSVodContent", "destroyItem: position=" + position + ", size=" + instantiatedItems.size());
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            instantiatedItems.put(position, fragment);
            Log.d("SmartSVodContent", "instantiateItem: position=" + position + ", size=" + instantiatedItems.size());
            return fragment;
        } catch (IllegalStateException e) {
            // 尝试从缓存中获取已有的 fragment
            Log.e("SmartSVodContent", "instantiateItem error at position " + position + ": " + e.getMessage());
            Fragment fragment = instantiatedItems.get(position);
            if (fragment != null) {
                return fragment;
            }
            // 如果没有缓存，抛出异常让上层处理
            throw e;
        }
    }
}
