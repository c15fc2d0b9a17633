package app.match.ui;

import android.annotation.SuppressLint;
import android.content.Context;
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

/**
 * Live scorecard showing both scorelines, run rates, target, partnership, the two batters, the
 * bowler and the last 24 balls. All models come from the hosting MatchDetailsActivity.
 */
public class LiveLineFragment extends BaseFragment
{
    public static final int NO_OP_KEY;
    public LinearLayout dataLayout;
    public LinearLayout noDataLayout;
    public Handler handler;
    public Runnable refreshRunnable;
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
    public RecyclerView last24BallsList;
    
    @SuppressLint({ "SetTextI18n" })
    public final void updateViews() {
        final TextView homeTeamScore = this.homeTeamScore;
        StringBuilder sb;
        // With a full score the line reads, for example, "XYZ 150/3 (18.2)". Without one it falls
        // back to "XYZ 0/0 (0.0)".
        if (!this.getMatchModel().getHomeTeam().getScoresFull().isEmpty()) {
            sb = new StringBuilder();
            sb.append(this.getMatchModel().getHomeTeam().getShortName());
            sb.append(" ");
            sb.append(this.getMatchModel().getHomeTeam().getScores());
            sb.append(" (");
            sb.append(this.getMatchModel().getHomeTeam().getOvers());
            sb.append(")");
        }
        else {
            sb = new StringBuilder();
            sb.append(this.getMatchModel().getHomeTeam().getShortName());
            sb.append(" 0/0 (0.0)");
        }
        homeTeamScore.setText((CharSequence)sb.toString());
        final TextView awayTeamScore = this.awayTeamScore;
        StringBuilder sb2;
        // Same format and fallback for the away side.
        if (!this.getMatchModel().getAwayTeam().getScoresFull().isEmpty()) {
            sb2 = new StringBuilder();
            sb2.append(this.getMatchModel().getAwayTeam().getShortName());
            sb2.append(" ");
            sb2.append(this.getMatchModel().getAwayTeam().getScores());
            sb2.append(" (");
            sb2.append(this.getMatchModel().getAwayTeam().getOvers());
            sb2.append(")");
        }
        else {
            sb2 = new StringBuilder();
            sb2.append(this.getMatchModel().getAwayTeam().getShortName());
            sb2.append(" 0/0 (0.0)");
        }
        awayTeamScore.setText((CharSequence)sb2.toString());
        this.matchStatus.setText((CharSequence)this.getMatchModel().getStatusNote());
        // Only one side is bolded, and style 1 is Typeface.BOLD. Home wins when both scorelines
        // contain "*". Both start regular, so a side that stopped batting loses its bold.
        this.homeTeamScore.setTypeface(Typeface.create(this.homeTeamScore.getTypeface(), 0));
        this.awayTeamScore.setTypeface(Typeface.create(this.awayTeamScore.getTypeface(), 0));
        if (this.getMatchModel().getHomeTeam().getScoresFull().contains("*")) {
            this.homeTeamScore.setTypeface(this.homeTeamScore.getTypeface(), 1);
        }
        else if (this.getMatchModel().getAwayTeam().getScoresFull().contains("*")) {
            this.awayTeamScore.setTypeface(this.awayTeamScore.getTypeface(), 1);
        }
        final TextView runRate = this.runRate;
        final StringBuilder sb3 = new StringBuilder();
        sb3.append("C.R.R: ");
        sb3.append(this.getMatchDetails().getLiveInning().getEquations().getRunrate());
        runRate.setText((CharSequence)sb3.toString());
        // An empty required rate shows "NA" rather than a bare label.
        this.requiredRunRate.setText((CharSequence)("R.R.R: " + (this.getMatchDetails().getLiveScore().getRequiredRunRate().isEmpty() ? "NA" : new StringBuilder().append(this.getMatchDetails().getLiveScore().getRequiredRunRate()).toString())));
        // A target of 0 or below shows "NA". A target of 181 shows "Target: 181".
        this.target.setText((CharSequence)("Target: " + ((this.getMatchDetails().getLiveScore().getTarget() > 0) ? new StringBuilder().append(this.getMatchDetails().getLiveScore().getTarget()).toString() : "NA")));
        final TextView partnership = this.partnership;
        final StringBuilder sb4 = new StringBuilder();
        sb4.append("Partnership: ");
        // Reads, for example, "Partnership: 45 (6.2)".
        sb4.append(this.getMatchDetails().getLiveInning().getCurrentPartnership().getRuns());
        sb4.append(" (");
        sb4.append(this.getMatchDetails().getLiveInning().getCurrentPartnership().getOvers());
        sb4.append(")");
        partnership.setText((CharSequence)sb4.toString());
        // Both batter rows read indexes 0 and 1, so at least two batters are required. Otherwise
        // the data panel is hidden and the no-data panel shown (0 is VISIBLE, 8 is GONE).
        if (this.getMatchDetails().getBatsmenList().size() > 1) {
            this.dataLayout.setVisibility(0);
            this.noDataLayout.setVisibility(8);
            this.batter1Name.setText((CharSequence)this.getMatchDetails().getBatsmenList().get(0).getName());
            this.batter1Runs.setText((CharSequence)("" + this.getMatchDetails().getBatsmenList().get(0).getRuns()));
            this.batter1Fours.setText((CharSequence)("" + this.getMatchDetails().getBatsmenList().get(0).getFours()));
            this.batter1Sixes.setText((CharSequence)("" + this.getMatchDetails().getBatsmenList().get(0).getSixes()));
            this.batter1BallsFaced.setText((CharSequence)("" + this.getMatchDetails().getBatsmenList().get(0).getBallsFaced()));
            this.batter1StrikeRate.setText((CharSequence)this.getMatchDetails().getBatsmenList().get(0).getStrikeRate());
            this.batter2Name.setText((CharSequence)this.getMatchDetails().getBatsmenList().get(1).getName());
            this.batter2Runs.setText((CharSequence)("" + this.getMatchDetails().getBatsmenList().get(1).getRuns()));
            this.batter2Fours.setText((CharSequence)("" + this.getMatchDetails().getBatsmenList().get(1).getFours()));
            this.batter2Sixes.setText((CharSequence)("" + this.getMatchDetails().getBatsmenList().get(1).getSixes()));
            this.batter2BallsFaced.setText((CharSequence)("" + this.getMatchDetails().getBatsmenList().get(1).getBallsFaced()));
            this.batter2StrikeRate.setText((CharSequence)this.getMatchDetails().getBatsmenList().get(1).getStrikeRate());
            // No bowler yet (e.g. at an innings' start) leaves the name empty.
            this.bowlerName.setText((CharSequence)(this.getMatchDetails().getBowlerList().isEmpty() ? "" : this.getMatchDetails().getBowlerList().get(0).getName()));
            final RecyclerView last24BallsList = this.last24BallsList;
            final Context context = this.context;
            // Copied before the reverse, so the activity's list (read by the Commentary tab) keeps
            // its received order.
            final ArrayList<EntityCommentaryModel> commentaries = new ArrayList<EntityCommentaryModel>(this.getMatchDetails().getCommentaries());
            Collections.reverse(commentaries);
            int n = 0;
            final ArrayList<EntityCommentaryModel> list = new ArrayList<EntityCommentaryModel>();
            // collect up to 24 balls, skipping over-end entries
            for (final EntityCommentaryModel entityCommentaryModel : commentaries) {
                // The event match ignores case, so any capitalisation of "overend" is skipped. The
                // cap only stops adding; the loop still walks every remaining entry.
                if (!entityCommentaryModel.getEvent().equalsIgnoreCase("overend") && n < 24) {
                    list.add(entityCommentaryModel);
                    ++n;
                }
            }
            // Up to 24 balls fill at most four rows of the six-column grid.
            last24BallsList.setAdapter((RecyclerView.Adapter)new BallAdapter(context, (ArrayList)list));
        }
        else {
            this.dataLayout.setVisibility(8);
            this.noDataLayout.setVisibility(0);
        }
        // keep refreshing while the match is live and this tab is resumed; onResume restarts it
        if (this.getMatchModel().isLive() && this.isResumed()) {
            // Waits 4000 ms between redraws while the match is live.
            this.handler.removeCallbacks(this.refreshRunnable);
            this.handler.postDelayed(this.refreshRunnable, 4000L);
        }
    }
    
