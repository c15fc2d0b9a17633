/*
 * Renders the live scorecard tab from the hosting MatchDetailsActivity's match, details and
 * scoreboard models. It shows both teams' score lines, current and required run rate, target,
 * partnership, the two batters at the crease, the current bowler, and a grid of up to 24 recent
 * balls. setUpViewsWithArgs binds the views, sets up the six-column ball grid, creates the handler
 * and refresh runnable, then calls updateViews. setUpViews registers the three name views for
 * clicks and attaches pull-to-refresh. Tapping a name looks that player up in the scoreboard and
 * opens a details dialog. As in the commentary tab, one delayed refresh every 4 seconds stays
 * pending only while the match is live and the fragment is resumed.
 */
package app.match.ui;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.BallAdapter;
import app.ads.DialogHelper;
import app.match.refresh.ActionRunnable;
import app.ui.BaseFragment;
import app.ui.NumberParser;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityCommentaryModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchDetailsModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityScoreboardModel;
import com.calmenex.dreamteam11app.R;

import java.util.ArrayList;
import java.util.Collections;

public class LiveLineFragment extends BaseFragment
{
    /**
     * After each updateViews exactly one of these is visible: dataLayout when at least two batters
     * exist, noDataLayout otherwise.
     */
    public LinearLayout dataLayout;
    public LinearLayout noDataLayout;
    public Handler handler;
    public Runnable refreshRunnable;
    /**
     * Public so LiveLineRefreshListener can stop its spinner.
     */
    public SwipeRefreshLayout refreshLayout;
    public TextView homeTeamScore;
    public TextView awayTeamScore;
    public TextView runRate;
    public TextView requiredRunRate;
    public TextView target;
    public TextView matchStatus;
    public TextView partnership;
    public TextView batter1Name;
    public TextView batter1Runs;
    public TextView batter1BallsFaced;
    public TextView batter1Fours;
    public TextView batter1Sixes;
    public TextView batter1StrikeRate;
    public TextView batter2Name;
    public TextView batter2Runs;
    public TextView batter2BallsFaced;
    public TextView batter2Fours;
    public TextView batter2Sixes;
    public TextView batter2StrikeRate;
    public TextView bowlerName;
    /**
     * Laid out as a six-column grid, so a full set of 24 balls fills four rows.
     */
    public RecyclerView last24BallsList;
    
