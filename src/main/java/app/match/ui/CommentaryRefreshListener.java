/*
 * Acts both as the commentary tab's swipe-to-refresh listener and as the completion callback for
 * the activity's details fetch, which rebuilds the fragment's views when the fetch is done.
 */
package app.match.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;

public final class CommentaryRefreshListener implements SwipeRefreshLayout.OnRefreshListener, MatchDetailsActivity.DoneCallback
{
    public final int mode;
    public final CommentaryFragment fragment;
    
    public CommentaryRefreshListener(CommentaryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    
    @Override
    public void onRefresh() {
        // The spinner is hidden at once, not when the fetch ends. A new instance with mode 1
        // becomes the fetch's callback.
        this.fragment.refreshLayout.setRefreshing(false);
        ((MatchDetailsActivity)this.fragment.context).fetchMatchDetails(new CommentaryRefreshListener(this.fragment, 1));
    }
    
    @Override
    public void onDone() {
        // Modes 0 and 1 both take the default branch, so onDone always rebuilds the views.
        switch (this.mode) {
            default: {
                this.fragment.updateViews();
            }
        }
    }
}
