/*
 * Delayed step that swaps the predictions screen from its shimmer placeholder to the match list,
 * keeping the empty-state layout hidden.
 */
package dashboard;

import android.view.View;

public class MatchesRunnable implements Runnable{
    public final PredictionsFragment parent;

    public MatchesRunnable(PredictionsFragment fragment) {
        parent = fragment;
    }

    @Override
    public void run(){
        parent.dataLayout.setVisibility(View.VISIBLE);
        parent.shimmer.setVisibility(View.GONE);
        parent.noDataLayout.setVisibility(View.GONE);
    }
}
