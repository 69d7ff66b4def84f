/* Stand-in for ExoPlayer's DefaultBandwidthMeter (minified name; library not served as a jar); s.a_2 is its builder. */
package d.i.a.b.o;

import android.content.Context;

public class s {
    private s() {
    }

    public static class a_2 {
        public a_2(Context context) {
        }

        public s build() {
            return new s();
        }
    }
}
