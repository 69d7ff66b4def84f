/* Stand-in for ExoPlayer's OkHttpDataSource.Factory (minified name; library not served as a jar): the stand-in player fetches nothing, so only its request properties are kept. */
package d.i.a.b.f.a;

import d.i.a.b.o.A;

import okhttp3.Call;

public class b implements A.a_2 {
    private final A.RequestProperties requestProperties = new A.RequestProperties();

    public b(Call.Factory callFactory) {
    }

    @Override
    public A.RequestProperties QR() {
        return requestProperties;
    }
}
