/*
 * Lists one series' matches under four tabs: All, Live, Upcoming and Completed. loadMatches shows
 * progress, posts two loading tasks at 1 and 3 seconds, and requests the series' matches through
 * MatchListCallback, handing it a ListenerImpl that points back at this activity. The four public
 * lists are the state shared with that callback and read by updateMatchList. Selecting a tab
 * rebuilds the adapter from the chosen list and switches between a data layout, a general empty
 * layout and an empty-text layout that only the Live tab uses. Matches load from loadData and
 * again on every onResume.
 */
package com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.MatchAdapter;
import app.ads.AdManager;
import app.content.MatchListCallback;
import app.content.SportsApiClient;
import app.matches.MatchListClickHandler;
import app.matches.MatchListLoadingTask;
import app.ui.BaseActivity;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntitySeriesModel;
import com.calmenex.dreamteam11app.R;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.tabs.TabLayout;

import dashboard.ListUtils;

import java.util.ArrayList;

public class MatchListActivity extends BaseActivity {

    public static final int DEFAULT_TAB_INDEX = 0;
    public MaxAdView adView;
    public ImageView leftIcon;
    public TabLayout tabLayout;
    public SwipeRefreshLayout swipeRefreshView;
    public LinearLayout noDataLayout;
    public LinearLayout noDataTextLayout;
    public LinearLayout dataLayout;
    public RecyclerView recyclerView;
    /**
     * Replaced in init by the intent's series, or by a fresh empty model when the extra is
     * missing.
     */
    public EntitySeriesModel seriesModel = new EntitySeriesModel();
    /**
     * These four lists are indexed by tab position in updateMatchList, 0 to 3, in the order the
     * tabs are added in init.
     */
    public ArrayList<EntityMatchModel> allMatches = new ArrayList<>();
    public ArrayList<EntityMatchModel> liveMatches = new ArrayList<>();
    public ArrayList<EntityMatchModel> upcomingMatches = new ArrayList<>();
    public ArrayList<EntityMatchModel> completedMatches = new ArrayList<>();

    public static void goBack(MatchListActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_matchlist;
    }

    @Override
    public Context getActivityContext() {
        return MatchListActivity.this;
    }

    @Override
    public void init() {

        // Get Match Series Model
        seriesModel = ((EntitySeriesModel) getIntent().getSerializableExtra("seriesModel"));
        if (seriesModel == null) {
            seriesModel = new EntitySeriesModel();
        }

        // Show Ads
        AdManager.getInstance().showBannerAd(context, true, findViewById(R.id.MatchList_adsContainerBottom), new MatchListClickHandler(this, 2));

        // Get Initialize
        leftIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        ((TextView) findViewById(R.id.ActionBar_tvTitle)).setText(seriesModel.getName());
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);

        // Initialize Views
        tabLayout = findViewById(R.id.MatchList_tbTabLayout);
        swipeRefreshView = findViewById(R.id.MatchList_swipeRefreshView);
        // Tab positions 0 to 3 come from this order, and updateMatchList relies on it.
        tabLayout.addTab(tabLayout.newTab().setText(this.context.getResources().getString(R.string.all)));
        tabLayout.addTab(tabLayout.newTab().setText(this.context.getResources().getString(R.string.live)));
        tabLayout.addTab(tabLayout.newTab().setText(this.context.getResources().getString(R.string.upcoming)));
        tabLayout.addTab(tabLayout.newTab().setText(this.context.getResources().getString(R.string.completed)));

        // Initialize Layouts
        noDataLayout = findViewById(R.id.MatchList_llNoDataLayout);
        noDataTextLayout = findViewById(R.id.MatchList_llNoDataTvLayout);
        dataLayout = findViewById(R.id.MatchList_llDataLayout);

        // Initialize RecyclerView
        recyclerView = findViewById(R.id.MatchList_rvList);
        // Declares that the RecyclerView's own size does not change with its content, which lets
        // it skip full relayouts on adapter updates.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The divider follows the layout manager's vertical orientation and uses the app's own
        // drawable in place of the default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        Drawable dividerDrawable = ContextCompat.getDrawable(this.context, R.drawable.divider);
        dividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void loadData() {
        loadMatches();
    }

