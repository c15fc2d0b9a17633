package dashboard;

import android.view.View;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Models.RestApi.CategoryMasterModel;

import java.util.ArrayList;

import app.adapters.CategoryAdapter;
import app.callback.ResultCallback;
import app.transport2.MultiTask;

/**
 * Receives the "games" categories of the Predictions tab: they become the chips (the first, "All"
 * when there are several, selected) and the predictions of the first are loaded.
 */
public class PredictionCategoriesCallback implements ResultCallback {

    public final PredictionsFragment fragment;

    public PredictionCategoriesCallback(PredictionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        ArrayList<CategoryMasterModel> list = (ArrayList<CategoryMasterModel>) object;
        if (list.size() > 0) {
            list.get(0).setSelected(true);
            // MultiTask kind 6: a chip tap reloads the predictions for that category.
            fragment.matchTypeList.setAdapter(new CategoryAdapter(fragment.context, list, new MultiTask(this)));
            PredictionsFragment.loadMatches(fragment, list.get(0).getCatDisplayNameEn());
        } else {
            // With no category there is nothing to filter by; every prediction is listed.
            PredictionsFragment.loadMatches(fragment, "All");
        }
    }

    @Override
    public void onError(String message, boolean retry) {
        ((DashboardActivity) fragment.context).hideProgress();
        fragment.shimmer.setVisibility(View.GONE);
        fragment.noDataLayout.setVisibility(View.VISIBLE);
        fragment.showMessageWithFlag(message, retry);
    }

    @Override
    public void onFailure() {
        ((DashboardActivity) fragment.context).hideProgress();
        // A logout answer clears the stored session.
        ApplicationClass.getPrefs().clearSession(fragment.activity);
    }
}
