/*
 * Shows the players of one of a fixture's two teams, with one tab per team. init reads the squad
 * and both player lists from the launching intent, builds two tabs from the first two teams'
 * abbreviations and fills the list for the starting position. Choosing a tab updates
 * selectedPosition, and refreshPlayerList then rebuilds the title and the adapter. Back, from the
 * key or from the left icon, first goes to an interstitial ad whose handler is given this
 * activity. The default back step is reached only through goBack.
 */
package com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails;

import app.adapters.PlayerAdapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdManager;

import com.calmenex.dreamteam11app.Models.EntitySports.EntityPlayerModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntitySquadModel;
import com.calmenex.dreamteam11app.R;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.match.refresh.ActionRunnable;
import app.matches.TeamDetailsRefreshHandler;
import app.ui.BaseActivity;

// Shows the squad of one team of the fixture (tab per team).
public class TeamDetailsActivity extends BaseActivity {

    /**
     * Tab index of the first team. When selectedPosition equals it, the screen shows team entry 0
     * and homeTeamPlayers; any other value shows team entry 1 and awayTeamPlayers.
     */
    public static final int DEFAULT_TAB_POSITION = 0;

    public SwipeRefreshLayout swipeRefreshView;
    public ImageView leftIcon;
    public TextView titleView;
    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public MaxAdView adView;

    /**
     * init replaces both lists with the ones from the intent, so these empty lists only hold
     * before init runs.
     */
    public ArrayList<EntityPlayerModel> homeTeamPlayers = new ArrayList<>();
    public ArrayList<EntityPlayerModel> awayTeamPlayers = new ArrayList<>();
    public EntitySquadModel squadModel;
    public int selectedPosition = DEFAULT_TAB_POSITION;

    /**
     * Static entry to the default back action, which the overridden onBackPressed does not call.
     */
    public static void goBack(TeamDetailsActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_details;
    }

    @Override
    public void init() {
        swipeRefreshView = findViewById(R.id.TeamDetails_swipeRefreshView);
        leftIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = findViewById(R.id.ActionBar_tvTitle);
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);
        // The banner, the swipe listener, the back action and the player rows all use the same
        // handler class, told apart by the integer passed with the activity (1, 0, 2 and 3).
        AdManager.getInstance().showBannerAd(context, true, findViewById(R.id.TeamDetails_adsContainerBottom), new TeamDetailsRefreshHandler(this, 1));

        tabLayout = findViewById(R.id.TeamDetails_tbTabLayout);
        recyclerView = findViewById(R.id.TeamDetails_rvList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The intent must carry these extras under these exact keys. A missing squad becomes an
        // empty model, but the title and tabs below read team entries 0 and 1, so the squad needs
        // at least two teams.
        squadModel = (EntitySquadModel) getIntent().getSerializableExtra("playerListModel");
        homeTeamPlayers = (ArrayList<EntityPlayerModel>) getIntent().getSerializableExtra("homeTeamList");
        awayTeamPlayers = (ArrayList<EntityPlayerModel>) getIntent().getSerializableExtra("awayTeamList");
        if (squadModel == null) {
            squadModel = new EntitySquadModel();
        }

        // A missing position falls back to the first team. For example, position 1 with a second
        // team titled "Lions" gives the title "Lions's Players".
        selectedPosition = getIntent().getIntExtra("selectedPosition", DEFAULT_TAB_POSITION);
        titleView.setText((selectedPosition == DEFAULT_TAB_POSITION ? squadModel.getTeamList().get(0) : squadModel.getTeamList().get(1)).getTitle() + "'s Players");
        tabLayout.addTab(tabLayout.newTab().setText(squadModel.getTeamList().get(0).getAbbr()));
        tabLayout.addTab(tabLayout.newTab().setText(squadModel.getTeamList().get(1).getAbbr()));

        refreshPlayerList();
    }

    @Override
    public void setUpViews() {
        setClickEvent(leftIcon);

        // Only a new selection reloads the list; reselecting the current tab or leaving a tab does
        // nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedPosition = tabLayout.getSelectedTabPosition();
                refreshPlayerList();
            }
        });

        // ActionRunnable runs 50 ms later on this thread's looper, after setup has returned.
        new Handler().postDelayed(new ActionRunnable(this), 50);
        // This screen attaches its own swipe listener here, with handler code 0, instead of
        // returning a swipe view id from getSwipeRefreshId.
        swipeRefreshView.setOnRefreshListener(new TeamDetailsRefreshHandler(this, 0));
    }

    @Override
    public void loadData() {
    }

    /**
     * Sets the title again and installs a new adapter each time rather than updating the old one.
     * Every tab switch comes through here.
     */
    public final void refreshPlayerList() {
        titleView.setText((selectedPosition == DEFAULT_TAB_POSITION ? squadModel.getTeamList().get(0) : squadModel.getTeamList().get(1)).getTitle() + "'s Players");
        recyclerView.setAdapter(new PlayerAdapter(context, (selectedPosition == DEFAULT_TAB_POSITION ? homeTeamPlayers : awayTeamPlayers), new TeamDetailsRefreshHandler(this, 3)));
    }

    @Override
    public int getSwipeRefreshId() {
        return 0;
    }

    @Override
    public void handleClick(View view) {
        if (view == leftIcon) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // This override never leaves the screen itself; it only starts the interstitial with
        // handler code 2. The default back step is reachable through goBack.
        AdManager.getInstance().showInterstitialAd(activity, new TeamDetailsRefreshHandler(this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad view is destroyed only if something has assigned it; a null field is skipped.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
