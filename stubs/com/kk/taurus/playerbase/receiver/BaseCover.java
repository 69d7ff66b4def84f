/* Stand-in for playerbase's BaseCover (library not served as a jar): a receiver holding the view it creates, told when that view is attached and detached. */
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.view.View;

public abstract class BaseCover extends BaseReceiver implements ICover {
    private final View view;

    public BaseCover(Context context) {
        super(context);
        view = onCreateCoverView(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onCoverAttached();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onCoverDetached();
            }
        });
    }

    public abstract View onCreateCoverView(Context context);

    @Override
    public View getView() {
        return view;
    }

    @Override
    public int getCoverLevel() {
        return 0;
    }

    @Override
    public void setCoverVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    public void onCoverAttached() {
    }

    public void onCoverDetached() {
    }
}
