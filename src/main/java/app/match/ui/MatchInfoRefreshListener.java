/*
 * Acts both as the match info tab's swipe-to-refresh listener and as the completion callback for
 * the activity's details fetch, which rebinds the match info when the fetch is done.
 */
package app.match.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;

public final class MatchInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener, MatchDetailsActivity.DoneCallback
{
    public final int mode;
    public final MatchDetailsInfoFragment fragment;
    
    public MatchInfoRefreshListener(MatchDetailsInfoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    
    @Override
    public void onRefresh() {
        // The spinner is hidden immediately, not when data arrives. A new instance with mode 2 is
        // handed to the activity as the fetch's callback.
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        ((MatchDetailsActivity)this.fragment.context).fetchMatchDetails(new MatchInfoRefreshListener(this.fragment, 2));
    }
    
    @Override
    public void onDone() {
        // Every mode, including 0 and 2, takes the default branch, so onDone always calls
        // bindMatchInfo.
        switch (this.mode) {
            default: {
                this.fragment.bindMatchInfo();
            }
        }
    }
}
