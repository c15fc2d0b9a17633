/*
 * Rebinds the scorecard after a pull-to-refresh. onRefresh clears the spinner at once and asks
 * MatchDetailsActivity to fetch match details, handing it a new listener in mode 1, whose onDone
 * calls bindScoreboard.
 */
package app.match.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;

public final class ScorecardRefreshListener implements SwipeRefreshLayout.OnRefreshListener, MatchDetailsActivity.DoneCallback {
    public final MatchScorecardFragment scorecard;
    public final int mode;

    public ScorecardRefreshListener(MatchScorecardFragment scorecard,int mode) {
        this.mode = mode;
        this.scorecard = scorecard;
    }
    @Override
    public void onDone() {
        // The switch has only a default branch, so every mode, 0 or 1, rebinds the scoreboard.
        switch (mode){
            default -> scorecard.bindScoreboard();
        }

    }
    @Override
    public void onRefresh() {
        scorecard.swipeRefreshLayout.setRefreshing(false);
        ((MatchDetailsActivity) scorecard.context).fetchMatchDetails(new ScorecardRefreshListener(scorecard,1));
    }
}
