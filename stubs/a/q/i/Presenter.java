/* Stand-in for the leanback Presenter under its minified package: the androidx.leanback.widget.Presenter stand-in itself. */
package a.q.i;

public abstract class Presenter extends androidx.leanback.widget.Presenter {
}
