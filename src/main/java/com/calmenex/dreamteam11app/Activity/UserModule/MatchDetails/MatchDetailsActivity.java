/*
 * Shows one match's details in tabs whose set and order depend on whether the match from the
 * intent is live, upcoming or neither. init reads the serialized models, builds the tabs, shows
 * progress, posts three delayed loading tasks at 2, 4 and 6 seconds, and asks the repository for
 * the squad of an upcoming match or the scoreboard of any other. setupFragments creates only the
 * fragments that state needs and shows the first one. Tab selection maps a position back to a
 * fragment with the same three-way branching, so tab order and that mapping must change together.
 * Back presses show an interstitial ad, and goBack runs the default back behaviour.
 */
package com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.AdManager;
import app.config.ApiConfig;
import app.content.SportsApiClient;
import app.content.TokenCallback;
import app.match.ui.CommentaryFragment;
import app.match.ui.LiveLineFragment;
import app.match.ui.MatchDetailsInfoFragment;
import app.match.ui.MatchScorecardFragment;
import app.matches.MatchDetailsAdHandler;
import app.matches.MatchDetailsLoadingTask;
import app.matches.ScoreboardLoadCallback;
import app.matches.SquadLoadCallback;
import app.ui.BaseActivity;
import app.ui.BaseFragment;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchDetailsModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityScoreboardModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntitySquadModel;
import com.calmenex.dreamteam11app.R;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.tabs.TabLayout;

/**
 * Match detail screen. The tabs depend on match state: a live match gets Live, Scorecard and Info;
 * an upcoming match gets Info only; any other match gets Info and Scorecard. Commentary is
 * appended except for upcoming matches.
 */
public class MatchDetailsActivity extends BaseActivity {

    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * Released in onDestroy, but only when something has assigned it; nothing in this class does.
     */
    public MaxAdView adView;
    public ImageView leftIcon;
    public TextView titleView;
    /**
     * The four fragment fields stay null until setupFragments runs, and only those that match the
     * current state are created, so a null field is expected for tabs the state lacks.
     */
    public LiveLineFragment liveFragment;
    public MatchDetailsInfoFragment infoFragment;
    public MatchScorecardFragment scoreCardFragment;
    public CommentaryFragment commentaryFragment;
    public TabLayout tabLayout;
    public EntityMatchDetailsModel matchDetailsModel;
    public EntityMatchModel matchModel;
    public EntityScoreboardModel scoreboardModel;
    public EntitySquadModel squadModel;

    /**
     * Static route to the framework back behaviour, needed because the overridden onBackPressed
     * only shows an ad and never closes the screen itself.
     */
    public static void goBack(MatchDetailsActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_details;
    }

