package u;

import app.ads.DialogHelper;
import app.callback.RequestCallback;
import app.core.BaseApplication;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Models.RestApi.AppFeedback;

/**
 * The drawer's contact-us dialog: a submit sends the query as feedback, and a tap on the e-mail
 * text opens a mail chooser.
 */
public class ContactUsListener implements DialogHelper.QueryCallback {

    public final DashboardActivity activity;

    public ContactUsListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String query, String email) {
        activity.showProgress();
        // The feedback carries the query, the device id and the entered e-mail.
        ApplicationClass.getDataStore().submitFeedback(activity, new AppFeedback(query, BaseApplication.getDeviceId(activity), email), new RequestCallback<AppFeedback>() {
            @Override
            public void onSuccess(String message, AppFeedback result) {
                activity.hideProgress();
                activity.showMessage(message);
            }

            @Override
            public void onError(String message, boolean retry) {
                activity.hideProgress();
                activity.showMessageWithFlag(message, retry);
            }

            @Override
            public void onLogout() {
                activity.hideProgress();
            }
        });
    }

    @Override
    public void onQueryChanged(String email) {
        // The e-mail text was tapped: a chooser opens a mail app addressed to it.
        activity.sendEmail(email);
    }
}
