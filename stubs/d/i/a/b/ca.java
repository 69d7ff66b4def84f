/* Stand-in for ExoPlayer's DefaultRenderersFactory (minified name; library not served as a jar): the stand-in player has one video and one audio renderer. */
package d.i.a.b;

import android.content.Context;

public class ca {
    public ca(Context context) {
    }
}
