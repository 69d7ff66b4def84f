/* Stand-in for the minified image loader's LazyHeaders: hands on to com.bumptech.glide.load.model.LazyHeaders. */
package d.e.a.c.c;

import java.util.Map;

public class LazyHeaders extends com.bumptech.glide.load.model.LazyHeaders {

    LazyHeaders(Map<String, String> headers) {
        super(headers);
    }

    public static class Builder {

        private final com.bumptech.glide.load.model.LazyHeaders.Builder delegate =
                new com.bumptech.glide.load.model.LazyHeaders.Builder();

        public Builder addHeader(String key, String value) {
            delegate.addHeader(key, value);
            return this;
        }

        public LazyHeaders build() {
            return new LazyHeaders(delegate.build().getHeaders());
        }
    }
}