    @SuppressLint({ "SetTextI18n" })
    public final void updateViews() {
        StringBuilder homeScoreLine;
        // The line reads short name, scores and overs in brackets, for example "ABC 145/3 (18.2)".
        // With no full score it becomes "ABC 0/0 (0.0)". When the full score is non-empty, empty
        // scores or overs are appended as they are, with no fallback.
        if (!this.getMatchModel().getHomeTeam().getScoresFull().isEmpty()) {
            homeScoreLine = new StringBuilder();
            homeScoreLine.append(this.getMatchModel().getHomeTeam().getShortName());
            homeScoreLine.append(" ");
            homeScoreLine.append(this.getMatchModel().getHomeTeam().getScores());
            homeScoreLine.append(" (");
            homeScoreLine.append(this.getMatchModel().getHomeTeam().getOvers());
            homeScoreLine.append(")");
        }
        else {
            homeScoreLine = new StringBuilder();
            homeScoreLine.append(this.getMatchModel().getHomeTeam().getShortName());
            homeScoreLine.append(" 0/0 (0.0)");
        }
        this.homeTeamScore.setText(homeScoreLine.toString());
        StringBuilder awayScoreLine;
        // Same format and fallback for the away side.
        if (!this.getMatchModel().getAwayTeam().getScoresFull().isEmpty()) {
            awayScoreLine = new StringBuilder();
            awayScoreLine.append(this.getMatchModel().getAwayTeam().getShortName());
            awayScoreLine.append(" ");
            awayScoreLine.append(this.getMatchModel().getAwayTeam().getScores());
            awayScoreLine.append(" (");
            awayScoreLine.append(this.getMatchModel().getAwayTeam().getOvers());
            awayScoreLine.append(")");
        }
        else {
            awayScoreLine = new StringBuilder();
            awayScoreLine.append(this.getMatchModel().getAwayTeam().getShortName());
            awayScoreLine.append(" 0/0 (0.0)");
        }
        this.awayTeamScore.setText(awayScoreLine.toString());
        this.matchStatus.setText(this.getMatchModel().getStatusNote());
        // Only one side is bolded. Home wins when both scorelines
        // contain "*". Both start regular, so a side that stopped batting loses its bold.
        this.homeTeamScore.setTypeface(Typeface.create(this.homeTeamScore.getTypeface(), Typeface.NORMAL));
        this.awayTeamScore.setTypeface(Typeface.create(this.awayTeamScore.getTypeface(), Typeface.NORMAL));
        if (this.getMatchModel().getHomeTeam().getScoresFull().contains("*")) {
            this.homeTeamScore.setTypeface(this.homeTeamScore.getTypeface(), Typeface.BOLD);
        }
        else if (this.getMatchModel().getAwayTeam().getScoresFull().contains("*")) {
            this.awayTeamScore.setTypeface(this.awayTeamScore.getTypeface(), Typeface.BOLD);
        }
        // The current run rate is appended as the model gives it, without the NA fallback used for
        // R.R.R and Target below.
        final StringBuilder runRateLine = new StringBuilder();
        runRateLine.append("C.R.R: ");
        runRateLine.append(this.getMatchDetails().getLiveInning().getEquations().getRunrate());
        this.runRate.setText(runRateLine.toString());
        // An empty required rate shows "R.R.R: NA". Any other value is printed unchanged.
        this.requiredRunRate.setText("R.R.R: " + (this.getMatchDetails().getLiveScore().getRequiredRunRate().isEmpty() ? "NA" : new StringBuilder().append(this.getMatchDetails().getLiveScore().getRequiredRunRate()).toString()));
        // Target is compared as a number. 0 or less shows "Target: NA", while 181 shows "Target:
        // 181".
        this.target.setText("Target: " + ((this.getMatchDetails().getLiveScore().getTarget() > 0) ? new StringBuilder().append(this.getMatchDetails().getLiveScore().getTarget()).toString() : "NA"));
        // Runs 45 over 5.2 overs print as "Partnership: 45 (5.2)".
        final StringBuilder partnershipLine = new StringBuilder();
        partnershipLine.append("Partnership: ");
        partnershipLine.append(this.getMatchDetails().getLiveInning().getCurrentPartnership().getRuns());
        partnershipLine.append(" (");
        partnershipLine.append(this.getMatchDetails().getLiveInning().getCurrentPartnership().getOvers());
        partnershipLine.append(")");
        this.partnership.setText(partnershipLine.toString());
        // Both batter rows read indexes 0 and 1, so at least two batters are required. Otherwise
        // the data panel is hidden and the no-data panel shown.
        if (this.getMatchDetails().getBatsmenList().size() > 1) {
            this.dataLayout.setVisibility(View.VISIBLE);
            this.noDataLayout.setVisibility(View.GONE);
            this.batter1Name.setText(this.getMatchDetails().getBatsmenList().get(0).getName());
            // Prepending "" turns each stat into text. An int passed straight to setText would
            // instead be taken as a string resource id.
            this.batter1Runs.setText("" + this.getMatchDetails().getBatsmenList().get(0).getRuns());
            this.batter1Fours.setText("" + this.getMatchDetails().getBatsmenList().get(0).getFours());
            this.batter1Sixes.setText("" + this.getMatchDetails().getBatsmenList().get(0).getSixes());
            this.batter1BallsFaced.setText("" + this.getMatchDetails().getBatsmenList().get(0).getBallsFaced());
            this.batter1StrikeRate.setText(this.getMatchDetails().getBatsmenList().get(0).getStrikeRate());
            this.batter2Name.setText(this.getMatchDetails().getBatsmenList().get(1).getName());
            this.batter2Runs.setText("" + this.getMatchDetails().getBatsmenList().get(1).getRuns());
            this.batter2Fours.setText("" + this.getMatchDetails().getBatsmenList().get(1).getFours());
            this.batter2Sixes.setText("" + this.getMatchDetails().getBatsmenList().get(1).getSixes());
            this.batter2BallsFaced.setText("" + this.getMatchDetails().getBatsmenList().get(1).getBallsFaced());
            this.batter2StrikeRate.setText(this.getMatchDetails().getBatsmenList().get(1).getStrikeRate());
            // No bowler yet (e.g. at an innings' start) leaves the name empty.
            this.bowlerName.setText(this.getMatchDetails().getBowlerList().isEmpty() ? "" : this.getMatchDetails().getBowlerList().get(0).getName());
            // Copied before the reverse, so the activity's list (read by the Commentary tab) keeps
            // its received order.
            final ArrayList<EntityCommentaryModel> commentaries = new ArrayList<EntityCommentaryModel>(this.getMatchDetails().getCommentaries());
            Collections.reverse(commentaries);
            // ballCount counts only balls taken, so skipped over-end entries do not use up the cap
            // of 24. For example, if 4 of the first 28 reversed entries are "overend", the grid is
            // full after those 28.
            int ballCount = 0;
            final ArrayList<EntityCommentaryModel> balls = new ArrayList<EntityCommentaryModel>();
            // collect up to 24 balls, skipping over-end entries
            for (final EntityCommentaryModel commentary : commentaries) {
                // The "overend" match ignores case. Once 24 balls are taken the loop keeps running
                // but adds nothing, so the grid holds the first 24 balls of the reversed order.
                if (!commentary.getEvent().equalsIgnoreCase("overend") && ballCount < 24) {
                    balls.add(commentary);
                    ++ballCount;
                }
            }
            // A new adapter replaces the grid's contents on every update.
            this.last24BallsList.setAdapter(new BallAdapter(this.context, balls));
        }
        else {
            // Hiding the data panel leaves the batter rows and ball grid holding their previous
            // contents; they are only not shown.
            this.dataLayout.setVisibility(View.GONE);
            this.noDataLayout.setVisibility(View.VISIBLE);
        }
        // keep refreshing while the match is live and this tab is resumed; onResume restarts it
        if (this.getMatchModel().isLive() && this.isResumed()) {
            this.handler.removeCallbacks(this.refreshRunnable);
            this.handler.postDelayed(this.refreshRunnable, 4000L);
        }
    }
    
