/*
 * Connects the news fragment to ads and pull-to-refresh. A ready banner is kept in the fragment's
 * adView, and a swipe reloads news for the fragment's current category.
 */
package dashboard;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdManager;
import app.callback.AdCallback;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.applovin.mediation.ads.MaxAdView;

public final class HomeListener implements AdManager.BannerCallback, SwipeRefreshLayout.OnRefreshListener, AdCallback {

    public final NewsFragment fragment;

    public HomeListener(NewsFragment fragment, int kind) {
        this.fragment = fragment;
    }

    /**
     * After the interstitial the dashboard switches to bottom tab 0.
     */
    @Override
    public void onAdFinished() {
        ((DashboardActivity) fragment.context).selectBottomNavItem(0);
    }

    @Override
    public void onAdReady(MaxAdView ad) {
        fragment.adView = ad;
    }

    @Override
    public void onRefresh() {
        // This reuses the category stored on the fragment, so a refresh reloads the same category
        // and never switches to another.
        fragment.loadNews(fragment.category);
    }
}
