package callback;

import app.callback.ResultCallback;
import app.ui.BaseActivity;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;

/**
 * Error and failure handling shared by the screens' list callbacks: the progress is hidden, then
 * the message is shown, or a failed request ends the session.
 */
public abstract class ScreenCallback<A extends BaseActivity, T> implements ResultCallback<T> {
    public final A activity;

    public ScreenCallback(A activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message, boolean retry) {
        activity.hideProgress();
        activity.showMessageWithFlag(message, retry);
    }

    @Override
    public void onFailure() {
        activity.hideProgress();
        ApplicationClass.getPrefs().handleRequestFailure(activity);
    }
}
