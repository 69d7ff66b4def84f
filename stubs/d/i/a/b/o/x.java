/* Stand-in for ExoPlayer's DefaultHttpDataSourceFactory (minified name; library not served as a jar): the stand-in player fetches nothing, so only its request properties are kept. */
package d.i.a.b.o;

public class x implements A.a_2 {
    private final A.RequestProperties requestProperties = new A.RequestProperties();

    public x(String userAgent, int connectTimeoutMillis, int readTimeoutMillis, boolean allowCrossProtocolRedirects) {
    }

    @Override
    public A.RequestProperties QR() {
        return requestProperties;
    }
}
