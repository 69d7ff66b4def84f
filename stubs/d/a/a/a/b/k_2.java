/* Stand-in for vlayout's single-item LayoutHelper, minified (not served as a jar): one item on its own line. */
package d.a.a.a.b;

import d.a.a.a.c_2;

public class k_2 extends c_2 {
}
