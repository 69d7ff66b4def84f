/* Stand-in for vlayout's LayoutHelper (not served as a jar): says how a sub-adapter's items are laid out. */
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
