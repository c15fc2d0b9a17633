package dashboard;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Models.RestApi.MatchPredictionModel;

import java.util.ArrayList;

import contract.ViewContract;

/**
 * The Predictions tab as MatchPredictionCallback sees it: predictions dated after now go to the
 * Upcoming tab, the others to the Today tab, and the selected tab's list is shown.
 */
public class PredictionListView implements ViewContract {

    public final PredictionsFragment fragment;

    public PredictionListView(PredictionsFragment fragment) {
        this.fragment = fragment;
    }

    public void showPredictions(ArrayList<MatchPredictionModel> upcoming, ArrayList<MatchPredictionModel> completed) {
        ((DashboardActivity) fragment.context).hideProgress();
        fragment.upcomingMatches = upcoming;
        fragment.todayMatches = completed;
        // Tab 0 is Today, tab 1 Upcoming.
        if (fragment.tabLayout.getSelectedTabPosition() == 1) {
            PredictionsFragment.showMatches(fragment, fragment.upcomingMatches);
        } else {
            PredictionsFragment.showMatches(fragment, fragment.todayMatches);
        }
    }
}
