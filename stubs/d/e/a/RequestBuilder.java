/* Stand-in for the minified image loader's RequestBuilder under its plain name: the same builder as n. */
package d.e.a;

public class RequestBuilder extends n {

    RequestBuilder(com.bumptech.glide.RequestBuilder delegate) {
        super(delegate);
    }
}
