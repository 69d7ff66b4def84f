/* Stand-in for playerbase's BaseReceiver (library not served as a jar): a receiver with its context, its group's values and the player state. */
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;

public abstract class BaseReceiver implements IReceiver {
    private final Context context;
    private IReceiverGroup group;
    private PlayerStateGetter stateGetter;
    private OnReceiverEventListener receiverEventListener;

    public BaseReceiver(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public GroupValue getGroupValue() {
        return group == null ? null : group.getGroupValue();
    }

    public PlayerStateGetter getPlayerStateGetter() {
        return stateGetter;
    }

    /** Sends an event to the video view this receiver's group is set on. */
    public void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (receiverEventListener != null) {
            receiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    @Override
    public void bindGroup(IReceiverGroup group) {
        this.group = group;
    }

    @Override
    public void bindStateGetter(PlayerStateGetter stateGetter) {
        this.stateGetter = stateGetter;
    }

    @Override
    public void bindReceiverEventListener(OnReceiverEventListener listener) {
        this.receiverEventListener = listener;
    }

    @Override
    public void onReceiverBind() {
    }

    @Override
    public void onReceiverUnBind() {
    }
}
