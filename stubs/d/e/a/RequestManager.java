/* Stand-in for the minified image loader's RequestManager (its minified name is not used by the
   code): hands on to com.bumptech.glide.RequestManager. */
package d.e.a;

public class RequestManager {

    private final com.bumptech.glide.RequestManager delegate;

    RequestManager(com.bumptech.glide.RequestManager delegate) {
        this.delegate = delegate;
    }

    public n load(Object model) {
        return new RequestBuilder(delegate.load(model));
    }

    /** load(Object). */
    public n Ya(Object model) {
        return load(model);
    }

    /** load(Integer resourceId). */
    public n a(int resourceId) {
        return load(resourceId);
    }

    /** resumeRequests(). */
    public void cF() {
        delegate.resumeRequests();
    }

    /** pauseRequests(). */
    public void bF() {
        delegate.pauseRequests();
    }
}
