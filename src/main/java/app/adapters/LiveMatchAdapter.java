/*
 * Shows a list of matches as score cards, with native ads mixed in as LinearLayout items that get
 * view type 1. Each match row shows competition and subtitle, start time, both teams' names,
 * scores, overs and logos, a live marker and a status note. Taps on the row and on its prediction
 * button go through the application's click helper to MatchClickListener kinds 0 and 1, which cast
 * this adapter's callback to a MatchListListener to reach the owning fragment.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdViewHolder;
import app.core.BaseApplication;

import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.calmenex.dreamteam11app.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Objects;

public class LiveMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Its interface declares no methods; MatchClickListener needs it to be a MatchListListener
     * whenever a match is tapped.
     */
    public LiveMatchCallback callback;
    public Context context;
    /**
     * Holds EntityMatchModel items and LinearLayout ad views, filled by copying the caller's
     * element references.
     */
    public ArrayList<Object> items = new ArrayList<>();

    public interface LiveMatchCallback {
    }

    /**
     * Accepts a list of any element type, but binding casts each non-ad item to EntityMatchModel,
     * so other types throw ClassCastException; a null list throws in addAll.
     */
    public LiveMatchAdapter(Context context, ArrayList<?> items, LiveMatchCallback callback) {
        this.context = context;
        this.callback = callback;
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        // The list is created with the adapter, so this returns zero for null only if the public
        // field is set to null.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any LinearLayout item is taken for an ad; everything else is type 0 and must be a match.
        if (this.items.get(position) instanceof LinearLayout) {
            return 1;
        }
        return 0;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 1 gets the native ad layout; type 0 and any other type get a match row.
        if (viewType == 1) {
            return new AdViewHolder(ViewInflater.inflate(viewGroup, R.layout.native_ad_layout, viewGroup, false));
        }
        return new LiveMatchViewHolder(LayoutInflater.from(this.context).inflate(R.layout.custom_live_match_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch is by holder class, so it agrees with what onCreateViewHolder built whatever
        // view type was given.
        if (viewHolder instanceof LiveMatchViewHolder) {
            LiveMatchViewHolder liveMatchViewHolder = (LiveMatchViewHolder) viewHolder;
            EntityMatchModel entityMatchModel = (EntityMatchModel) this.items.get(position);
            // The title joins competition name and subtitle, so "Cup" and "Match 4" become "Cup,
            // Match 4".
            liveMatchViewHolder.title.setText(entityMatchModel.getCompetitionModel().getName() + ", " + entityMatchModel.getSubtitle());
            liveMatchViewHolder.time.setText(entityMatchModel.getDateStart("MMM dd, yyyy, hh:mm a"));
            // Team 1 fields always take the home team, and team 2 fields the away team.
            liveMatchViewHolder.team1Name.setText(entityMatchModel.getHomeTeam().getShortName());
            // Score and overs are shown only once the team has a full score, and cleared before
            // that. Within that, empty parts fall back to "0/0" and "0 Overs", and overs "18.2"
            // show as "18.2 Overs".
            if (!entityMatchModel.getHomeTeam().getScoresFull().isEmpty()) {
                liveMatchViewHolder.team1Score.setText(entityMatchModel.getHomeTeam().getScores().isEmpty() ? "0/0" : entityMatchModel.getHomeTeam().getScores());
                liveMatchViewHolder.team1Over.setText(entityMatchModel.getHomeTeam().getOvers().isEmpty() ? "0 Overs" : entityMatchModel.getHomeTeam().getOvers() + " Overs");
            } else {
                liveMatchViewHolder.team1Score.setText("");
                liveMatchViewHolder.team1Over.setText("");
            }
            // A non-empty logo URL is loaded into both the icon and its background; otherwise both
            // drop a reused holder's pending loads and show the bundled logo.
            if (entityMatchModel.getHomeTeam().getLogoUrl().length() > 0) {
                Picasso.get().load(entityMatchModel.getHomeTeam().getLogoUrl()).into(liveMatchViewHolder.team1Icon, null);
                Picasso.get().load(entityMatchModel.getHomeTeam().getLogoUrl()).into(liveMatchViewHolder.team1LogoBg, null);
            } else {
                Picasso.get().cancelRequest(liveMatchViewHolder.team1Icon);
                Picasso.get().cancelRequest(liveMatchViewHolder.team1LogoBg);
                liveMatchViewHolder.team1Icon.setImageResource(R.drawable.img_logo);
                liveMatchViewHolder.team1LogoBg.setImageResource(R.drawable.img_logo);
            }
            liveMatchViewHolder.team2Name.setText(entityMatchModel.getAwayTeam().getShortName());
            // The away team follows the same score, overs and logo rules as the home team above.
            if (!entityMatchModel.getAwayTeam().getScoresFull().isEmpty()) {
                liveMatchViewHolder.team2Score.setText(entityMatchModel.getAwayTeam().getScores().isEmpty() ? "0/0" : entityMatchModel.getAwayTeam().getScores());
                liveMatchViewHolder.team2Over.setText(entityMatchModel.getAwayTeam().getOvers().isEmpty() ? "0 Overs" : entityMatchModel.getAwayTeam().getOvers() + " Overs");
            } else {
                liveMatchViewHolder.team2Score.setText("");
                liveMatchViewHolder.team2Over.setText("");
            }
            if (entityMatchModel.getAwayTeam().getLogoUrl().length() > 0) {
                Picasso.get().load(entityMatchModel.getAwayTeam().getLogoUrl()).into(liveMatchViewHolder.team2Icon, null);
                Picasso.get().load(entityMatchModel.getAwayTeam().getLogoUrl()).into(liveMatchViewHolder.team2LogoBg, null);
            } else {
                Picasso.get().cancelRequest(liveMatchViewHolder.team2Icon);
                Picasso.get().cancelRequest(liveMatchViewHolder.team2LogoBg);
                liveMatchViewHolder.team2Icon.setImageResource(R.drawable.img_logo);
                liveMatchViewHolder.team2LogoBg.setImageResource(R.drawable.img_logo);
            }
            // A match that is not live shows "Unknown", and setImageResource(0) shows no drawable,
            // so a recycled row that was live loses its tag.
            liveMatchViewHolder.status.setText(entityMatchModel.isLive() ? "Live" : "Unknown");
            liveMatchViewHolder.liveTag.setImageResource(entityMatchModel.isLive() ? R.drawable.ic_live_tag : 0);
            liveMatchViewHolder.description.setText(entityMatchModel.getStatusNote());
            // Each bind gives the row and the prediction button new listeners built for the
            // current match.
            BaseApplication.getClickHelper().setClickListener(liveMatchViewHolder.itemView, true, new MatchClickListener(this, entityMatchModel, 0));
            BaseApplication.getClickHelper().setClickListener(liveMatchViewHolder.predictionButton, true, new MatchClickListener(this, entityMatchModel, 1));
            // Returning here keeps match rows from reaching the ad path below.
            return;
        }
        // The cast throws if an unexpected holder arrives.
        Objects.requireNonNull((AdViewHolder) viewHolder);
        // The item is the ad view itself.
        ((AdViewHolder) viewHolder).showAdView((View) this.items.get(position));
    }

    /**
     * Holds one match card's views; team 1 fields take the home team and team 2 fields the away
     * team.
     */
    public class LiveMatchViewHolder extends RecyclerView.ViewHolder {
        public TextView description;
        public ImageView liveTag;
        public TextView predictionButton;
        public TextView status;
        public ImageView team1Icon;
        public ImageView team1LogoBg;
        public TextView team1Name;
        public TextView team1Over;
        public TextView team1Score;
        public ImageView team2Icon;
        public ImageView team2LogoBg;
        public TextView team2Name;
        public TextView team2Over;
        public TextView team2Score;
        public TextView time;
        public TextView title;

        public LiveMatchViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.CustomLiveMatch_tvMatchTitle);
            this.time = view.findViewById(R.id.CustomLiveMatch_tvMatchTime);
            this.team1Icon = view.findViewById(R.id.CustomLiveMatch_ivTeam1Icon);
            this.team1LogoBg = view.findViewById(R.id.CustomLiveMatch_ivTeam1LogoBg);
            this.team1Score = view.findViewById(R.id.CustomLiveMatch_tvTeam1Score);
            this.team1Over = view.findViewById(R.id.CustomLiveMatch_tvTeam1Over);
            this.team1Name = view.findViewById(R.id.CustomLiveMatch_tvTeam1IName);
            this.team2Score = view.findViewById(R.id.CustomLiveMatch_tvTeam2Score);
            this.team2Icon = view.findViewById(R.id.CustomLiveMatch_ivTeam2Icon);
            this.team2LogoBg = view.findViewById(R.id.CustomLiveMatch_ivTeam2LogoBg);
            this.team2Over = view.findViewById(R.id.CustomLiveMatch_tvTeam2Over);
            this.team2Name = view.findViewById(R.id.CustomLiveMatch_tvTeam2Name);
            this.liveTag = view.findViewById(R.id.CustomLiveMatch_ivLiveMatchTag);
            this.status = view.findViewById(R.id.CustomLiveMatch_tvMatchStatus);
            this.description = view.findViewById(R.id.CustomLiveMatch_tvDescription);
            this.predictionButton = view.findViewById(R.id.CustomLiveMatch_tvBtnPrediction);
            // The layout hides the prediction button, and this list shows it.
            this.predictionButton.setVisibility(View.VISIBLE);
        }
    }
}
