package app.match.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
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

/**
 * Match header and commentary list. Everything is read from the hosting MatchDetailsActivity, so
 * context must be that activity.
 */
public class CommentaryFragment extends BaseFragment
{
    public static final int NO_OP_KEY;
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
    public Handler handler;
    public Runnable refreshRunnable;
    
    /**
     * Rebuilds every view from the activity's current models. While the match is live and this
     * tab is resumed, each call also posts refreshRunnable again.
     */
    public final void updateViews() {
        this.homeTeamName.setText((CharSequence)this.getMatchModel().getHomeTeam().getShortName());
        // Only one side is bolded, and style 1 is Typeface.BOLD. Home is checked first, so if both
        // scorelines contain "*" the away score stays regular. Both start regular, so a side that
        // stopped batting loses its bold.
        this.homeTeamScore.setTypeface(Typeface.create(this.homeTeamScore.getTypeface(), 0));
        this.awayTeamScore.setTypeface(Typeface.create(this.awayTeamScore.getTypeface(), 0));
        if (this.getMatchModel().getHomeTeam().getScoresFull().contains("*")) {
            this.homeTeamScore.setTypeface(this.homeTeamScore.getTypeface(), 1);
        }
        else if (this.getMatchModel().getAwayTeam().getScoresFull().contains("*")) {
            this.awayTeamScore.setTypeface(this.awayTeamScore.getTypeface(), 1);
        }
        // An empty logo URL sets the app logo directly instead of issuing a Picasso request.
        if (this.getMatchModel().getHomeTeam().getLogoUrl().isEmpty()) {
            this.homeTeamLogo.setImageResource(R.drawable.img_logo);
        }
        else {
            final RequestCreator load = Picasso.get().load(this.getMatchModel().getHomeTeam().getLogoUrl());
            load.placeholder(R.drawable.img_logo);
            load.into(this.homeTeamLogo, null);
        }
        this.awayTeamName.setText((CharSequence)this.getMatchModel().getAwayTeam().getShortName());
        if (this.getMatchModel().getAwayTeam().getLogoUrl().isEmpty()) {
            this.awayTeamLogo.setImageResource(R.drawable.img_logo);
        }
        else {
            final RequestCreator load2 = Picasso.get().load(this.getMatchModel().getAwayTeam().getLogoUrl());
            load2.placeholder(R.drawable.img_logo);
            load2.into(this.awayTeamLogo, null);
        }
        // If the full score is empty, the score and overs views keep whatever text they already
        // had.
        if (!this.getMatchModel().getHomeTeam().getScoresFull().isEmpty()) {
            // Empty parts fall back to placeholders: no scores gives "0/0", no overs gives "0
            // Over". Overs "12.3" reads "12.3 Overs".
            this.homeTeamScore.setText((CharSequence)(this.getMatchModel().getHomeTeam().getScores().isEmpty() ? "0/0" : this.getMatchModel().getHomeTeam().getScores()));
            this.homeTeamOvers.setText((CharSequence)(this.getMatchModel().getHomeTeam().getOvers().isEmpty() ? "0 Over" : (this.getMatchModel().getHomeTeam().getOvers() + " Overs")));
        }
        if (!this.getMatchModel().getAwayTeam().getScoresFull().isEmpty()) {
            this.awayTeamScore.setText((CharSequence)(this.getMatchModel().getAwayTeam().getScores().isEmpty() ? "0/0" : this.getMatchModel().getAwayTeam().getScores()));
            this.awayTeamOvers.setText((CharSequence)(this.getMatchModel().getAwayTeam().getOvers().isEmpty() ? "0 Over" : (this.getMatchModel().getAwayTeam().getOvers() + " Overs")));
        }
        this.matchStatus.setText((CharSequence)this.getMatchModel().getStatusNote());
        // Copied into a new list so the reverse below leaves the activity's commentary list in its
        // received order.
        final ArrayList<EntityCommentaryModel> commentaries = new ArrayList<EntityCommentaryModel>();
        EntityMatchDetailsModel matchDetailsModel;
        // A new EntityMatchDetailsModel is used while the activity has none, so the null field is
        // never dereferenced.
        if (((MatchDetailsActivity)this.context).matchDetailsModel == null) {
            matchDetailsModel = new EntityMatchDetailsModel();
        }
        else {
            matchDetailsModel = ((MatchDetailsActivity)this.context).matchDetailsModel;
        }
        commentaries.addAll(matchDetailsModel.getCommentaries());
        Collections.reverse(commentaries);
        this.commentaryList.setAdapter((RecyclerView.Adapter)new CommentaryAdapter(this.context, (ArrayList)commentaries, (((MatchDetailsActivity)this.context).matchDetailsModel == null) ? new EntityMatchDetailsModel() : ((MatchDetailsActivity)this.context).matchDetailsModel));
        // keep refreshing while the match is live and this tab is resumed; onResume restarts it
        if (this.getMatchModel().isLive() && this.isResumed()) {
            // At 4000 ms, a live match redraws about every 4 s until onPause drops the pending
            // post.
            this.handler.removeCallbacks(this.refreshRunnable);
            this.handler.postDelayed(this.refreshRunnable, 4000L);
        }
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_details_commentary;
    }
    
