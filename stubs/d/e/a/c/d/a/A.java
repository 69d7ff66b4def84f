/* Stand-in for the minified image loader's RoundedCorners: hands on to
   com.bumptech.glide.load.resource.bitmap.RoundedCorners. */
package d.e.a.c.d.a;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class A extends RoundedCorners {

    public A(int radius) {
        super(radius);
    }
}
