/*
 * Pauses Glide image requests for the fragment's activity while the home list scrolls and resumes
 * them when it stops, so images load only at rest.
 */
package app.home.content;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class HomeScrollListener extends RecyclerView.OnScrollListener {
    public final HomeFragment fragment;

    public HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is SCROLL_STATE_IDLE; dragging and settling both pause. When no activity is
        // attached nothing is done.
        if (newState == 0) {
            if (fragment.getActivity() != null) {
                Glide.with(fragment.getActivity()).resumeRequests();
            }
        } else if (fragment.getActivity() != null) {
            Glide.with(fragment.getActivity()).pauseRequests();
        }
    }
}
