/* Stand-in for vlayout's VirtualLayoutManager (not served as a jar): a vertical LinearLayoutManager for the RecyclerView stand-in, with its item LayoutParams (d_2). */
package com.alibaba.android.vlayout;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

public class VirtualLayoutManager extends LinearLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context);
    }

    /** Item layout params: a width and height with margins. */
    public static class d_2 extends ViewGroup.MarginLayoutParams {

        public d_2(int width, int height) {
            super(width, height);
        }

        public d_2(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }
}
