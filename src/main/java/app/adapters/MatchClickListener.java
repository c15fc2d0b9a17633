/*
 * Turns a tap on a LiveMatchAdapter row or its prediction button into a call to
 * MatchListFragment.onMatchSelected.
 */
package app.adapters;

import android.view.View;

import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;

import dashboard.MatchListUpdater.MatchListListener;
import dashboard.MatchListFragment;

import app.session.ClickHelper;

/**
 * Opens a tapped match. Kind 0 (row tap) passes false to onMatchSelected; any other kind (the
 * prediction button) passes true.
 */
public final class MatchClickListener implements ClickHelper.OnClickEnabledListener {
    public final int kind;
    public final LiveMatchAdapter adapter;
    public final EntityMatchModel match;

    @Override
    public void onClickEnabled(View v) {
        switch (this.kind) {
            case 0:
                // The adapter's callback must be a MatchListListener, whose owner's fragment is
                // passed along; any other callback type throws ClassCastException, and a null one
                // throws NullPointerException.
                MatchListFragment.onMatchSelected(((MatchListListener) adapter.callback).owner.fragment, match, false);
                return;
            default:
                MatchListFragment.onMatchSelected(((MatchListListener) adapter.callback).owner.fragment, match, true);
                return;
        }
    }

    public MatchClickListener(LiveMatchAdapter adapter, EntityMatchModel match, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.match = match;
    }
}
