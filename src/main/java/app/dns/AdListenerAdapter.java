/*
 * Passes a RequestHelper.DataListener's outcome to a Requests.ResultCallback: the reply text to
 * onResult and the error text to onFailure, both unchanged.
 */
package app.dns;

/** Hands the ad reply on to a Requests.ResultCallback. */
public final class AdListenerAdapter implements RequestHelper.DataListener {
    public final Requests.ResultCallback listener;

    public AdListenerAdapter(Requests.ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        listener.onResult(response);
    }

    @Override
    public void onFailure(String error) {
        listener.onFailure(error);
    }
}
