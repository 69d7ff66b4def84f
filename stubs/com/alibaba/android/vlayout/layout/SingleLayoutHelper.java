/* Stand-in for vlayout's single-item LayoutHelper (not served as a jar): one item on its own line. */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class SingleLayoutHelper extends LayoutHelper {
}
