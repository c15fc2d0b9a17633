/*
 * Shows a match header (team names, logos, scores, overs and status) above a ball-by-ball
 * commentary list. All of it is read from the hosting MatchDetailsActivity's match model and
 * details model, so the host context must be that activity, because every read casts to it.
 * setUpViewsWithArgs binds the views, creates the handler and refresh runnable, and calls
 * updateViews once. setUpViews then wires pull-to-refresh, whose listener asks the activity to
 * fetch fresh details and calls updateViews when the fetch is done. While the match is live,
 * updateViews, onResume and onPause together keep at most one 4-second delayed post of
 * refreshRunnable pending, and only while the fragment is resumed.
 */
package app.match.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.CommentaryAdapter;
import app.match.refresh.ActionRunnable;
import app.ui.BaseFragment;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityCommentaryModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchDetailsModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.calmenex.dreamteam11app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;

public class CommentaryFragment extends BaseFragment
{
    /**
     * Public because CommentaryRefreshListener reads it to stop the spinner.
     */
    public SwipeRefreshLayout refreshLayout;
    public TextView homeTeamName;
    public TextView awayTeamName;
    public TextView homeTeamScore;
    public TextView homeTeamOvers;
    public TextView awayTeamScore;
    public TextView awayTeamOvers;
    public TextView matchStatus;
    public ShapeableImageView homeTeamLogo;
    public ShapeableImageView awayTeamLogo;
    public RecyclerView commentaryList;
    /**
     * Both are created in setUpViewsWithArgs. The no-argument Handler uses the looper of the
     * thread that builds it. In this class refreshRunnable is the only callback posted to it, so
     * removeCallbacks on it clears every pending refresh.
     */
    public Handler handler;
    public Runnable refreshRunnable;
    
    /**
     * Rebuilds every view from the activity's current models. While the match is live and this
     * tab is resumed, each call also posts refreshRunnable again.
     */
    public final void updateViews() {
        this.homeTeamName.setText(this.getMatchModel().getHomeTeam().getShortName());
        // Only one side is bolded. Home is checked first, so if both
        // scorelines contain "*" the away score stays regular. Both start regular, so a side that
        // stopped batting loses its bold.
        this.homeTeamScore.setTypeface(Typeface.create(this.homeTeamScore.getTypeface(), Typeface.NORMAL));
        this.awayTeamScore.setTypeface(Typeface.create(this.awayTeamScore.getTypeface(), Typeface.NORMAL));
        if (this.getMatchModel().getHomeTeam().getScoresFull().contains("*")) {
            this.homeTeamScore.setTypeface(this.homeTeamScore.getTypeface(), Typeface.BOLD);
        }
        else if (this.getMatchModel().getAwayTeam().getScoresFull().contains("*")) {
            this.awayTeamScore.setTypeface(this.awayTeamScore.getTypeface(), Typeface.BOLD);
        }
        // An empty URL shows the bundled logo directly. Otherwise Picasso shows the same drawable
        // as a placeholder until the download finishes, and the null callback means nothing here
        // is told whether the load succeeded.
        if (this.getMatchModel().getHomeTeam().getLogoUrl().isEmpty()) {
            this.homeTeamLogo.setImageResource(R.drawable.img_logo);
        }
        else {
            final RequestCreator homeLogoRequest = Picasso.get().load(this.getMatchModel().getHomeTeam().getLogoUrl());
            homeLogoRequest.placeholder(R.drawable.img_logo);
            homeLogoRequest.into(this.homeTeamLogo, null);
        }
        this.awayTeamName.setText(this.getMatchModel().getAwayTeam().getShortName());
        if (this.getMatchModel().getAwayTeam().getLogoUrl().isEmpty()) {
            this.awayTeamLogo.setImageResource(R.drawable.img_logo);
        }
        else {
            final RequestCreator awayLogoRequest = Picasso.get().load(this.getMatchModel().getAwayTeam().getLogoUrl());
            awayLogoRequest.placeholder(R.drawable.img_logo);
            awayLogoRequest.into(this.awayTeamLogo, null);
        }
        // With an empty full score, the score and overs views are not touched, so they keep the
        // layout's text or the last value set. A non-empty full score with empty parts falls back
        // to "0/0" and "0 Over", and overs "12.3" display as "12.3 Overs".
        if (!this.getMatchModel().getHomeTeam().getScoresFull().isEmpty()) {
            this.homeTeamScore.setText(this.getMatchModel().getHomeTeam().getScores().isEmpty() ? "0/0" : this.getMatchModel().getHomeTeam().getScores());
            this.homeTeamOvers.setText(this.getMatchModel().getHomeTeam().getOvers().isEmpty() ? "0 Over" : (this.getMatchModel().getHomeTeam().getOvers() + " Overs"));
        }
        if (!this.getMatchModel().getAwayTeam().getScoresFull().isEmpty()) {
            this.awayTeamScore.setText(this.getMatchModel().getAwayTeam().getScores().isEmpty() ? "0/0" : this.getMatchModel().getAwayTeam().getScores());
            this.awayTeamOvers.setText(this.getMatchModel().getAwayTeam().getOvers().isEmpty() ? "0 Over" : (this.getMatchModel().getAwayTeam().getOvers() + " Overs"));
        }
        this.matchStatus.setText(this.getMatchModel().getStatusNote());
        // Commentary is copied into a fresh list before reversing, so the activity's own list
        // keeps its received order for the Live Line tab. A null details model is replaced by a
        // new default instance, which is not stored on the activity.
        final ArrayList<EntityCommentaryModel> commentaries = new ArrayList<EntityCommentaryModel>();
        EntityMatchDetailsModel matchDetailsModel;
        if (((MatchDetailsActivity)this.context).matchDetailsModel == null) {
            matchDetailsModel = new EntityMatchDetailsModel();
        }
        else {
            matchDetailsModel = ((MatchDetailsActivity)this.context).matchDetailsModel;
        }
        commentaries.addAll(matchDetailsModel.getCommentaries());
        Collections.reverse(commentaries);
        // A new adapter is set on every call, replacing the previous one. It receives the
        // activity's details model, or another new default instance when that is null.
        this.commentaryList.setAdapter(new CommentaryAdapter(this.context, commentaries, (((MatchDetailsActivity)this.context).matchDetailsModel == null) ? new EntityMatchDetailsModel() : ((MatchDetailsActivity)this.context).matchDetailsModel));
        // keep refreshing while the match is live and this tab is resumed; onResume restarts it
        if (this.getMatchModel().isLive() && this.isResumed()) {
            // Removing before posting keeps at most one refresh pending, however often updateViews
            // runs.
            this.handler.removeCallbacks(this.refreshRunnable);
            this.handler.postDelayed(this.refreshRunnable, 4000L);
        }
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_details_commentary;
    }
    
