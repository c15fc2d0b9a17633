/*
 * Runs the main dashboard: a drawer of link rows over a bottom navigation bar, with one content
 * fragment at a time swapped into Dashboard_frameLayout. init registers OneSignal notification
 * handlers, finds the views, reads the optional "fragmentPosition" intent extra and shows the home
 * fragment. setUpViews, which needs the fields init assigns, maps bottom-bar taps to showTab and
 * drawer rows to handleClick. currentTab, fragmentPosition and the inherited isPending flag
 * together decide what a back press does.
 */
package com.calmenex.dreamteam11app.Activity.UserModule.Dashboard;

import android.content.Context;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.onesignal.OneSignal;

import app.ui.AppConstants;
import app.ui.BaseActivity;
import app.ui.BaseFragment;

import app.tabs.TabNotificationListener;
import app.tabs.TabSelectRunnable;

import app.share.ShareUtils;

import app.transport2.ActionRunnable;

import com.google.android.material.badge.BadgeDrawable;

import dashboard.DashboardHomeFragment;
import dashboard.MatchListCallback;
import dashboard.MatchListFragment;
import dashboard.MoreFragment;
import dashboard.NewsFragment;
import dashboard.PredictionsFragment;

public class DashboardActivity extends BaseActivity {

    public BottomNavigationView bottomNavView;
    public DrawerLayout drawerLayout;
    /**
     * Drawer rows; handleClick tells them apart by comparing the clicked view against these
     * fields, so each row must be looked up in init before setUpViews registers it.
     */
    public LinearLayout navPredictionMatches, navFeaturedVideos, navFeaturedStory, navTips, navFaq, navContactUs, navPrivacyPolicy, navChangeLanguage, navShare, navRateUs, navFeedback, navLogout;
    /**
     * Only currentTab has an explicit initializer, but both start at 0 as int fields. currentTab
     * holds the tab index last requested, normally 0 to 4.
     */
    public int fragmentPosition, currentTab = 0;

    /**
     * Tab index of the home fragment, used by showTab, selectBottomNavItem and the back-press
     * logic alike.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Kept so tab 0 reuses this one instance and reloadData can reach it; every other tab gets a
     * new fragment on each showTab call.
     */
    public DashboardHomeFragment homeFragment;

    public DashboardActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dashboard;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public int getSwipeRefreshId() {
        // Returns 0 rather than a view id, unlike StoryListActivity, which returns its
        // swipe-refresh view.
        return 0;
    }

    @Override
    public void init() {
        // initWithContext runs before any other OneSignal call. Both handlers are
        // TabNotificationListener instances bound to this activity, told apart by kind 0 for
        // opened and 1 for foreground notifications.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(AppConstants.currentCurrency);
        OneSignal.setRequiresUserPrivacyConsent(false);
        OneSignal.notificationOpenedHandler = new TabNotificationListener(this, 0);
        // The opened handler is assigned first, so when initDone is set the delivery call already
        // has this activity's listener in place.
        if (OneSignal.initDone) OneSignal.deliverOpenedNotifications();
        OneSignal.foregroundHandler = new TabNotificationListener(this, 1);

        drawerLayout = findViewById(R.id.Dashboard_parentDrawer);
        NavigationView navView = findViewById(R.id.Dashboard_navView);
        // getRootView returns the top of the whole view hierarchy, so the row ids below are
        // searched across the window, not only inside navView.
        View view = navView.getRootView();
        bottomNavView = findViewById(R.id.Dashboard_botomNavBar);

        navPredictionMatches = view.findViewById(R.id.DashboardNav_llPredictionMatches);
        navFeaturedVideos = view.findViewById(R.id.DashboardNav_llFeaturedVideos);
        navFeaturedStory = view.findViewById(R.id.DashboardNav_llFeaturedStory);
        navTips = view.findViewById(R.id.DashboardNav_llTips);
        navFaq = view.findViewById(R.id.DashboardNav_llFAQ);
        navContactUs = view.findViewById(R.id.DashboardNav_llContactUs);
        navPrivacyPolicy = view.findViewById(R.id.DashboardNav_llPrivacyPolicy);
        navChangeLanguage = view.findViewById(R.id.DashboardNav_llChangeLanguage);
        navShare = view.findViewById(R.id.DashboardNav_llShare);
        navRateUs = view.findViewById(R.id.DashboardNav_llRateUs);
        navFeedback = view.findViewById(R.id.DashboardNav_llFeedback);
        navLogout = view.findViewById(R.id.DashboardNav_llLogout);

        // A missing extra, or an extra equal to 0, leaves the activity on the home tab.
        if (getIntent().hasExtra("fragmentPosition")) {
            fragmentPosition = getIntent().getIntExtra("fragmentPosition", DEFAULT_INDEX);
        } else {
            fragmentPosition = DEFAULT_INDEX;
        }

        // For a positive position, TabSelectRunnable is posted 100 ms later to select that tab.
        // The home fragment below is added either way.
        if (fragmentPosition > DEFAULT_INDEX) {
            new Handler().postDelayed(new TabSelectRunnable(this, fragmentPosition), 100);
        }

        homeFragment = new DashboardHomeFragment();
        replaceFragment(homeFragment);

    }

