package app.adapters;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.calmenex.dreamteam11app.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.ads.AdViewHolder;
import app.ads.CountdownView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Rows are either a LinearLayout, which is a native ad, or an EntityMatchModel. Any other element
 * type throws ClassCastException in getItemViewType, so only these two may be added.
 */
public class MatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    public ArrayList<Object> items = new ArrayList<>();
    public MatchClickListener matchClickListener;
    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The ad check must come before the cast, or ad rows would throw ClassCastException. Types
        // are 1 for ads, 2 for live matches and 0 for the rest, and onCreateViewHolder relies on
        // the same numbers.
        if (items.get(position) instanceof LinearLayout) { // Check if the item is an AdView
            return 1; // Ad view type
        } else if (((EntityMatchModel) items.get(position)).isLive()) {

            return 2; // Live match view type
        } else {
            return 0; // Match view type
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type creates exactly one holder class. onBindViewHolder dispatches on the
        // holder class, so a new type needs both methods changed together.
        if (viewType == 1) { // Ad view type
            View view = ViewInflater.inflate(parent, R.layout.native_ad_layout, parent, false);
            return new AdViewHolder(view);
        } else if (viewType == 2){
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.custom_live_match_item_layout, parent, false);
            return new LiveMatchViewHolder(view);
        }else { // Match view type
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.custom_match_item_layout, parent, false);
            return new MatchViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MatchViewHolder) { // Bind the regular match view holder
            MatchViewHolder matchViewHolder = (MatchViewHolder) holder;
            EntityMatchModel entityMatchModel = (EntityMatchModel) items.get(position);
            matchViewHolder.title.setText(entityMatchModel.getShortName() + ", " + entityMatchModel.getSubtitle());
            matchViewHolder.time.setText(entityMatchModel.getDateStart("MMM dd, yyyy, hh:mm a"));
            matchViewHolder.team1Name.setText(entityMatchModel.getHomeTeam().getShortName());
            // An empty logo URL falls back to img_logo on both image views. getLogoUrl must not
            // return null, because length() is called on it. A reused holder first drops the
            // last match's load, so it cannot put that logo here.
            if (matchViewHolder.team1Target != null)
                Picasso.get().cancelRequest(matchViewHolder.team1Target);
            if (entityMatchModel.getHomeTeam().getLogoUrl().length() > 0) {
                // A Target is used instead of into(ImageView) so that one download fills both
                // team1Logo and team1LogoBg. Picasso keeps targets weakly, so the holder keeps it.
                Picasso.get().load(entityMatchModel.getHomeTeam().getLogoUrl()).into(matchViewHolder.team1Target = new TeamOneLogoTarget(matchViewHolder, matchViewHolder));
            } else {
                matchViewHolder.team1Logo.setVisibility(View.VISIBLE);
                matchViewHolder.team1Logo.setImageResource(R.drawable.img_logo);
                matchViewHolder.team1LogoBg.setImageResource(R.drawable.img_logo);
            }

            // Holders are recycled, so the timer, scores and note of the previous bind go first,
            // whatever the status. Otherwise the old timer would go on writing into description.
            if (matchViewHolder.countdownTimer != null){
                matchViewHolder.countdownTimer.cancel();
            }
            matchViewHolder.team1Score.setText("");
            matchViewHolder.team1Overs.setText("");
            matchViewHolder.team2Score.setText("");
            matchViewHolder.team2Overs.setText("");
            matchViewHolder.description.setText("");
            // Status 2 shows final scores and the status note, and status 1 runs a countdown. Any
            // other status leaves the scores and the description blank.
            if (entityMatchModel.getStatus() == 2) {
                matchViewHolder.team1Score.setText(entityMatchModel.getHomeTeam().getScores());
                matchViewHolder.team1Overs.setText(entityMatchModel.getHomeTeam().getOvers() + " " + "Overs");
                matchViewHolder.team2Score.setText(entityMatchModel.getAwayTeam().getScores());
                matchViewHolder.team2Overs.setText(entityMatchModel.getAwayTeam().getOvers() + " " + "Overs");
                matchViewHolder.description.setText(entityMatchModel.getStatusNote());
            } else if (entityMatchModel.getStatus() == 1) {
                // The start time is parsed back from the text just put into time (see
                // startMillis). For example, a 18:30 start at 18:00 gives 1,800,000 ms, ticking
                // every 1000 ms.
                CountdownView countdown = new CountdownView(startMillis(matchViewHolder.time.getText().toString())
                        - System.currentTimeMillis(), 1000, matchViewHolder.description);
                countdown.start();

                // Set the countdown timer object
                matchViewHolder.countdownTimer = countdown;
            }
            // The live tag is hidden for status 2 and for cancelled or abandoned matches, and
            // shown in every other case.
            if(entityMatchModel.getStatus() == 2 || entityMatchModel.isCancelledOrAbandoned() ){
                matchViewHolder.liveTag.setVisibility(View.GONE);
            }else{
                matchViewHolder.liveTag.setVisibility(View.VISIBLE);
            }
            // Completed is checked first, then cancelled; every other state is labelled
            // "Upcoming".
            matchViewHolder.status.setText(entityMatchModel.isCompleted() ? "Completed" : entityMatchModel.isCancelledOrAbandoned() ? "Cancelled" : "Upcoming");
            matchViewHolder.team2Name.setText(entityMatchModel.getAwayTeam().getShortName());

            if (matchViewHolder.team2Target != null)
                Picasso.get().cancelRequest(matchViewHolder.team2Target);
            if (entityMatchModel.getAwayTeam().getLogoUrl().length() > 0) {
                Picasso.get().load(entityMatchModel.getAwayTeam().getLogoUrl()).into(matchViewHolder.team2Target = new TeamTwoLogoTarget(matchViewHolder, matchViewHolder));
            } else {
                matchViewHolder.team2Logo.setVisibility(View.VISIBLE);
                matchViewHolder.team2Logo.setImageResource(R.drawable.img_logo);
                matchViewHolder.team2LogoBg.setImageResource(R.drawable.img_logo);
            }

            // The click handler captures this bind's model, so it is replaced on every bind.
            matchViewHolder.itemView.setOnClickListener(new DashboardClickListener(matchViewHolder,entityMatchModel));

        } else if (holder instanceof LiveMatchViewHolder) { // Bind the live match view holder
            LiveMatchViewHolder liveMatchViewHolder = (LiveMatchViewHolder) holder;
            EntityMatchModel entityMatchModel = (EntityMatchModel) items.get(position);
            // Live rows use the competition name in the title, while regular rows use the short
            // name.
            liveMatchViewHolder.title.setText(entityMatchModel.getCompetitionModel().getName() + ", " + entityMatchModel.getSubtitle());
            liveMatchViewHolder.time.setText(entityMatchModel.getDateStart("MMM dd, yyyy, hh:mm a"));
            liveMatchViewHolder.team1Name.setText(entityMatchModel.getHomeTeam().getShortName());
            if (entityMatchModel.getHomeTeam().getLogoUrl().length() > 0) {
                // Two separate loads of the same URL fill the logo and its background. A null
                // callback means no notice on success or failure.
                Picasso.get().load(entityMatchModel.getHomeTeam().getLogoUrl()).into(liveMatchViewHolder.team1Logo,null);
                Picasso.get().load(entityMatchModel.getHomeTeam().getLogoUrl()).into(liveMatchViewHolder.team1LogoBg,null);
            } else {
                // A reused holder drops the last match's loads, so they cannot replace img_logo.
                Picasso.get().cancelRequest(liveMatchViewHolder.team1Logo);
                Picasso.get().cancelRequest(liveMatchViewHolder.team1LogoBg);
                liveMatchViewHolder.team1Logo.setImageResource(R.drawable.img_logo);
                liveMatchViewHolder.team1LogoBg.setImageResource(R.drawable.img_logo);
            }
            liveMatchViewHolder.team2Name.setText(entityMatchModel.getAwayTeam().getShortName());

            if (entityMatchModel.getAwayTeam().getLogoUrl().length() > 0) {
                Picasso.get().load(entityMatchModel.getAwayTeam().getLogoUrl()).into(liveMatchViewHolder.team2Logo,null);
                Picasso.get().load(entityMatchModel.getAwayTeam().getLogoUrl()).into(liveMatchViewHolder.team2LogoBg,null);
            } else {
                Picasso.get().cancelRequest(liveMatchViewHolder.team2Logo);
                Picasso.get().cancelRequest(liveMatchViewHolder.team2LogoBg);
                liveMatchViewHolder.team2Logo.setImageResource(R.drawable.img_logo);
                liveMatchViewHolder.team2LogoBg.setImageResource(R.drawable.img_logo);
            }

            // Only status 3 counts as live here. Any other status reaching this holder is shown as
            // upcoming and gets a countdown.
            liveMatchViewHolder.status.setText(entityMatchModel.getStatus() == 3 ? "Live" : "Upcoming");

            if(entityMatchModel.getStatus() == 3){
                liveMatchViewHolder.description.setText(entityMatchModel.getStatusNote());
                liveMatchViewHolder.liveTag.setImageResource(R.drawable.ic_live_tag);


                // Scores are only shown when getScoresFull is non-empty, and cleared otherwise.
                // Inside that branch, an empty score shows "0/0" and empty overs show "0 Overs".
                if(!entityMatchModel.getHomeTeam().getScoresFull().isEmpty()){
                    liveMatchViewHolder.team1Score.setText(entityMatchModel.getHomeTeam().getScores().isEmpty() ? "0/0" : entityMatchModel.getHomeTeam().getScores());
                    liveMatchViewHolder.team1Overs.setText(entityMatchModel.getHomeTeam().getOvers().isEmpty() ? "0 Overs" : entityMatchModel.getHomeTeam().getOvers() + " " + "Overs");
                }else{
                    liveMatchViewHolder.team1Score.setText("");
                    liveMatchViewHolder.team1Overs.setText("");
                }

                if(!entityMatchModel.getAwayTeam().getScoresFull().isEmpty()){
                    liveMatchViewHolder.team2Score.setText(entityMatchModel.getAwayTeam().getScores().isEmpty() ? "0/0" : entityMatchModel.getAwayTeam().getScores());
                    liveMatchViewHolder.team2Overs.setText(entityMatchModel.getAwayTeam().getOvers().isEmpty() ? "0 Overs" : entityMatchModel.getAwayTeam().getOvers() + " " + "Overs");
                }else{
                    liveMatchViewHolder.team2Score.setText("");
                    liveMatchViewHolder.team2Overs.setText("");
                }
            }else{
                liveMatchViewHolder.liveTag.setImageResource(R.drawable.ic_upcoming_tag);
                // The start time is parsed back from the time text (see startMillis). The
                // remaining milliseconds are now subtracted from the start.
                CountdownView countdown = new CountdownView(startMillis(liveMatchViewHolder.time.getText().toString())
                        - System.currentTimeMillis(), 1000, liveMatchViewHolder.description);
                countdown.start();
            }

            liveMatchViewHolder.itemView.setOnClickListener(new DashboardClickListener(liveMatchViewHolder,entityMatchModel));

        }  else{
            // Handle Ad view holder
            Objects.requireNonNull((AdViewHolder) holder);
            // The item is the ad view itself.
            ((AdViewHolder) holder).showAdView((View) items.get(position));
        }
    }


    /**
     * Reads back a start time written by getDateStart("MMM dd, yyyy, hh:mm a"), which writes
     * India's time (Asia/Kolkata), so it is parsed in that zone whatever the device's zone. Text
     * that does not parse gives the current time, as DateFormatter.parseDate does.
     */
    public static long startMillis(String text) {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy, hh:mm a");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            return format.parse(text).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * Entries are copied into the adapter's own list, so later adds or removes on the caller's
     * list are not seen. A null list throws NullPointerException.
     */
    public MatchAdapter(Context context, ArrayList<?> items, MatchClickListener matchClickListener) {
        this.context = context;
        this.matchClickListener = matchClickListener;
        this.items.addAll(items);
    }

    public MatchAdapter(Context context, boolean isLive, ArrayList<?> items, MatchClickListener matchClickListener) {
        this.context = context;
        this.matchClickListener = matchClickListener;
        this.items.addAll(items);
    }

    /**
     * Holder for non-live match rows. countdownTimer keeps the running timer, and the targets the
     * logo loads, so a rebind can cancel them.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {

        // The adapter that made this holder; its click listener receives the row taps.
        public final MatchAdapter adapter = MatchAdapter.this;
        public TextView title, time, team1Score, team1Overs, team1Name, team2Score, team2Overs, team2Name, status, description;
        public ImageView team1Logo,team1LogoBg, team2Logo,team2LogoBg,liveTag;
        public CountDownTimer countdownTimer; // Countdown timer for the match start
        public Target team1Target, team2Target;

        public MatchViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.CustomMatch_tvMatchTitle);
            time = itemView.findViewById(R.id.CustomMatch_tvMatchTime);
            team1Logo = itemView.findViewById(R.id.CustomMatch_ivTeam1Icon);
            team1LogoBg = itemView.findViewById(R.id.CustomMatch_ivTeam1LogoBg);
            team1Score = itemView.findViewById(R.id.CustomMatch_tvTeam1Score);
            team1Overs = itemView.findViewById(R.id.CustomMatch_tvTeam1Over);
            team1Name = itemView.findViewById(R.id.CustomMatch_tvTeam1IName);
            team2Logo = itemView.findViewById(R.id.CustomMatch_ivTeam2Icon);
            team2LogoBg = itemView.findViewById(R.id.CustomMatch_ivTeam2LogoBg);
            team2Score = itemView.findViewById(R.id.CustomMatch_tvTeam2Score);
            team2Overs = itemView.findViewById(R.id.CustomMatch_tvTeam2Over);
            team2Name = itemView.findViewById(R.id.CustomMatch_tvTeam2Name);
            status = itemView.findViewById(R.id.CustomMatch_tvMatchStatus);
            description = itemView.findViewById(R.id.CustomMatch_tvDescription);
            liveTag = itemView.findViewById(R.id.CustomMatch_ivLiveTag);
        }
    }

    public interface MatchClickListener {
        void onMatchSelected(EntityMatchModel match);
    }

    /**
     * Same fields as MatchViewHolder, but looked up by the ids in custom_live_match_item_layout.
     */
    public class LiveMatchViewHolder extends RecyclerView.ViewHolder{

        public final MatchAdapter adapter = MatchAdapter.this;
        public TextView title, time, team1Score, team1Overs, team1Name, team2Score, team2Overs, team2Name, status, description;
        public ImageView team1Logo,team1LogoBg, team2Logo,team2LogoBg,liveTag;
        public LiveMatchViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.CustomLiveMatch_tvMatchTitle);
            time = itemView.findViewById(R.id.CustomLiveMatch_tvMatchTime);
            team1Logo = itemView.findViewById(R.id.CustomLiveMatch_ivTeam1Icon);
            team1LogoBg = itemView.findViewById(R.id.CustomLiveMatch_ivTeam1LogoBg);
            team1Score = itemView.findViewById(R.id.CustomLiveMatch_tvTeam1Score);
            team1Overs = itemView.findViewById(R.id.CustomLiveMatch_tvTeam1Over);
            team1Name = itemView.findViewById(R.id.CustomLiveMatch_tvTeam1IName);
            team2Logo = itemView.findViewById(R.id.CustomLiveMatch_ivTeam2Icon);
            team2LogoBg = itemView.findViewById(R.id.CustomLiveMatch_ivTeam2LogoBg);
            team2Score = itemView.findViewById(R.id.CustomLiveMatch_tvTeam2Score);
            team2Overs = itemView.findViewById(R.id.CustomLiveMatch_tvTeam2Over);
            team2Name = itemView.findViewById(R.id.CustomLiveMatch_tvTeam2Name);
            status = itemView.findViewById(R.id.CustomLiveMatch_tvMatchStatus);
            description = itemView.findViewById(R.id.CustomLiveMatch_tvDescription);
            liveTag = itemView.findViewById(R.id.CustomLiveMatch_ivLiveMatchTag);
        }
    }
}
