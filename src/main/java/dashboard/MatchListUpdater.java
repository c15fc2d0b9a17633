/*
 * Fills the live-match list when matches arrive. It hides the dashboard's progress and updates the
 * live badge. An empty list shows the no-data layout; otherwise a new LiveMatchAdapter is
 * installed and the data layout is shown. Errors hide progress and pass the message to the
 * fragment.
 */
package dashboard;

import android.view.View;

import app.adapters.LiveMatchAdapter;
import app.listeners.MatchesListener;
import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;

import java.util.ArrayList;

public class MatchListUpdater implements MatchesListener {

    public final MatchListFragment fragment;

    public MatchListUpdater(MatchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMatches(ArrayList<EntityMatchModel> models, int liveCount) {
        ((DashboardActivity) this.fragment.context).hideProgress();
        ((DashboardActivity) this.fragment.context).updateLiveBadge(liveCount);

        // An empty list returns early, so any earlier adapter stays on the RecyclerView, hidden
        // behind the no-data layout.
        if (models.size() <= 0) {
            this.fragment.dataLayout.setVisibility(View.GONE);
            this.fragment.noDataTextLayout.setVisibility(View.VISIBLE);
            return;
        }

        // The adapter gets its own ArrayList holding the same model references. Adding to or
        // removing from the list passed in therefore does not change the rows.
        ArrayList<EntityMatchModel> snapshot = ListUtils.copyList(models);

        LiveMatchAdapter adapter = new LiveMatchAdapter(
                this.fragment.context,
                snapshot,
                new MatchListListener(this)
        );

        this.fragment.recyclerView.setAdapter(adapter);

        this.fragment.dataLayout.setVisibility(View.VISIBLE);
        this.fragment.noDataTextLayout.setVisibility(View.GONE);
    }

    /**
     * The live list's callback: the row and prediction clicks reach the fragment through owner.
     */
    public static class MatchListListener implements LiveMatchAdapter.LiveMatchCallback {
        public final MatchListUpdater owner;

        public MatchListListener(MatchListUpdater owner) {
            this.owner = owner;
        }
    }

    @Override
    public void onError(String errorMessage, boolean retry) {
        ((DashboardActivity) this.fragment.context).hideProgress();
        this.fragment.showMessageWithFlag(errorMessage, retry);
    }
}
