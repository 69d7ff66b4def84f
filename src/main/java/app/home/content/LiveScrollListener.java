/*
 * Pauses Glide requests for the fragment's host activity while the live list is dragged or
 * settling, and resumes them once it is idle.
 */
package app.home.content;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class LiveScrollListener extends RecyclerView.OnScrollListener {
    public final HomeContentFragment fragment;

    public LiveScrollListener(HomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 0, 1 and 2 are RecyclerView's idle, dragging and settling states; any other value is
        // ignored.
        switch (newState) {
            case 0:
                Glide.with(HomeContentFragment.getHostActivity(fragment)).resumeRequests();
                return;
            case 1:
            case 2:
                Glide.with(HomeContentFragment.getHostActivity(fragment)).pauseRequests();
                return;
        }
    }
}