    @Override
    public void setUpViews() {
        // Menu ids map to tab indexes Home 0, Matched 1, Live 2, News 3, More 4. News is 3 and
        // Live is 2, so their order differs from the case order here. Returning true for every id,
        // unknown ones included, marks the tapped item as selected.
        bottomNavView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.BottomNavMenu_Home:
                        showTab(DEFAULT_INDEX);
                        return true;
                    case R.id.BottomNavMenu_Matched:
                        // switch to prediction tab
                        showTab(1);
                        return true;

                    case R.id.BottomNavMenu_News:
                        showTab(3);
                        return true;

                    case R.id.BottomNavMenu_Live:
                        showTab(2);
                        return true;

                    case R.id.BottomNavMenu_More:
                        showTab(4);
                        return true;

                    default:
                }
                return true;
            }
        });

        setClickEvent(navPredictionMatches);
        setClickEvent(navFeaturedVideos);
        setClickEvent(navFeaturedStory);
        setClickEvent(navTips);
        setClickEvent(navFaq);
        setClickEvent(navContactUs);
        setClickEvent(navPrivacyPolicy);
        setClickEvent(navShare);
        setClickEvent(navChangeLanguage);
        setClickEvent(navRateUs);
        setClickEvent(navFeedback);
        setClickEvent(navLogout);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void handleClick(View v) {
        // Share runs at once. Any other row closes the drawer and passes the clicked view to
        // ActionRunnable 100 ms later.
        if (v == navShare) {
            drawerLayout.closeDrawer(GravityCompat.START, true);

            ShareUtils.shareImageWithText(context, R.drawable.banner_image, "Hello Dear Cricket Lovers,\n\n" +
                    "Please download this great application Dream Team 11 to get " +
                    "accurate match prediction data and real time match updates with live score data and commentary on the go.\n" +
                    "https://play.google.com/store/apps/details?id=com.calmenex.dreamteam11app");

        } else {
            drawerLayout.closeDrawer(GravityCompat.START, true);
            new Handler().postDelayed(new ActionRunnable(this, v), 100);
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer only closes. If the activity opened on a tab other than home, back
        // finishes it. Otherwise back on another tab returns to home, and back on home works as a
        // double press. For example, a press at 0 s sets isPending, a press at 1 s shows the exit
        // dialog, and a press at 3 s, after the 0 s runnable has cleared the flag, only shows the
        // toast again.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);

        } else {
            if (fragmentPosition == DEFAULT_INDEX) {
                if (currentTab == DEFAULT_INDEX) {
                    if (isPending) {
                        showExitDialog();
                    }
                    isPending = true;
                    Toast.makeText(context, context.getResources().getString(R.string.back_again_to_exit_app), Toast.LENGTH_SHORT).show();
                    // ActionRunnable kind 12 (clears isPending) is posted 2000 ms after each press on the home tab.
                    new Handler().postDelayed(new app.match.refresh.ActionRunnable(this), 2000);

                } else {
                    selectBottomNavItem(DEFAULT_INDEX);
                }
            } else {
                finish();
            }

        }
    }

    /**
     * setSelectedItemId makes the listener in setUpViews fire, and that calls showTab, so this
     * switches the fragment as well as the highlight. An index outside 0 to 4 still updates
     * currentTab but selects nothing.
     */
    public void selectBottomNavItem(int currentTab) {
        this.currentTab = currentTab;
        switch (currentTab) {
            case DEFAULT_INDEX:
                bottomNavView.setSelectedItemId(R.id.BottomNavMenu_Home);
                break;
            case 1:
                bottomNavView.setSelectedItemId(R.id.BottomNavMenu_Matched);
                break;
            case 2:
                bottomNavView.setSelectedItemId(R.id.BottomNavMenu_Live);
                break;
            case 3:
                bottomNavView.setSelectedItemId(R.id.BottomNavMenu_News);
                break;
            case 4:
                bottomNavView.setSelectedItemId(R.id.BottomNavMenu_More);
                break;
            default:
        }
    }

    /**
     * A null fragment is ignored. commit schedules the replacement rather than running it at once.
     */
    public final void replaceFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.Dashboard_frameLayout, fragment)
                    .commit();
        }
    }

    /**
     * currentTab is set before the lookup, so position 7 records 7 while the fragment on screen
     * stays the same.
     */
    public final void showTab(int position) {
        currentTab = position;
        BaseFragment baseFragment = null;

        switch (position) {
            case DEFAULT_INDEX:
                baseFragment = homeFragment;
                break;
            case 1:
                baseFragment = new PredictionsFragment();
                break;

            case 2:
                baseFragment = new MatchListFragment();
                break;

            case 3:
                baseFragment = new NewsFragment();
                break;

            case 4:
                baseFragment = new MoreFragment();
                break;

            default:
                break;
        }

        if (baseFragment != null) {
            replaceFragment(baseFragment);
        }
    }

    /**
     * A positive count shows the number on the Live item in a white badge with primary-colour
     * text. getOrCreateBadge reuses any existing badge, so repeated calls only change the number.
     * A count of 0 or below removes the badge.
     */
    public void updateLiveBadge(int count) {
        if (count > 0) {
            BadgeDrawable badgeDrawable = bottomNavView.getOrCreateBadge(R.id.BottomNavMenu_Live);

            badgeDrawable.setBackgroundColor(context.getColor(R.color.colorWhite));
            badgeDrawable.setBadgeTextColor(context.getColor(R.color.colorPrimary));
            badgeDrawable.setNumber(count);

        } else {
            bottomNavView.removeBadge(R.id.BottomNavMenu_Live);
        }
    }

    /**
     * Reloads the home tab: the dashboard payload and the match slider.
     */
    public void reloadData() {
        // Uses homeFragment, which init sets, so this must not run before init. The match list
        // result goes to MatchListCallback bound to the same fragment.
        homeFragment.loadDashboard();
        ApplicationClass.getRepository().loadLiveAndUpcomingMatches(false, new MatchListCallback(homeFragment));
    }
}
