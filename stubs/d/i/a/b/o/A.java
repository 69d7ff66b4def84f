/* Stand-in for ExoPlayer's HttpDataSource (minified name; library not served as a jar): A.a_2 is its factory, with the request properties it sends. */
package d.i.a.b.o;

import java.util.HashMap;
import java.util.Map;

public interface A {
    interface a_2 {
        /** getDefaultRequestProperties. */
        RequestProperties QR();
    }

    final class RequestProperties {
        private final Map<String, String> properties = new HashMap<>();

        /** set(Map): adds or replaces these properties. */
        public synchronized void h(Map<String, String> values) {
            properties.putAll(values);
        }
    }
}
