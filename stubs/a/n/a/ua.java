/* Stand-in for the minified twin of androidx FragmentStatePagerAdapter: hands on to that stand-in. */
package a.n.a;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class ua extends FragmentStatePagerAdapter {

    public ua(FragmentManager fm) {
        super(fm);
    }
}
