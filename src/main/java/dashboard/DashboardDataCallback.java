package dashboard;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntitySeriesModel;
import com.calmenex.dreamteam11app.Models.RestApi.DashboardParentModel;

import java.util.ArrayList;

import app.callback.ResultCallback;

/**
 * Receives the trending series loaded after the dashboard payload and builds the home rows from
 * both. A failed series load still shows the other rows, without the trending row.
 */
public class DashboardDataCallback implements ResultCallback<ArrayList<EntitySeriesModel>> {

    public final DashboardHomeFragment fragment;
    public final DashboardParentModel dashboardModel;

    public DashboardDataCallback(DashboardHomeFragment fragment, DashboardParentModel dashboardModel) {
        this.fragment = fragment;
        this.dashboardModel = dashboardModel;
    }

    @Override
    public void onSuccess(ArrayList<EntitySeriesModel> seriesList) {
        // The progress shown by loadDashboard is hidden by DashboardDelayedRunnable once the
        // rows are set.
        DashboardHomeFragment.showDashboard(fragment, dashboardModel,
                seriesList == null ? new ArrayList<EntitySeriesModel>() : seriesList);
    }

    @Override
    public void onError(String message, boolean retry) {
        DashboardHomeFragment.showDashboard(fragment, dashboardModel, new ArrayList<EntitySeriesModel>());
        fragment.showMessageWithFlag(message, retry);
    }

    @Override
    public void onFailure() {
        ((DashboardActivity) fragment.context).hideProgress();
    }
}
