/*
 * Turns the category list for the news screen into UI: when categories arrive it marks the first
 * one selected, shows them all in a CategoryAdapter that gets this callback wrapped in a
 * MultiTask, and loads news for that first category. With no categories it hides the news list and
 * shows the no-data layout. Errors hide the dashboard progress and show the message, and onFailure
 * also clears the stored session.
 */
package dashboard;

import android.view.View;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Models.RestApi.CategoryMasterModel;

import java.util.ArrayList;

import app.adapters.CategoryAdapter;
import app.callback.ResultCallback;
import app.transport2.MultiTask;

public class CategoryCallback implements ResultCallback {

    public final NewsFragment fragment;

    public CategoryCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        ArrayList<CategoryMasterModel> list = (ArrayList<CategoryMasterModel>) object;

        // An empty list never builds an adapter or loads news; the result must be a non-null
        // ArrayList, or the cast and size() throw.
        if (list.size() > 0) {
            list.get(0).setSelected(true);
            fragment.matchTypeListView.setAdapter(new CategoryAdapter(fragment.context, list, new MultiTask(this)));
            fragment.loadNews(list.get(0).getCatDisplayNameEn());
        } else {
            fragment.newsListView.setVisibility(View.GONE);
            fragment.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String msg, boolean isNetwork) {
        ((DashboardActivity) fragment.context).hideProgress();
        fragment.showMessageWithFlag(msg, isNetwork);
    }

    @Override
    public void onFailure() {
        ((DashboardActivity) fragment.context).hideProgress();
        ApplicationClass.getPrefs().clearSession(fragment.activity);
    }
}
