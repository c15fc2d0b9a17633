/*
 * Shows a match's header facts (team names and logos, series, start time, venue, toss and status)
 * and opens the team squad screen from either team button. The match and squad are read from the
 * hosting MatchDetailsActivity on every call; only the two player lists are stored here, filled at
 * bind time. setUpViewsWithArgs must run before setUpViews, because it assigns the views that
 * setUpViews wires to clicks and to the refresh listener. While the match is live, refreshRunnable
 * is posted on a Handler created during view setup and removed on pause.
 */
package app.match.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.BaseFragment;
import app.match.refresh.ActionRunnable;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.TeamDetailsActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityPlayerModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntitySquadModel;
import com.calmenex.dreamteam11app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.safedk.android.utils.Logger;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MatchDetailsInfoFragment extends BaseFragment {

    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView homeTeamName, awayTeamName, seriesName, matchName, dateTimeText, venueText, tossText, statusText;
    public ShapeableImageView homeTeamLogo, awayTeamLogo;
    public RelativeLayout homeTeamButton, awayTeamButton;
    public Handler handler;
    public Runnable refreshRunnable;
    /**
     * Start empty and are replaced on each bindMatchInfo; handleClick sends whatever the last bind
     * stored.
     */
    public ArrayList<EntityPlayerModel> homeTeamPlayers = new ArrayList<>(), awayTeamPlayers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_details_info;
    }

    @Override
    public void setUpViews() {
        setClickEvent(homeTeamButton);
        setClickEvent(awayTeamButton);
        swipeRefreshLayout.setOnRefreshListener(new MatchInfoRefreshListener(this, 0));
    }

    @Override
    public void setUpViewsWithArgs(View view, Bundle savedInstanceState) {
        swipeRefreshLayout = view.findViewById(R.id.MatchDetailsInfo_swipeRefreshView);
        homeTeamName = view.findViewById(R.id.MatchDetailsInfo_tvHomeTeam);
        homeTeamLogo = view.findViewById(R.id.MatchDetailsInfo_ivHomeTeam);
        awayTeamName = view.findViewById(R.id.MatchDetailsInfo_tvAwayTeam);
        awayTeamLogo = view.findViewById(R.id.MatchDetailsInfo_ivAwayTeam);
        seriesName = view.findViewById(R.id.MatchDetailsInfo_tvSeries);
        matchName = view.findViewById(R.id.MatchDetailsInfo_tvMatch);
        dateTimeText = view.findViewById(R.id.MatchDetailsInfo_tvDateTime);
        venueText = view.findViewById(R.id.MatchDetailsInfo_tvVenue);
        tossText = view.findViewById(R.id.MatchDetailsInfo_tvToss);
        statusText = view.findViewById(R.id.MatchDetailsInfo_tvStatus);
        homeTeamButton = view.findViewById(R.id.MatchDetailsInfo_rlBtnHomeTeam);
        TextView btnHomeText = view.findViewById(R.id.MatchDetailsInfo_tvBtnHomeTeam);
        awayTeamButton = view.findViewById(R.id.MatchDetailsInfo_rlBtnAwayTeam);
        TextView btnAwayText = view.findViewById(R.id.MatchDetailsInfo_tvBtnAwayTeam);

        // Handler and runnable are created before bindMatchInfo, which may post the runnable when
        // the match is live and the fragment is resumed.
        handler = new Handler();
        refreshRunnable = new ActionRunnable(this);

        bindMatchInfo();
    }

    public final void bindMatchInfo() {

        // Upcoming matches read the lists through the overloads called with true; other matches
        // use the no-argument getters. With no squad on the activity, both lists come from an
        // empty EntitySquadModel.
        homeTeamPlayers =getMatchModel().isUpcoming()? getSquadModel().getHomeTeamList(true):getSquadModel().getHomeTeamList();
        awayTeamPlayers=getMatchModel().isUpcoming()? getSquadModel().getAwayTeamList(true):getSquadModel().getAwayTeamList();

        homeTeamName.setText(getMatchModel().getHomeTeam().getShortName());
        // getLogoUrl must not return null, since isEmpty is called on it; an empty URL shows the
        // bundled img_logo instead of starting a Picasso load.
        if (!getMatchModel().getHomeTeam().getLogoUrl().isEmpty()) {
            Picasso.get().load(getMatchModel().getHomeTeam().getLogoUrl()).into(homeTeamLogo, null);
        }
        else {
            homeTeamLogo.setImageResource(R.drawable.img_logo);
        }

        awayTeamName.setText(getMatchModel().getAwayTeam().getShortName());
        if (!getMatchModel().getAwayTeam().getLogoUrl().isEmpty()) {
            Picasso.get().load(getMatchModel().getAwayTeam().getLogoUrl()).into(awayTeamLogo, null);
        }
        else {
            awayTeamLogo.setImageResource(R.drawable.img_logo);
        }

        // Joins competition name and subtitle with a comma and space; the venue line below joins
        // venue name and location the same way.
        seriesName.setText(getMatchModel().getCompetitionModel().getName() + ", " + getMatchModel().getSubtitle());
        matchName.setText(getMatchModel().getShortName());
        // The pattern gives a 12-hour time with an AM/PM marker, followed by the abbreviated
        // month, the two-digit day and the four-digit year.
        dateTimeText.setText(getMatchModel().getDateStart("hh:mm a, MMM dd, yyyy"));
        venueText.setText(getMatchModel().getVenueModel().getName() + ", " + getMatchModel().getVenueModel().getLocation());
        tossText.setText(getMatchModel().getToss().getText());
        statusText.setText(getMatchModel().getStatusNote());
        // While the match is live and this tab is resumed, each bind posts refreshRunnable once,
        // 4 s ahead; onPause cancels it and onResume starts it again.
        if (getMatchModel().isLive() && isResumed()) {
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, 4000L);
        }
    }

    @Override
    public void handleClick(View v) {
        // Both buttons open TeamDetailsActivity with the same squad model and both player lists;
        // only selectedPosition differs, 0 for the home button and 1 for the away button.
        if (v == homeTeamButton) {
            startActivityFromContext(context, new Intent(context, TeamDetailsActivity.class).putExtra("playerListModel", getSquadModel()).putExtra("homeTeamList",homeTeamPlayers).putExtra("awayTeamList",awayTeamPlayers).putExtra("selectedPosition", 0));
        }
        else if (v == awayTeamButton) {
            startActivityFromContext(context, new Intent(context, TeamDetailsActivity.class).putExtra("playerListModel", getSquadModel()).putExtra("homeTeamList",homeTeamPlayers).putExtra("awayTeamList",awayTeamPlayers).putExtra("selectedPosition", 1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the 4 s live refresh again, which the first bind and onPause left stopped.
        if (getMatchModel().isLive()) {
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, 4000L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // removeCallbacks does nothing when no run is queued, so repeated pauses are harmless.
        handler.removeCallbacks(refreshRunnable);
    }

    public final EntityMatchModel getMatchModel() {
        // Casts the host context, so this fragment throws ClassCastException if it is attached to
        // any activity other than MatchDetailsActivity.
        return ((MatchDetailsActivity) context).getMatchModel();
    }

    public final EntitySquadModel getSquadModel() {
        // When the activity has no squad yet, each call builds a new empty EntitySquadModel, so
        // nothing written to the returned object survives to the next call.
        return ((MatchDetailsActivity) context).squadModel == null ? new EntitySquadModel() : ((MatchDetailsActivity) context).squadModel;
    }
    public static void startActivityFromContext(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // The call is logged first; a null intent then returns without starting anything.
        if (intent == null) return;
        context.startActivity(intent);
    }

}
