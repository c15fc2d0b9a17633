package app.tasks;

import android.view.View;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;

import dashboard.DashboardHomeFragment;

/**
 * Posted after the home rows are set: hides the progress shown for the dashboard load, ends a
 * pull-to-refresh and returns the list to its top.
 */
public class DashboardDelayedRunnable implements Runnable {

    public final DashboardHomeFragment fragment;

    public DashboardDelayedRunnable(DashboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment may have left the screen during the delay.
        if (fragment.getView() == null) {
            return;
        }
        ((DashboardActivity) fragment.context).hideProgress();
        fragment.swipeRefresh.setRefreshing(false);
        fragment.dataLayout.setVisibility(View.VISIBLE);
        fragment.dataLayout.smoothScrollTo(0, 0);
    }
}
