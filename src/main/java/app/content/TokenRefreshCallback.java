/*
 * Bridges the ResultCallback that TokenCallback reports to onto a SportsApiClient.RefreshListener.
 */
package app.content;

import app.callback.ResultCallback;

public class TokenRefreshCallback implements ResultCallback {
    public final SportsApiClient.RefreshListener listener;

    public TokenRefreshCallback(final SportsApiClient client, SportsApiClient.RefreshListener listener) {
        this.listener = listener;
    }

    @Override

    public void onSuccess(Object data) {
        // The token data is ignored; success only triggers the listener's rerun.
        listener.onRefresh();
    }

    @Override
    public void onError(String msg, boolean r) {
        listener.showError(msg, r);
    }

    @Override
    public void onFailure() {

    }
}
