/*
 * Renders the scorecard for the match held by MatchDetailsActivity: team names and logos, status,
 * and for each of the first two innings a collapsible section with score, batsmen, did-not-bat
 * names, bowlers and fall of wickets. setUpViewsWithArgs looks up the views, gives each of the six
 * lists a vertical layout manager and the same divider, then calls bindScoreboard. bindScoreboard
 * picks the innings and passes each one to bindInningsTeam. Tapping an innings header expands that
 * section and collapses the other. For a live match refreshRunnable is posted on a Handler,
 * rescheduled on resume and removed on pause; ScorecardRefreshListener rebinds after a
 * pull-to-refresh fetch.
 */
package app.match.ui;

import app.adapters.ScoreboardAdapter;
import app.match.refresh.ActionRunnable;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.BaseFragment;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityInningModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityPlayerScoreModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityScoreboardModel;
import com.calmenex.dreamteam11app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.torletor.core_android_framework.CustomViews.NonScrollingRecyclerView;
import com.squareup.picasso.Picasso;

/**
 * Scorecard for a match
 * Features:
 * - Expand/collapse teams
 */

public class MatchScorecardFragment extends BaseFragment {

    /**
     * Used as both x and y in handleClick's smoothScrollTo, so every expand or collapse scrolls
     * back to the top-left of the scroll view.
     */
    public static final int DEFAULT_INDEX = 0;

    // RecyclerViews
    public NonScrollingRecyclerView team1Batsmen, team1Bowlers, team1FallOfWickets;
    public NonScrollingRecyclerView team2Batsmen, team2Bowlers, team2FallOfWickets;

    // Team expansion layouts
    public LinearLayout team1Details, team2Details;

    // Other UI
    public SwipeRefreshLayout swipeRefreshLayout;
    public NestedScrollView scrollView;
    public TextView homeTeamName, awayTeamName, statusText;
    public ShapeableImageView homeTeamLogo, awayTeamLogo;
    public RelativeLayout team1Header, team2Header;
    public LinearLayout team1DidNotBat, team2DidNotBat;
    public TextView team1Name, team1Score, team1DidNotBatText;
    public TextView team2Name, team2Score, team2DidNotBatText;

    public boolean team1Expanded = false, team2Expanded = false;

