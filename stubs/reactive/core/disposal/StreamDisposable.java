/* Stand-in for the renamed Rx library's Disposable: a subscription that can be cancelled. */
package reactive.core.disposal;

public interface StreamDisposable {

    void dispose();

    boolean isDisposed();
}
