/*
 * Passes a dashboard response on to a ResultCallback. A loaded dashboard is posted through a
 * Handler, an empty response becomes a new empty DashboardParentModel, and logout becomes
 * onFailure.
 */
package app.content;

import android.os.Handler;

import app.callback.ResultCallback;
import app.network.ApiRequestManager;
import app.transport2.ActionRunnable;
import com.calmenex.dreamteam11app.Models.RestApi.DashboardParentModel;

public class DashboardCallback implements ApiRequestManager.DataListener<DashboardParentModel> {
    public final ResultCallback callback;

    public DashboardCallback(ContentRepository repository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, DashboardParentModel dashboard) {
        // The no-argument Handler binds to the calling thread's Looper, so delivery happens on a
        // later pass of that loop, not inside this call.
        final Handler handler = new Handler();
        Runnable r = new ActionRunnable(callback, dashboard);
        handler.postDelayed(r, 0);
    }

    @Override
    public void onEmpty(int i) {
        callback.onSuccess(new DashboardParentModel());
    }

    @Override
    public void onLogout(int i) {
        callback.onFailure();
    }
}
