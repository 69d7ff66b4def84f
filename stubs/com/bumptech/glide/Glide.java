/* Stand-in for Glide (not served as a jar): the entry point that hands out a RequestManager per context. */
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return RequestManager.forContext(context);
    }
}
