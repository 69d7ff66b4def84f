/* Stand-in for the minified image loader's DiskCacheStrategy (minified name): stands for
   com.bumptech.glide.load.engine.DiskCacheStrategy of the same name. */
package d.e.a.c.b;

public enum s {
    DATA
}
