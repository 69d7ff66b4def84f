/*
 * Decides whether the host shows or hides the title bar when a row of the fragment's grid is
 * selected, sending uriShowTitle or uriHideTitle to the fragment's interaction listener. The
 * choice depends on the row index, on whether the grid reports the last key as up or down, on the
 * tab code and on AppConfig.dnsRetrying. It also records the selected row in AppConfig.errorCode.
 */
package app.home.content;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import app.dns.AppConfig;

public class LiveSelectionListener extends OnChildViewHolderSelectedListener {
    public final HomeContentFragment fragment;

    public LiveSelectionListener(HomeContentFragment fragment) {
        this.fragment = fragment;
    }

    // Shows or hides the title bar depending on the selected row and the key direction
    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subPosition) {
        super.onChildViewHolderSelected(parent, child, position, subPosition);
        AppConfig.logStep("onChildViewHolderSelected: " + position);
        // Without a grid there is no key direction to read, so nothing is sent.
        if (HomeContentFragment.getGridView(fragment) == null) {
            return;
        }
        AppConfig.errorCode = position;
        if (HomeContentFragment.getGridView(fragment).isPressUp() && position == 0) {
            HomeContentFragment.getListener(fragment).onFragmentInteraction(Uri.parse("uriShowTitle"));
            return;
        }
        // Reaching row 0 without pressing up shows the title only while dnsRetrying is set.
        if (!HomeContentFragment.getGridView(fragment).isPressUp() && position == 0) {
            if (AppConfig.dnsRetrying) {
                HomeContentFragment.getListener(fragment).onFragmentInteraction(Uri.parse("uriShowTitle"));
                return;
            }
            return;
        }
        if (HomeContentFragment.getGridView(fragment).isPressDown() && position != 0) {
            // In tabs "1111" and "2222", row 1 keeps the title when it is reached by pressing
            // down.
            if (position == 1 && ("1111".equals(HomeContentFragment.getTabCode(fragment)) || "2222".equals(HomeContentFragment.getTabCode(fragment)))) {
                return;
            }
            HomeContentFragment.getListener(fragment).onFragmentInteraction(Uri.parse("uriHideTitle"));
        } else if (position != 0 && position == 1) {
            if (HomeContentFragment.getGridView(fragment).isPressUp() && ("1111".equals(HomeContentFragment.getTabCode(fragment)) || "2222".equals(HomeContentFragment.getTabCode(fragment)))) {
                HomeContentFragment.getListener(fragment).onFragmentInteraction(Uri.parse("uriShowTitle"));
            } else {
                HomeContentFragment.getListener(fragment).onFragmentInteraction(Uri.parse("uriHideTitle"));
            }
        }
    }
}