    public final EntityMatchModel getMatchModel() {
        return ((MatchDetailsActivity)this.context).getMatchModel();
    }
    
    public void setTopBar(final View view) {
    }
    
    @Override
    public void setUpViewsWithArgs(final View view, final Bundle bundle) {
        final LinearLayout linearLayout = (LinearLayout)view.findViewById(R.id.MatchDetailCommentary_llDataLayout);
        final LinearLayout linearLayout2 = (LinearLayout)view.findViewById(R.id.MatchDetailCommentary_llNoDataLayout);
        this.refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.MatchDetailCommentary_swipeRefreshView);
        this.homeTeamName = (TextView)view.findViewById(R.id.MatchDetailCommentary_tvHomeTeam);
        this.homeTeamScore = (TextView)view.findViewById(R.id.MatchDetailCommentary_tvHomeTeamScore);
        this.homeTeamOvers = (TextView)view.findViewById(R.id.MatchDetailCommentary_tvHomeTeamOver);
        this.homeTeamLogo = (ShapeableImageView)view.findViewById(R.id.MatchDetailCommentary_ivHomeTeam);
        this.awayTeamName = (TextView)view.findViewById(R.id.MatchDetailCommentary_tvAwayTeam);
        this.awayTeamScore = (TextView)view.findViewById(R.id.MatchDetailCommentary_tvAwayTeamScore);
        this.awayTeamOvers = (TextView)view.findViewById(R.id.MatchDetailCommentary_tvAwayTeamOver);
        this.awayTeamLogo = (ShapeableImageView)view.findViewById(R.id.MatchDetailCommentary_ivAwayTeam);
        this.matchStatus = (TextView)view.findViewById(R.id.MatchDetailCommentary_tvMatchStatus);
        (this.commentaryList = (RecyclerView)view.findViewById(R.id.MatchDetailCommentary_rvCommentaryList)).setHasFixedSize(true);
        // Orientation 1 is vertical, and the list is not reversed.
        this.commentaryList.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(this.context, 1, false));
        // Created on the thread running setup, so posted refreshes run back on it.
        this.handler = new Handler();
        this.refreshRunnable = (Runnable)new ActionRunnable(this);
        // Must come last: updateViews reads every view bound above and may post refreshRunnable,
        // so both have to exist first.
        this.updateViews();
    }
    
    @Override
    public void setUpViews() {
        // refreshLayout must already have been bound in setUpViewsWithArgs.
        this.refreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener)new CommentaryRefreshListener(this, 0));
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
        // Removes the pending refresh so no redraw runs while the fragment is paused.
        this.handler.removeCallbacks(this.refreshRunnable);
    }
    
    static {
        NO_OP_KEY = 0;
    }
}
