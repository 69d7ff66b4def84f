/* Stand-in for the minified image loader's Priority: stands for com.bumptech.glide.Priority of the same name. */
package d.e.a;

public enum Priority {
    HIGH
}
