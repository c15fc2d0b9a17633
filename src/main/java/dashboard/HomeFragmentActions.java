package dashboard;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdManager;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.applovin.mediation.ads.MaxAdView;

/**
 * Serves DashboardHomeFragment as banner callback (kind 0) and pull-to-refresh listener (kind 1).
 */
public final class HomeFragmentActions implements AdManager.BannerCallback, SwipeRefreshLayout.OnRefreshListener {

    public final DashboardHomeFragment fragment;

    public HomeFragmentActions(DashboardHomeFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onAdReady(MaxAdView ad) {
        // Keeps only the latest banner, so onDestroyView destroys it.
        fragment.adView = ad;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the dashboard payload and the match slider.
        fragment.swipeRefresh.setRefreshing(false);
        ((DashboardActivity) fragment.context).reloadData();
    }
}
