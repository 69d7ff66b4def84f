/* Stand-in for minified okhttp3.OkHttpClient: a call factory over a real OkHttpClient, built by F.a_2. */
package h;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class F implements Call.Factory {
    private final OkHttpClient client;

    F(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    /** Minified OkHttpClient.Builder. */
    public static class a_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** Resolver for host names. */
        public a_2 a(Dns dns) {
            builder.dns(dns);
            return this;
        }

        /** Connect timeout. */
        public a_2 c(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public F build() {
            return new F(builder.build());
        }
    }
}
