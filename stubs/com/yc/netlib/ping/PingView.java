/* Stand-in for the network-ping view (not served as a jar): a plain TextView; the code starts no ping. */
package com.yc.netlib.ping;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PingView extends TextView {

    public PingView(Context context) {
        super(context);
    }

    public PingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
