package vod.item.adapter;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Focus of a large poster card: the focused card is drawn a little larger and above its
 * neighbours, and shrinks back when the focus leaves.
 */
public class Vod1FocusChangeListener implements View.OnFocusChangeListener {
    public final Vod1Adapter adapter;

    public Vod1FocusChangeListener(Vod1Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        float scale = hasFocus ? 1.05f : 1.0f;
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(v);
        animator.scaleX(scale);
        animator.scaleY(scale);
        animator.translationZ(hasFocus ? 4.0f : 0.0f);
        animator.start();
    }
}