    @Override
    public Context getActivityContext() {
        return MatchDetailsActivity.this;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void init() {

        // Get Initialize
        leftIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = findViewById(R.id.ActionBar_tvTitle);
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);

        // Show Ads
        AdManager.getInstance().showBannerAd(context, true, findViewById(R.id.MatchDetails_adsContainerBottom), new MatchDetailsAdHandler(this, 1));

        // Get Initialize
        tabLayout = findViewById(R.id.MatchDetails_tbTabLayout);

        // Set Intent Model
        matchDetailsModel = ((EntityMatchDetailsModel) getIntent().getSerializableExtra("matchDetailsModel"));
        // A missing extra gives null here; the fallbacks below replace null models with empty ones
        // so getShortName, isLive and getMatchId can be called safely.
        matchModel = ((EntityMatchModel) getIntent().getSerializableExtra("matchModel"));

        // Set Models
        if (matchDetailsModel == null) {
            matchDetailsModel = new EntityMatchDetailsModel();
        }
        if (matchModel == null) {
            matchModel = new EntityMatchModel();
        }

        // Set View
        titleView.setText(matchModel.getShortName());
        // Positions set here are read back by showSelectedFragment: live gives 0 Live, 1
        // Scorecard, 2 Info; upcoming gives 0 Info; any other gives 0 Info, 1 Scorecard.
        if (matchModel.isLive()) {
            tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.live_feed)));
            tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.score_card)));
            tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.info)));
        } else if (matchModel.isUpcoming()) {
            tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.info)));
        } else {
            tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.info)));
            tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.score_card)));
        }
        // Added last except for upcoming matches, so Commentary sits at position 3 for live
        // matches and at position 2 for finished ones.
        if (!matchModel.isUpcoming()) {
            tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.commentry)));
        }

        // Start Loading
        final int matchID = getMatchModel().getMatchId();
        showProgress();
        // Each Handler is bound to the looper of the thread running init, so the tasks with
        // indices 0, 1 and 2 run there, two seconds apart, whether or not the repository request
        // below has finished.
        new Handler().postDelayed(new MatchDetailsLoadingTask(this, 0), 2000);
        new Handler().postDelayed(new MatchDetailsLoadingTask(this, 1), 4000);
        new Handler().postDelayed(new MatchDetailsLoadingTask(this, 2), 6000);

        // Load Team Squad or Match Scorecard
        if (getMatchModel().isUpcoming()) {
            ApplicationClass.getRepository().loadTeamSquad(matchID, new SquadLoadCallback(this));
        } else {
            ApplicationClass.getRepository().loadScoreboard(matchID, new ScoreboardLoadCallback(this, matchID));
        }
    }

    /**
     * Left empty; the loading for this screen starts in init.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void setUpViews() {

        // Click Events
        setClickEvent(leftIcon);
        // Only a new selection swaps the fragment; reselecting the current tab leaves the frame
        // unchanged.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showSelectedFragment();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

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
        // Returns 0 instead of a view id, unlike the match list, which returns its
        // SwipeRefreshLayout id.
        return 0;
    }

    /**
     * With status 1, progress is shown and the match info is loaded first, with the done callback
     * passed on through MatchModelCallback. With any other status, the method goes straight to the
     * token request with progress shown.
     */
    public void fetchMatchDetails(final DoneCallback callback) {
        if (getMatchModel().getStatus() == 1) {
            showProgress();
            ApplicationClass.getRepository().loadMatchInfo(getMatchModel().getMatchId(), new MatchModelCallback(this, callback));
        } else {
            requestMatchDetails(true, callback);
        }
    }

    /**
     * Requests an auth token using the configured access and secret keys. The call is enqueued, so
     * this method returns before the token arrives; TokenCallback gets the client and a
     * TokenLoadCallback that carries this activity and the done callback.
     */
    public void requestMatchDetails(boolean showProgress, final DoneCallback callback) {
        if (showProgress) {
            showProgress();
        }
        SportsApiClient api = ApplicationClass.getRepository();
        TokenLoadCallback tokenLoadCallback = new TokenLoadCallback(this, callback);
        api.service.getAuthToken(ApiConfig.ACCESS_KEY, ApiConfig.SECRET_KEY, 1).enqueue(new TokenCallback(api, tokenLoadCallback));
    }

    /**
     * Must follow the same three branches as the tab setup. For example, for a live match all four
     * fragments exist and Live is shown first, matching tab 0. For an upcoming match only Info
     * exists, and the scorecard and commentary fields stay null.
     */
    public static void setupFragments(MatchDetailsActivity activity) {
        BaseFragment defaultFragment = null;
        if (activity.getMatchModel().isLive()) {
            activity.liveFragment = new LiveLineFragment();
            activity.infoFragment = new MatchDetailsInfoFragment();
            activity.scoreCardFragment = new MatchScorecardFragment();
            activity.commentaryFragment = new CommentaryFragment();
            defaultFragment = activity.liveFragment;
        } else if (activity.getMatchModel().isUpcoming()) {
            activity.infoFragment = new MatchDetailsInfoFragment();
            defaultFragment = activity.infoFragment;
        } else {
            activity.infoFragment = new MatchDetailsInfoFragment();
            activity.scoreCardFragment = new MatchScorecardFragment();
            activity.commentaryFragment = new CommentaryFragment();
            defaultFragment = activity.infoFragment;
        }
        activity.showFragment(defaultFragment);
    }

    /**
     * Replaces whatever occupies the frame. A null fragment is ignored, so the current content
     * stays.
     */
    public final void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.MatchDetails_frameLayout, fragment);
            transaction.commit();
        }
    }

    /**
     * Example: for a finished match, position 2 selects commentaryFragment. A position outside the
     * branch's range, or a fragment that setupFragments has not created yet, yields null, and
     * showFragment then leaves the frame as it was.
     */
    private void showSelectedFragment() {
        int selectedTab = tabLayout.getSelectedTabPosition();
        BaseFragment selectedFragment = null;
        if (matchModel.isLive()) {
            if (selectedTab == 0) {
                selectedFragment = liveFragment;
            } else if (selectedTab == 1) {
                selectedFragment = scoreCardFragment;
            } else if (selectedTab == 2) {
                selectedFragment = infoFragment;
            } else if (selectedTab == 3) {
                selectedFragment = commentaryFragment;
            }
        } else if (matchModel.isUpcoming()) {
            if (selectedTab == 0) {
                selectedFragment = infoFragment;
            }
        } else {
            if (selectedTab == 0) {
                selectedFragment = infoFragment;
            } else if (selectedTab == 1) {
                selectedFragment = scoreCardFragment;
            } else if (selectedTab == 2) {
                selectedFragment = commentaryFragment;
            }
        }
        showFragment(selectedFragment);
    }

    /**
     * Does not call super; the screen closes only when goBack is reached.
     */
    @Override
    public void onBackPressed() {
        // Load Interstitial AD
        AdManager.getInstance().showInterstitialAd(activity, new MatchDetailsAdHandler(this, 0));
    }

    /**
     * Passed down the fetchMatchDetails chain through MatchModelCallback and TokenLoadCallback.
     */
    public interface DoneCallback {
        void onDone();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // On Pause Method
    @Override
    public void onPause() {
        super.onPause();

        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // On Destroy Method
    @Override
    public void onDestroy() {
        // super.onDestroy runs before the ad view is released.
        super.onDestroy();

        // Release Banner Ad
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Never returns null. When the field is null, a fresh empty model is returned without being
     * stored, so changes to it are lost.
     */
    public EntityMatchModel getMatchModel() {
        return matchModel != null ? matchModel : new EntityMatchModel();
    }

    /**
     * Null is replaced with an empty model, so code reading scoreboardModel does not need a null
     * check once this has been called.
     */
    public void setScoreboardModel(EntityScoreboardModel model) {
        scoreboardModel = model != null ? model : new EntityScoreboardModel();
    }

    /**
     * Same null-to-empty rule as setScoreboardModel.
     */
    public void setSquadModel(EntitySquadModel model) {
        squadModel = model != null ? model : new EntitySquadModel();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
