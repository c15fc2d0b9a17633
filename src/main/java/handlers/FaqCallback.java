package handlers;

import android.view.View;

import app.adapters.FaqAdapter;
import app.callback.ResultCallback;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.UserModule.FAQActivity;

import java.util.ArrayList;

/**
 * Shows the FAQ list ("all") in a FaqAdapter, or the no-data layout when it is empty or missing.
 */
public final class FaqCallback implements ResultCallback {
    public final FAQActivity activity;

    public FaqCallback(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.hideProgress();
        // A missing "all" key arrives as null and counts as empty.
        ArrayList<Object> list = result == null ? new ArrayList<>() : (ArrayList<Object>) result;
        if (list.size() > 0) {
            activity.listView.setAdapter(new FaqAdapter(activity.context, list));
            activity.dataLayout.setVisibility(View.VISIBLE);
            activity.noDataLayout.setVisibility(View.GONE);
        } else {
            activity.dataLayout.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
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