    public Handler handler;
    /**
     * The same instance is removed before each post, so at most one run is queued at a time.
     */
    public Runnable refreshRunnable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_details_scorecard;
    }

    /**
     * Binds click listeners to team header layouts and the pull-to-refresh listener.
     */
    @Override
    public void setUpViews() {
        setClickEvent(team1Header);
        setClickEvent(team2Header);
        swipeRefreshLayout.setOnRefreshListener(new ScorecardRefreshListener(this, 0));
    }

    /**
     * Initializes UI components, sets up RecyclerViews, and triggers the scoreboard binding process.
     */
    @Override
    public void setUpViewsWithArgs(View view, Bundle savedInstanceState) {

        swipeRefreshLayout = view.findViewById(R.id.MatchDetailsScoreboard_swipeRefreshView);
        scrollView = view.findViewById(R.id.MatchDetailsScoreboard_nsvRootView);
        homeTeamName = view.findViewById(R.id.MatchDetailsScoreboard_tvHomeTeam);
        homeTeamLogo = view.findViewById(R.id.MatchDetailsScoreboard_ivHomeTeam);
        awayTeamName = view.findViewById(R.id.MatchDetailsScoreboard_tvAwayTeam);
        awayTeamLogo = view.findViewById(R.id.MatchDetailsScoreboard_ivAwayTeam);
        statusText = view.findViewById(R.id.MatchDetailsScoreboard_tvMatchStatus);

        // Team 1 UI
        team1Header = view.findViewById(R.id.MatchDetailsScoreboard_rlTeam1View);
        team1Name = view.findViewById(R.id.MatchDetailsScoreboard_tvTeam1Name);
        team1Score = view.findViewById(R.id.MatchDetailsScoreboard_tvTeam1Score);
        ImageView team1Arrow = view.findViewById(R.id.MatchDetailsScoreboard_ivTeam1Arrow);
        team1Details = view.findViewById(R.id.MatchDetailsScoreboard_llTeam1DetailsView);
        team1Batsmen = view.findViewById(R.id.MatchDetailsScoreboard_rvTeam1BatsManList);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size; the same setup is repeated for each of the six lists below.
        team1Batsmen.setHasFixedSize(true);
        team1Batsmen.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // A single decoration instance using the divider_line drawable is added to all six lists.
        DividerItemDecoration dividerDecor = new DividerItemDecoration(context, RecyclerView.VERTICAL);
        dividerDecor.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_line));
        team1Batsmen.addItemDecoration(dividerDecor);
        team1DidNotBat = view.findViewById(R.id.MatchDetailsScoreboard_llTeam1BatsManDidNotBat);
        team1DidNotBatText = view.findViewById(R.id.MatchDetailsScoreboard_tvTeam1BatsManDidNotBat);
        LinearLayout team1BowlerLayout = view.findViewById(R.id.MatchDetailsScoreboard_llTeam1BowlerList);
        team1Bowlers = view.findViewById(R.id.MatchDetailsScoreboard_rvTeam1BowlerList);
        team1Bowlers.setHasFixedSize(true);
        team1Bowlers.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        team1Bowlers.addItemDecoration(dividerDecor);
        LinearLayout team1FallWicketLayout = view.findViewById(R.id.MatchDetailsScoreboard_llTeam1FallOfWicket);
        team1FallOfWickets = view.findViewById(R.id.MatchDetailsScoreboard_rvTeam1FallOfWicket);
        team1FallOfWickets.setHasFixedSize(true);
        team1FallOfWickets.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        team1FallOfWickets.addItemDecoration(dividerDecor);

        // Team 2 UI
        team2Header = view.findViewById(R.id.MatchDetailsScoreboard_rlTeam2View);
        team2Name = view.findViewById(R.id.MatchDetailsScoreboard_tvTeam2Name);
        team2Score = view.findViewById(R.id.MatchDetailsScoreboard_tvTeam2Score);
        ImageView team2Arrow = view.findViewById(R.id.MatchDetailsScoreboard_ivTeam2Arrow);
        team2Details = view.findViewById(R.id.MatchDetailsScoreboard_llTeam2DetailsView);
        team2Batsmen = view.findViewById(R.id.MatchDetailsScoreboard_rvTeam2BatsManList);
        team2Batsmen.setHasFixedSize(true);
        team2Batsmen.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        team2Batsmen.addItemDecoration(dividerDecor);
        team2DidNotBat = view.findViewById(R.id.MatchDetailsScoreboard_llTeam2BatsManDidNotBat);
        team2DidNotBatText = view.findViewById(R.id.MatchDetailsScoreboard_tvTeam2BatsManDidNotBat);
        LinearLayout team2BowlerLayout = view.findViewById(R.id.MatchDetailsScoreboard_llTeam2BowlerList);
        team2Bowlers = view.findViewById(R.id.MatchDetailsScoreboard_rvTeam2BowlerList);
        team2Bowlers.setHasFixedSize(true);
        team2Bowlers.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        team2Bowlers.addItemDecoration(dividerDecor);
        LinearLayout team2FallWicketLayout = view.findViewById(R.id.MatchDetailsScoreboard_llTeam2FallOfWicket);
        team2FallOfWickets = view.findViewById(R.id.MatchDetailsScoreboard_rvTeam2FallOfWicket);
        team2FallOfWickets.setHasFixedSize(true);
        team2FallOfWickets.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        team2FallOfWickets.addItemDecoration(dividerDecor);

        // Handler and runnable must exist before bindScoreboard, which may post the runnable.
        handler = new Handler();
        refreshRunnable = new ActionRunnable(this);

        bindScoreboard();
    }

    /**
     * Binds scoreboard data and innings details.
     * Initializes team details, status text, and schedules a refresh for live matches.
     */
    public final void bindScoreboard() {
        homeTeamName.setText(getMatchModel().getHomeTeam().getShortName());
        if (getMatchModel().getHomeTeam().getLogoUrl().isEmpty()) {
            homeTeamLogo.setImageResource(R.drawable.img_logo);
        }
        else {
            Picasso.get().load(getMatchModel().getHomeTeam().getLogoUrl()).into(homeTeamLogo, null);
        }
        awayTeamName.setText(getMatchModel().getAwayTeam().getShortName());
        if (getMatchModel().getAwayTeam().getLogoUrl().isEmpty()) {
            awayTeamLogo.setImageResource(R.drawable.img_logo);
        }
        else {
            Picasso.get().load(getMatchModel().getAwayTeam().getLogoUrl()).into(awayTeamLogo, null);
        }
        statusText.setText(getMatchModel().getStatusNote());
        // A missing first or second innings is replaced by a new empty EntityInningModel, so
        // bindInningsTeam never receives null. Example: a scoreboard with one innings binds it as
        // team 1 and an empty model as team 2.
        EntityInningModel inning1= getScoreboardModel().getInnings().size()>0? getScoreboardModel().getInnings().get(0) : new EntityInningModel();
        EntityInningModel inning2= getScoreboardModel().getInnings().size()>1? getScoreboardModel().getInnings().get(1) : new EntityInningModel();

        inning1.getBowlersList();
        bindInningsTeam(inning1, true);
        inning2.getBowlersList();
        bindInningsTeam(inning2, false);
        // A header shows only for an inning whose id is above 0. With one innings played, team 2's
        // header shows only if an empty EntityInningModel reports a positive id.
        team1Header.setVisibility(inning1.getInningId() > 0 ? View.VISIBLE : View.GONE);
        team2Header.setVisibility(inning2.getInningId() > 0 ? View.VISIBLE : View.GONE );

        // Each bind of a live match posts one run 4 s ahead while this tab is resumed; onPause
        // cancels it and onResume starts it again.
        if (getMatchModel().isLive() && isResumed()) {
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, 4000L);
        }
    }

    /**
     * Handles click events for expanding/collapsing team details.
     */
    @Override
    public void handleClick(View v) {
        if (v == team1Header) {
            // Toggles this team's details and always hides the other team's, so at most one
            // innings section is open at a time.
            team1Details.setVisibility(team1Details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            team2Details.setVisibility(View.GONE);
            team1Expanded = !team1Expanded;
        }
        else if (v == team2Header) {
            team2Details.setVisibility(team2Details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            team1Details.setVisibility(View.GONE);
            team2Expanded = !team2Expanded;
        }
        else {
            // Any other view returns here and skips the scroll below.
            return;
        }
        scrollView.smoothScrollTo(DEFAULT_INDEX, DEFAULT_INDEX);
    }

    /**
     * Starts the data fetching runnable again on page resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // No isResumed check is needed here, because super.onResume has just run.
        if (getMatchModel().isLive()) {
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, 4000L);
        }
    }

    /**
     * Stops data fetching runnable on page pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Binds data for a specific innings team (Team 1 or Team 2).
     * @param model Innings model containing team stats
     * @param isTeam1 True if binding for Team 1, false for Team 2
     */
    public final void bindInningsTeam(EntityInningModel model, boolean isTeam1) {
        String didNotBat = "";
        // Joins names with a comma and space and no leading separator: names A, B and C give "A,
        // B, C". An empty did-not-bat list leaves the string empty, which hides the did-not-bat
        // row below.
        for (EntityPlayerScoreModel pm : model.getDidNotBat()) {
            if (didNotBat.isEmpty()) {
                didNotBat = pm.getName();
            }
            else {
                didNotBat = didNotBat + ", " + pm.getName();
            }
        }
        if (isTeam1) {
            team1Name.setText(model.getShortName());
            // Score reads runs-wickets, then overs in parentheses: 145 runs, 3 wickets and 18.2
            // overs give "145-3  (18.2) ", with two spaces before the parenthesis and one after
            // it.
            team1Score.setText(model.getEquationModel().getRuns() + "-" + model.getEquationModel().getWickets() + "  (" + model.getEquationModel().getOvers() + ") ");
            // Each bind builds a new ScoreboardAdapter for every list, replacing the previous one.
            // The third argument differs per list: 1 for batsmen, 2 for bowlers and 3 for fall of
            // wickets.
            team1Batsmen.setAdapter(new ScoreboardAdapter(context, model.getBatsmenList(), 1));
            team1DidNotBat.setVisibility(!didNotBat.isEmpty() ? View.VISIBLE : View.GONE);
            team1DidNotBatText.setText(didNotBat);
            team1Bowlers.setAdapter(new ScoreboardAdapter(context, model.getBowlersList(), 2));
            team1FallOfWickets.setAdapter(new ScoreboardAdapter(context, model.getFallOfWicketList(), 3));
        }
        else {
            // Same binding as the team 1 branch, aimed at the team 2 views.
            team2Name.setText(model.getShortName());
            team2Score.setText(model.getEquationModel().getRuns() + "-" + model.getEquationModel().getWickets() + "  (" + model.getEquationModel().getOvers() + ") ");
            team2Batsmen.setAdapter(new ScoreboardAdapter(context, model.getBatsmenList(), 1));
            team2DidNotBat.setVisibility(!didNotBat.isEmpty() ? View.VISIBLE : View.GONE);
            team2DidNotBatText.setText(didNotBat);
            team2Bowlers.setAdapter(new ScoreboardAdapter(context, model.getBowlersList(), 2));
            team2FallOfWickets.setAdapter(new ScoreboardAdapter(context, model.getFallOfWicketList(), 3));
        }
    }

    /**
     * Returns the current match model from the activity.
     */
    public final EntityMatchModel getMatchModel() {
        return ((MatchDetailsActivity) context).getMatchModel();
    }

    /**
     * Returns the scoreboard model from the activity or a default instance.
     */
    public final EntityScoreboardModel getScoreboardModel() {
        // Returns a new empty EntityScoreboardModel on each call when the activity has none.
        // bindScoreboard calls size() on its innings, so getInnings must not return null.
        return ((MatchDetailsActivity) context).scoreboardModel == null ? new EntityScoreboardModel() : ((MatchDetailsActivity) context).scoreboardModel;
    }
}