    /**
     * Stops any pull-to-refresh spinner immediately; the progress view shown next is the loading
     * indicator.
     */
    public final void loadMatches() {

        // Set Refresh Flag
        swipeRefreshView.setRefreshing(false);

        // Show Progress
        showProgress();
        updateProgressMessage(context.getResources().getString(R.string.creating_layouts));

        // Start Layout Change Process
        new Handler().postDelayed(new MatchListLoadingTask(this, 0), 1000);
        new Handler().postDelayed(new MatchListLoadingTask(this, 1), 3000);

        // Get Matches
        SportsApiClient api = ApplicationClass.getRepository();
        // With the empty fallback series, this is whatever default id an empty EntitySeriesModel
        // holds.
        int seriesId = seriesModel.getId();
        SportsApiClient.ListListener listener = new ListenerImpl(this);
        api.loadMatchList(seriesId, new MatchListCallback(api, listener));
    }

    @Override
    public void setUpViews() {

        // Click Event
        setClickEvent(leftIcon);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection rebuilds the adapter from scratch.
                updateMatchList(MatchListActivity.this);
            }
        });
    }

    @Override
    public void handleClick(View v) {
        if (v == leftIcon) {

            // Go to Prev Screen
            onBackPressed();
        }
    }

    @Override
    public int getSwipeRefreshId() {
        // Unlike the match details screen, this one supplies a real SwipeRefreshLayout id.
        return R.id.MatchList_swipeRefreshView;
    }

    /**
     * Does not call super; the default back behaviour runs only through goBack.
     */
    @Override
    public void onBackPressed() {
        // Load Interstitial AD
        AdManager.getInstance().showInterstitialAd((Activity) context, new MatchListClickHandler(this, 0));
    }

    @Override
    public void onResume() {
        // Every return to the screen sends a new request and posts new delayed tasks, so the lists
        // reflect the latest fetch.
        super.onResume();

        // Load Again
        loadMatches();
    }

    // On Pause Method
    @Override
    public void onPause() {
        super.onPause();
    }

    // Destroy
    @Override
    public void onDestroy() {

        // Destroy Parent
        super.onDestroy();

        // Release Banner Ad
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Example: on the Live tab with no matches, noDataTextLayout is shown, dataLayout is hidden,
     * and noDataLayout is hidden at the end. On any other empty tab, noDataLayout is shown and the
     * method returns early. A non-empty list gets a new adapter and shows dataLayout.
     */
    public static void updateMatchList(MatchListActivity activity) {

        // Set Tab List
        ArrayList<EntityMatchModel> tabList = new ArrayList<>();
        boolean isLiveTab = false;
        if (activity.tabLayout.getSelectedTabPosition() == 0) {
            tabList = activity.allMatches;
        } else if (activity.tabLayout.getSelectedTabPosition() == 1) {
            tabList = activity.liveMatches;
            isLiveTab = true;
        } else if (activity.tabLayout.getSelectedTabPosition() == 2) {
            tabList = activity.upcomingMatches;
        } else if (activity.tabLayout.getSelectedTabPosition() == 3) {
            tabList = activity.completedMatches;
        }

        // Update Required Item
        if (tabList.size() > 0) {
            // The adapter gets its own ArrayList<Object> built from the copy, not the activity's
            // list itself.
            ArrayList<Object> list = new ArrayList<Object>(ListUtils.copyList(tabList));
            MatchAdapter adapter = new MatchAdapter(activity.context, true, list, new MatchListClickHandler(activity, 1));
            activity.recyclerView.setAdapter(adapter);
            activity.noDataTextLayout.setVisibility(View.GONE);
            activity.dataLayout.setVisibility(View.VISIBLE);
        } else {
            if (!isLiveTab) {
                activity.noDataTextLayout.setVisibility(View.GONE);
                activity.dataLayout.setVisibility(View.GONE);
                activity.noDataLayout.setVisibility(View.VISIBLE);
                return;
            } else {
                activity.noDataTextLayout.setVisibility(View.VISIBLE);
                activity.dataLayout.setVisibility(View.GONE);
            }
        }
        // Runs on both the non-empty path and the empty-Live path; only the empty non-live path
        // returns before it.
        activity.noDataLayout.setVisibility(View.GONE);
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Carries the activity to MatchListCallback, which fills the tab lists on it.
     */
    public static class ListenerImpl implements SportsApiClient.ListListener {
        /**
         * Used by MatchListCallback to reach the activity's lists and views.
         */
        public final MatchListActivity activity;

        public ListenerImpl(MatchListActivity activity) {
            this.activity = activity;
        }
    }
}
