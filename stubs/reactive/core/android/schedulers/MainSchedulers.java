/* Stand-in for the renamed RxAndroid's AndroidSchedulers: hands on to the main-thread scheduler stand-in. */
package reactive.core.android.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainSchedulers {

    private MainSchedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