    /**
     * Returns the activity's current details model, or a new default instance when it is null.
     * That instance is not stored, so each call while the field is null gets a different object.
     */
    public final EntityMatchDetailsModel getMatchDetails() {
        EntityMatchDetailsModel matchDetailsModel;
        if (((MatchDetailsActivity)this.context).matchDetailsModel == null) {
            matchDetailsModel = new EntityMatchDetailsModel();
        }
        else {
            matchDetailsModel = ((MatchDetailsActivity)this.context).matchDetailsModel;
        }
        return matchDetailsModel;
    }
    
    /**
     * Same null handling for the scoreboard, which in this class is used only to look players up
     * by id in handleClick.
     */
    public final EntityScoreboardModel getScoreboard() {
        EntityScoreboardModel scoreboardModel;
        if (((MatchDetailsActivity)this.context).scoreboardModel == null) {
            scoreboardModel = new EntityScoreboardModel();
        }
        else {
            scoreboardModel = ((MatchDetailsActivity)this.context).scoreboardModel;
        }
        return scoreboardModel;
    }
    
    @Override
    public void setUpViews() {
        // These are the three views that handleClick tells apart.
        this.setClickEvent(this.batter1Name);
        this.setClickEvent(this.batter2Name);
        this.setClickEvent(this.bowlerName);
        // Mode 0 marks the swipe listener itself; its fetch callback is a second instance with
        // mode 1.
        this.refreshLayout.setOnRefreshListener(new LiveLineRefreshListener(this, 0));
    }
    
