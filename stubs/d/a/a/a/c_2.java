/* Stand-in for vlayout's LayoutHelper, minified (not served as a jar): says how a sub-adapter's items are laid out. */
package d.a.a.a;

public abstract class c_2 {
}
