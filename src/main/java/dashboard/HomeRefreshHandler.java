/*
 * Routes three events from the match-list screen to its MatchListFragment. A pull-to-refresh
 * reloads matches, a ready banner ad is stored on the fragment, and a finished ad switches the
 * dashboard to its first tab.
 */
package dashboard;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdManager;
import app.callback.AdCallback;
import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.applovin.mediation.ads.MaxAdView;

public final class HomeRefreshHandler implements AdManager.BannerCallback,
    SwipeRefreshLayout.OnRefreshListener, AdCallback {
    public final MatchListFragment fragment;

    public HomeRefreshHandler(MatchListFragment fragment, int variant) {
        this.fragment = fragment;
    }

    /**
     * The cast requires the fragment's context to be a DashboardActivity, and tab 0 is the first
     * bottom-navigation item.
     */
    @Override
    public void onAdFinished() {
        ((DashboardActivity) this.fragment.context).selectBottomNavItem(0);
    }

    @Override
    public void onAdReady(MaxAdView banner) {
        this.fragment.adView = banner;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadMatches();
    }
}
