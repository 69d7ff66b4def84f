/* Stand-in for the minified image loader's Priority (minified name): stands for com.bumptech.glide.Priority
   of the same name. */
package d.e.a;

public enum i_2 {
    HIGH
}
