/*
 * Bridges RequestHelper.DataListener to Requests.ResultCallback: onSuccess hands the reply to
 * onResult and onFailure hands the error on as it is, without a retry.
 */
package app.dns;

/** Hands RequestHelper's reply on to a Requests.ResultCallback. */
public final class DataListenerAdapter implements RequestHelper.DataListener {
    public final Requests.ResultCallback listener;

    public DataListenerAdapter(Requests.ResultCallback listener) {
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
