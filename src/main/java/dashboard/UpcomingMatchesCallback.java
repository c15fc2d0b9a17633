/*
 * Shows upcoming matches in the match list fragment for its second tab. After hiding the dashboard
 * progress, it either sets a MatchAdapter over the ListUtils.copyList result, with this callback
 * wrapped in a MultiTask, or swaps in the no-data layout for an empty list. Errors hide the
 * progress and report the message with its network flag.
 */
package dashboard;

import android.view.View;

import app.adapters.MatchAdapter;
import app.listeners.MatchesListener;
import app.transport2.MultiTask;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;

import java.util.ArrayList;

public class UpcomingMatchesCallback implements MatchesListener {

    public final MatchListFragment fragment;

    public UpcomingMatchesCallback(MatchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMatches(ArrayList<EntityMatchModel> matches, int size) {
        ((DashboardActivity) fragment.context).hideProgress();
        // Emptiness is judged from the list itself, and a null list would throw here.
        if (matches.size() > 0) {
            ArrayList<EntityMatchModel> matchesList = ListUtils.copyList(matches);
            MatchAdapter matchAdapter = new MatchAdapter(fragment.context, matchesList, new MultiTask(this));
            fragment.recyclerView.setAdapter(matchAdapter);
            fragment.dataLayout.setVisibility(View.VISIBLE);
            fragment.noDataLayout.setVisibility(View.GONE);
        } else {
            fragment.dataLayout.setVisibility(View.GONE);
            fragment.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String msg, boolean isNetwork) {
        ((DashboardActivity) fragment.context).hideProgress();
        fragment.showMessageWithFlag(msg, isNetwork);
    }
}
