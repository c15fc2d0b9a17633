package app.tabs;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;

/**
 * Selects a bottom tab of the dashboard when run, through the same path as a tap on it.
 */
public class TabSelectRunnable implements Runnable {

    public final DashboardActivity activity;
    public final int tabIndex;

    public TabSelectRunnable(DashboardActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void run() {
        activity.selectBottomNavItem(tabIndex);
    }
}