    /**
     * Returns the activity's details model. While the activity has none, it builds a new
     * EntityMatchDetailsModel on every call, so callers never receive null.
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
     * Same fallback for the scoreboard, which the player-dialog lookups go through.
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
        // Tapping a player name opens a details dialog through handleClick.
        this.setClickEvent((View)this.batter1Name);
        this.setClickEvent((View)this.batter2Name);
        this.setClickEvent((View)this.bowlerName);
        this.refreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener)new LiveLineRefreshListener(this, 0));
    }
    
    @Override
    public void setUpViewsWithArgs(final View view, final Bundle bundle) {
        this.refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.MatchDetailsCricLive_swipeRefreshView);
        this.dataLayout = (LinearLayout)view.findViewById(R.id.MatchDetailsCricLive_llDataLayout);
        this.noDataLayout = (LinearLayout)view.findViewById(R.id.MatchDetailsCricLive_llNoDataFound);
        this.homeTeamScore = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvHomeTeamScore);
        this.awayTeamScore = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvAwayTeamScore);
        this.matchStatus = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvMatchStatus);
        this.runRate = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvRunRate);
        this.requiredRunRate = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvRequiredRunRate);
        this.target = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvTarget);
        this.partnership = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvPartnership);
        // 0x8 underlines the clickable player names
        (this.batter1Name = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvBatter1)).setPaintFlags(this.batter1Name.getPaintFlags() | 0x8);
        this.batter1Runs = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvBatter1Runs);
        this.batter1BallsFaced = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvBatter1BallFaced);
        this.batter1Fours = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvBatter1Fours);
        this.batter1Sixes = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvBatter1Six);
        this.batter1StrikeRate = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvBatter1StrikeRate);
        (this.batter2Name = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvBatter2)).setPaintFlags(this.batter2Name.getPaintFlags() | 0x8);
        this.batter2Runs = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvBatter2Runs);
        this.batter2BallsFaced = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvBatter2BallFaced);
        this.batter2Fours = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvBatter2Fours);
        this.batter2Sixes = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvBatter2Six);
        this.batter2StrikeRate = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvBatter2StrikeRate);
        (this.bowlerName = (TextView)view.findViewById(R.id.MatchDetailsCricLive_tvBowler)).setPaintFlags(this.bowlerName.getPaintFlags() | 0x8);
        (this.last24BallsList = (RecyclerView)view.findViewById(R.id.MatchDetailsCricLive_rvLast24Balls)).setHasFixedSize(true);
        // Six columns, so 24 balls form four rows.
        this.last24BallsList.setLayoutManager((RecyclerView.LayoutManager)new GridLayoutManager(this.context, 6));
        // Orientation 1 places the dividers between rows.
        final DividerItemDecoration decoration = new DividerItemDecoration(this.context, 1);
        decoration.setDrawable(ContextCompat.getDrawable(this.context, R.drawable.divider2));
        this.last24BallsList.addItemDecoration((RecyclerView.ItemDecoration)decoration);
        // The handler and runnable must exist before updateViews, which may post the first
        // refresh.
        this.handler = new Handler();
        this.refreshRunnable = (Runnable)new ActionRunnable(this);
        // Runs last, once every view above is bound.
        this.updateViews();
    }
    
    @Override
    public void handleClick(final View view) {
        // Each batter row needs its own index: batter 1 needs one entry and batter 2 needs two.
        // Otherwise a "no result" message is shown instead of a dialog.
        if (view == this.batter1Name) {
            if (this.getMatchDetails().getBatsmenList().size() > 0) {
                // The batsman id string goes through NumberParser before the scoreboard lookup.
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
        // Removes the pending refresh, which stops the 4 s loop while the fragment is paused.
        this.handler.removeCallbacks(this.refreshRunnable);
    }
    
    static {
        NO_OP_KEY = 0;
    }
}