    @Override
    public void setUpViewsWithArgs(final View view, final Bundle bundle) {
        this.refreshLayout = view.findViewById(R.id.MatchDetailsCricLive_swipeRefreshView);
        this.dataLayout = view.findViewById(R.id.MatchDetailsCricLive_llDataLayout);
        this.noDataLayout = view.findViewById(R.id.MatchDetailsCricLive_llNoDataFound);
        this.homeTeamScore = view.findViewById(R.id.MatchDetailsCricLive_tvHomeTeamScore);
        this.awayTeamScore = view.findViewById(R.id.MatchDetailsCricLive_tvAwayTeamScore);
        this.matchStatus = view.findViewById(R.id.MatchDetailsCricLive_tvMatchStatus);
        this.runRate = view.findViewById(R.id.MatchDetailsCricLive_tvRunRate);
        this.requiredRunRate = view.findViewById(R.id.MatchDetailsCricLive_tvRequiredRunRate);
        this.target = view.findViewById(R.id.MatchDetailsCricLive_tvTarget);
        this.partnership = view.findViewById(R.id.MatchDetailsCricLive_tvPartnership);
        // underlines the clickable player names
        (this.batter1Name = view.findViewById(R.id.MatchDetailsCricLive_tvBatter1)).setPaintFlags(this.batter1Name.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.batter1Runs = view.findViewById(R.id.MatchDetailsCricLive_tvBatter1Runs);
        this.batter1BallsFaced = view.findViewById(R.id.MatchDetailsCricLive_tvBatter1BallFaced);
        this.batter1Fours = view.findViewById(R.id.MatchDetailsCricLive_tvBatter1Fours);
        this.batter1Sixes = view.findViewById(R.id.MatchDetailsCricLive_tvBatter1Six);
        this.batter1StrikeRate = view.findViewById(R.id.MatchDetailsCricLive_tvBatter1StrikeRate);
        (this.batter2Name = view.findViewById(R.id.MatchDetailsCricLive_tvBatter2)).setPaintFlags(this.batter2Name.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.batter2Runs = view.findViewById(R.id.MatchDetailsCricLive_tvBatter2Runs);
        this.batter2BallsFaced = view.findViewById(R.id.MatchDetailsCricLive_tvBatter2BallFaced);
        this.batter2Fours = view.findViewById(R.id.MatchDetailsCricLive_tvBatter2Fours);
        this.batter2Sixes = view.findViewById(R.id.MatchDetailsCricLive_tvBatter2Six);
        this.batter2StrikeRate = view.findViewById(R.id.MatchDetailsCricLive_tvBatter2StrikeRate);
        (this.bowlerName = view.findViewById(R.id.MatchDetailsCricLive_tvBowler)).setPaintFlags(this.bowlerName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        (this.last24BallsList = view.findViewById(R.id.MatchDetailsCricLive_rvLast24Balls)).setHasFixedSize(true);
        // Six balls per row, matching the six-ball over layout of the grid.
        this.last24BallsList.setLayoutManager(new GridLayoutManager(this.context, 6));
        // Vertical orientation places the dividers between rows.
        final DividerItemDecoration decoration = new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL);
        // The app's divider drawable replaces the default one between grid rows.
        decoration.setDrawable(ContextCompat.getDrawable(this.context, R.drawable.divider2));
        this.last24BallsList.addItemDecoration(decoration);
        // Created before the first updateViews call, which may post refreshRunnable on this
        // handler.
        this.handler = new Handler();
        this.refreshRunnable = new ActionRunnable(this);
        this.updateViews();
    }
    
    @Override
    public void handleClick(final View view) {
        // Each name checks the list size it needs before indexing: batter 1 needs one entry,
        // batter 2 needs two, and the bowler needs one. Otherwise a no-result message is shown
        // instead of a dialog. The batter id is parsed with NumberParser before the scoreboard
        // lookup.
        if (view == this.batter1Name) {
            if (this.getMatchDetails().getBatsmenList().size() > 0) {
                DialogHelper.showPlayerDetailsDialog(this.activity, this.getScoreboard().getPlayerById(NumberParser.parseNumber(this.getMatchDetails().getBatsmenList().get(0).getBatsmanId())));
            }
            else {
                this.showMessage(this.context.getResources().getString(R.string.no_result_found));
            }
        }
        else if (view == this.batter2Name) {
            if (this.getMatchDetails().getBatsmenList().size() > 1) {
                DialogHelper.showPlayerDetailsDialog(this.activity, this.getScoreboard().getPlayerById(NumberParser.parseNumber(this.getMatchDetails().getBatsmenList().get(1).getBatsmanId())));
            }
            else {
                this.showMessage(this.context.getResources().getString(R.string.no_result_found));
            }
        }
        else if (view == this.bowlerName) {
            if (this.getMatchDetails().getBowlerList().size() > 0) {
                // The bowler id goes through the same parse and scoreboard lookup as the batter
                // ids.
                DialogHelper.showPlayerDetailsDialog(this.activity, this.getScoreboard().getPlayerById(NumberParser.parseNumber(this.getMatchDetails().getBowlerList().get(0).getBowlerId())));
            }
            else {
                this.showMessage(this.context.getResources().getString(R.string.no_result_found));
            }
        }
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_details_live_line;
    }
    
    public final EntityMatchModel getMatchModel() {
        return ((MatchDetailsActivity)this.context).getMatchModel();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Starts the 4 s loop again, which the first bind and onPause left stopped.
        if (this.getMatchModel().isLive()) {
            this.handler.removeCallbacks(this.refreshRunnable);
            this.handler.postDelayed(this.refreshRunnable, 4000L);
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending refresh so no update runs while paused; onResume posts it again if
        // the match is still live.
        this.handler.removeCallbacks(this.refreshRunnable);
    }
}
