/* Stand-in for the minified image loader's LazyHeaders (minified name): hands on to
   com.bumptech.glide.load.model.LazyHeaders. */
package d.e.a.c.c;

import java.util.Map;

public class q extends com.bumptech.glide.load.model.LazyHeaders {

    q(Map<String, String> headers) {
        super(headers);
    }

    /** LazyHeaders.Builder. */
    public static class a_2 {

        private final com.bumptech.glide.load.model.LazyHeaders.Builder delegate =
                new com.bumptech.glide.load.model.LazyHeaders.Builder();

        public a_2 addHeader(String key, String value) {
            delegate.addHeader(key, value);
            return this;
        }

        public q build() {
            return new q(delegate.build().getHeaders());
        }
    }
}
