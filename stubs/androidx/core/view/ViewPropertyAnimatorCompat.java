/* Stand-in for androidx ViewPropertyAnimatorCompat (not served as a jar): hands on to View.animate(). */
package androidx.core.view;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewPropertyAnimatorCompat {

    /**
     * This stub holds the animator itself, whereas androidx keeps only a weak reference to the
     * view.
     */
    private final ViewPropertyAnimator animator;

    ViewPropertyAnimatorCompat(View view) {
        this.animator = view.animate();
    }

    public ViewPropertyAnimatorCompat scaleX(float value) {
        animator.scaleX(value);
        return this;
    }

    public ViewPropertyAnimatorCompat scaleY(float value) {
        animator.scaleY(value);
        return this;
    }

    public ViewPropertyAnimatorCompat translationZ(float value) {
        animator.translationZ(value);
        return this;
    }

    public void start() {
        animator.start();
    }
}
