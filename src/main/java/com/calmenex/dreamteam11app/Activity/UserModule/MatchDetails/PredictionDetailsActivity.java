/*
 * Shows one match prediction in two tabs, Preview and Team, each backed by a fragment built in
 * init from the serialized prediction in the intent. selectedTab holds codes rather than tab
 * positions: 1 means preview and 3 means team. The tab listener maps position 0 to 1 and any other
 * position to 3, then showSelectedFragment replaces the frame's content with the matching
 * fragment. Back presses show an interstitial ad, and goBack runs the default back behaviour.
 */
package com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdManager;
import app.matches.PredictionAdHandler;
import app.match.ui.PredictionPreviewFragment;
import app.match.ui.PredictionTeamFragment;
import app.ui.BaseActivity;

import com.calmenex.dreamteam11app.Models.RestApi.MatchPredictionModel;
import com.calmenex.dreamteam11app.R;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.tabs.TabLayout;

public class PredictionDetailsActivity extends BaseActivity {

    /**
     * Valid codes are 1 for preview and 3 for team; showSelectedFragment ignores any other value.
     */
    public int selectedTab = 0;
    public ImageView leftIcon;
    public TextView titleView;
    public PredictionPreviewFragment previewFragment;
    public PredictionTeamFragment teamFragment;
    public TabLayout tabLayout;
    public MaxAdView adView;
    public MatchPredictionModel predictionModel = new MatchPredictionModel();

    public static void goBack(PredictionDetailsActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prediction_details;
    }

    @Override
    public Context getActivityContext() {
        return PredictionDetailsActivity.this;
    }

    @Override
    public void init() {

        // Show Preview By Default
        selectedTab = 1;

        // Get View
        leftIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = findViewById(R.id.ActionBar_tvTitle);
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);

        // Get Tab Layout
        tabLayout = findViewById(R.id.PredictionDetails_tbTabLayout);

        // Show Ads
        AdManager.getInstance().showBannerAd(context, true, findViewById(R.id.PredictionDetails_adsContainerBottom), new PredictionAdHandler(this, 0));

        // Set Intent Model
        predictionModel = ((MatchPredictionModel) getIntent().getSerializableExtra("predictionModel"));

        // Set Model
        titleView.setText(predictionModel.getMatchName());

        // Initialize fragments
        previewFragment = new PredictionPreviewFragment(predictionModel);
        // Both fragments receive the same prediction object as the title.
        teamFragment = new PredictionTeamFragment(predictionModel);

        // Add Tabs
        tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.preview)));
        tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.team)));

        // Show Selected Fragment
        showSelectedFragment();
    }

    @Override
    public void loadData() {

        // Show Selected Fragment
        showSelectedFragment();
    }

    @Override
    public void setUpViews() {

        // Click Events
        setClickEvent(leftIcon);

        // Tab Events
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: position 0 gives code 1 (preview), and position 1 gives code 3 (team).
                selectedTab = tab.getPosition() == 0 ? 1 : 3;
                showSelectedFragment();
            }
        });
    }

    @Override
    public void handleClick(View v) {
        if (v == leftIcon) {
            onBackPressed();
        }
    }

    @Override
    public int getSwipeRefreshId() {
        // Supplies the layout's SwipeRefreshLayout id to the base class.
        return R.id.PredictionDetails_swipeRefreshView;
    }

    /**
     * Each call replaces the frame's content even when that fragment is already shown. A null
     * fragment or an unknown code leaves the frame unchanged.
     */
    public final void showSelectedFragment() {
        if (selectedTab == 1) {
            if (previewFragment == null) {
                return;
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.PredictionDetails_frameLayout, previewFragment).commit();
        } else if (selectedTab == 3) {
            if (teamFragment == null) {
                return;
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.PredictionDetails_frameLayout, teamFragment).commit();
        }
    }

    /**
     * Does not call super; the screen closes only through goBack.
     */
    @Override
    public void onBackPressed() {

        // Load Interstitial AD
        AdManager.getInstance().showInterstitialAd((Activity) context, new PredictionAdHandler(this, 1));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the ad view is released; adView is not assigned in this
        // class.
        super.onDestroy();

        // Release Banner Ad
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Private on purpose; it is reached only through the static goBack.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