    /**
     * Reads through the activity on every call instead of caching, so each refresh sees whatever
     * model the activity holds at that moment.
     */
    public final EntityMatchModel getMatchModel() {
        return ((MatchDetailsActivity)this.context).getMatchModel();
    }
    
    public void setTopBar(final View view) {
    }
    
    @Override
    public void setUpViewsWithArgs(final View view, final Bundle bundle) {
        // Every view field is bound here before updateViews runs, since updateViews dereferences
        // all of them.
        this.refreshLayout = view.findViewById(R.id.MatchDetailCommentary_swipeRefreshView);
        this.homeTeamName = view.findViewById(R.id.MatchDetailCommentary_tvHomeTeam);
        this.homeTeamScore = view.findViewById(R.id.MatchDetailCommentary_tvHomeTeamScore);
        this.homeTeamOvers = view.findViewById(R.id.MatchDetailCommentary_tvHomeTeamOver);
        this.homeTeamLogo = view.findViewById(R.id.MatchDetailCommentary_ivHomeTeam);
        this.awayTeamName = view.findViewById(R.id.MatchDetailCommentary_tvAwayTeam);
        this.awayTeamScore = view.findViewById(R.id.MatchDetailCommentary_tvAwayTeamScore);
        this.awayTeamOvers = view.findViewById(R.id.MatchDetailCommentary_tvAwayTeamOver);
        this.awayTeamLogo = view.findViewById(R.id.MatchDetailCommentary_ivAwayTeam);
        this.matchStatus = view.findViewById(R.id.MatchDetailCommentary_tvMatchStatus);
        (this.commentaryList = view.findViewById(R.id.MatchDetailCommentary_rvCommentaryList)).setHasFixedSize(true);
        // A vertical list, not reversed.
        this.commentaryList.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
        // The handler and runnable must exist before the first updateViews call, which touches
        // them when the match is live and the fragment is resumed.
        this.handler = new Handler();
        this.refreshRunnable = new ActionRunnable(this);
        this.updateViews();
    }
    
    @Override
    public void setUpViews() {
        // Mode 0 marks the swipe listener itself. refreshLayout must already be bound by
        // setUpViewsWithArgs, or this call fails with a null reference.
        this.refreshLayout.setOnRefreshListener(new CommentaryRefreshListener(this, 0));
    }
    
    @Override
    public void handleClick(final View view) {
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
        // Cancels any pending refresh, so no update runs while this tab is not in the foreground.
        this.handler.removeCallbacks(this.refreshRunnable);
    }
}
