package app.adapters;

import android.view.View;

import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;

import dashboard.MatchListUpdater.MatchListListener;
import dashboard.MatchListFragment;

import app.session.SessionData;

/**
 * Opens a tapped match. Kind 0 (row tap) passes false to onMatchSelected; any other kind (the
 * prediction button) passes true.
 */
public final class MatchClickListener implements SessionData.OnClickEnabledListener {
    public final int kind;
    public final LiveMatchAdapter adapter;
    public final EntityMatchModel match;

    @Override
    public void onClickEnabled(View v) {
        // The adapter's callback must be a MatchListListener, or the cast fails on click.
        switch (this.kind) {
            case 0:
                LiveMatchAdapter liveMatchAdapter = this.adapter;
                EntityMatchModel entityMatchModel = this.match;
                MatchListFragment.onMatchSelected(((MatchListListener) liveMatchAdapter.callback).owner.fragment, entityMatchModel, false);
                return;
            default:
                LiveMatchAdapter liveMatchAdapter2 = this.adapter;
                EntityMatchModel entityMatchModel2 = this.match;
                MatchListFragment.onMatchSelected(((MatchListListener) liveMatchAdapter2.callback).owner.fragment, entityMatchModel2, true);
                return;
        }
    }

    public MatchClickListener(LiveMatchAdapter liveMatchAdapter, EntityMatchModel entityMatchModel, int i) {
        this.kind = i;
        this.adapter = liveMatchAdapter;
        this.match = entityMatchModel;
    }
}
