/* Stand-in for androidx FragmentManager (not served as a jar): adds a fragment's view into the
   container with the given id and runs the fragment's lifecycle along with its host activity. */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    private final FragmentActivity host;
    private final List<Fragment> added = new ArrayList<>();
    private boolean hostResumed;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /**
     * Attach, create and view creation run at once with no saved state in this stub, while
     * androidx adds fragments through a FragmentTransaction, which runs after commit unless
     * committed now.
     */
    void add(int containerViewId, Fragment fragment) {
        ViewGroup container = host.findViewById(containerViewId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x"
                    + Integer.toHexString(containerViewId) + " for fragment " + fragment);
        }
        added.add(fragment);
        fragment.host = host;
        fragment.onAttach(host);
        fragment.onCreate(null);
        View view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        fragment.view = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            fragment.onViewCreated(view, null);
        }
        if (hostResumed) {
            resume(fragment);
        }
    }

    void remove(Fragment fragment) {
        if (!added.remove(fragment)) {
            return;
        }
        pause(fragment);
        View view = fragment.view;
        if (view != null) {
            fragment.onDestroyView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            fragment.view = null;
        }
        fragment.onDestroy();
        fragment.onDetach();
        fragment.host = null;
    }

    void dispatchResume() {
        hostResumed = true;
        for (Fragment fragment : new ArrayList<>(added)) {
            resume(fragment);
        }
    }

    void dispatchPause() {
        hostResumed = false;
        for (Fragment fragment : new ArrayList<>(added)) {
            pause(fragment);
        }
    }

    void dispatchDestroy() {
        hostResumed = false;
        for (Fragment fragment : new ArrayList<>(added)) {
            remove(fragment);
        }
    }

    private void resume(Fragment fragment) {
        if (!fragment.resumed) {
            fragment.resumed = true;
            fragment.onResume();
        }
    }

    private void pause(Fragment fragment) {
        if (fragment.resumed) {
            fragment.resumed = false;
            fragment.onPause();
        }
    }
}
