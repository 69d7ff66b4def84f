/* Stand-in for ExoPlayer's DefaultDataSourceFactory (minified name; library not served as a jar). */
package d.i.a.b.o;

import android.content.Context;

public class u {
    public u(Context context, String userAgent, s bandwidthMeter) {
    }
}
