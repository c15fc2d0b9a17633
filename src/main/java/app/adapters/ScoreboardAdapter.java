/*
 * Shows one section of a cricket scorecard, with every row using the same layout, chosen by the
 * type given to the constructor. onCreateViewHolder inflates the fall-of-wicket, bowler or batsman
 * layout for that type, and onBindViewHolder casts the holder to the matching class and copies the
 * player model's fields into its text views. No ad rows or click handling are involved, and
 * getItemViewType is left at RecyclerView's default, so all rows share one view type.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.dreamteam11app.Models.EntitySports.EntityPlayerScoreModel;
import com.calmenex.dreamteam11app.R;

import java.util.ArrayList;

public class ScoreboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 3 = fall of wickets, 2 = bowlers, anything else = batsmen
    public int type = 0;
    public Context context;
    /**
     * Each entry is one player's line for the current section; the same model class carries
     * fall-of-wicket, bowling and batting fields, and only those for the chosen type are read.
     */
    public ArrayList<EntityPlayerScoreModel> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder and this method branch on the same type field, so the cast only holds
        // while type keeps the value it had when the holders were made; changing it on a live
        // adapter would pair a holder with the wrong cast.
        if (type == 3) {
            final FallOfWicketViewHolder viewHolder = (FallOfWicketViewHolder) holder;
            EntityPlayerScoreModel fallOfWicket = items.get(position);

            viewHolder.wicketNameView.setText(fallOfWicket.getName());
            viewHolder.scoreView.setText(fallOfWicket.getScoreAtDismissal());
            viewHolder.oversView.setText(fallOfWicket.getOversAtDismissal());
        } else if (type == 2) {
            final BowlerViewHolder viewHolder = (BowlerViewHolder) holder;
            EntityPlayerScoreModel bowler = items.get(position);

            viewHolder.bowlerNameView.setText(bowler.getName());
            viewHolder.oversView.setText(bowler.getOvers());
            viewHolder.maidensView.setText(bowler.getMaidens());
            viewHolder.runsConcededView.setText(bowler.getRunsConceded());
            viewHolder.wicketsView.setText(bowler.getWickets());
            viewHolder.economyView.setText(bowler.getEconomy());
        } else {
            final BatsmanViewHolder viewHolder = (BatsmanViewHolder) holder;
            EntityPlayerScoreModel batsman = items.get(position);

            viewHolder.batsmanNameView.setText(batsman.getName());
            viewHolder.wicketStatusView.setText(batsman.getHowOut());
            viewHolder.runsView.setText(batsman.getRuns());
            viewHolder.ballsFacedView.setText(batsman.getBallsFaced());
            viewHolder.foursView.setText(batsman.getFours());
            viewHolder.sixesView.setText(batsman.getSixes());
            viewHolder.strikeRateView.setText(batsman.getStrikeRate());
            // Holders are reused, so visibility is set both ways on every bind. The dismissal text
            // is hidden when it is empty or reads "Not out" in any letter case, such as "NOT OUT";
            // any other text is shown.
            viewHolder.wicketStatusView.setVisibility(batsman.getHowOut().isEmpty() || batsman.getHowOut().equalsIgnoreCase("Not out") ? View.GONE : View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 3 or 2, including the default 0, falls through to the batsman
        // layout, matching the last branch of onBindViewHolder.
        if (type == 3) {
            return new FallOfWicketViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_scoreboard_fall_of_wicket_view, parent, false));
        } else if (type == 2) {
            return new BowlerViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_scoreboard_bowler_view, parent, false));
        } else {
            return new BatsmanViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_scoreboard_batsman_view, parent, false));
        }
    }

    /**
     * Type is set here before any rows are created and is read on every create and bind; the
     * entries are copied, so later changes to resultsList don't reach the adapter.
     */
    public ScoreboardAdapter(Context context, ArrayList<EntityPlayerScoreModel> resultsList, int type) {
        this.context = context;
        this.type = type;
        this.items.addAll(resultsList);
    }

    /**
     * Text views of one fall-of-wicket row: who was out, and the score and overs at that moment.
     */
    public class FallOfWicketViewHolder extends RecyclerView.ViewHolder {
        public TextView wicketNameView, scoreView, oversView;

        public FallOfWicketViewHolder(@NonNull View itemView) {
            super(itemView);
            wicketNameView = itemView.findViewById(R.id.CustomScoreboardFallOfWicketView_tvWicketName);
            scoreView = itemView.findViewById(R.id.CustomScoreboardFallOfWicketView_tvScore);
            oversView = itemView.findViewById(R.id.CustomScoreboardFallOfWicketView_tvOvers);
        }
    }

    public class BowlerViewHolder extends RecyclerView.ViewHolder {
        public TextView bowlerNameView, oversView, maidensView, runsConcededView, wicketsView, economyView;

        public BowlerViewHolder(@NonNull View itemView) {
            super(itemView);
            bowlerNameView = itemView.findViewById(R.id.CustomScoreboardBowlerView_tvBowlerName);
            oversView = itemView.findViewById(R.id.CustomScoreboardBowlerView_tvOvers);
            maidensView = itemView.findViewById(R.id.CustomScoreboardBowlerView_tvMaidens);
            runsConcededView = itemView.findViewById(R.id.CustomScoreboardBowlerView_tvRunsConceded);
            wicketsView = itemView.findViewById(R.id.CustomScoreboardBowlerView_tvWickets);
            economyView = itemView.findViewById(R.id.CustomScoreboardBowlerView_tvEconomy);
        }
    }

    public class BatsmanViewHolder extends RecyclerView.ViewHolder {
        public TextView batsmanNameView, wicketStatusView, runsView, ballsFacedView, foursView, sixesView, strikeRateView;

        public BatsmanViewHolder(@NonNull View itemView) {
            super(itemView);
            batsmanNameView = itemView.findViewById(R.id.CustomScoreboardBatsmanView_tvBatsmanName);
            wicketStatusView = itemView.findViewById(R.id.CustomScoreboardBatsmanView_tvWicketStatus);
            runsView = itemView.findViewById(R.id.CustomScoreboardBatsmanView_tvRuns);
            ballsFacedView = itemView.findViewById(R.id.CustomScoreboardBatsmanView_tvBallFaced);
            foursView = itemView.findViewById(R.id.CustomScoreboardBatsmanView_tvFours);
            sixesView = itemView.findViewById(R.id.CustomScoreboardBatsmanView_tvSixs);
            strikeRateView = itemView.findViewById(R.id.CustomScoreboardBatsmanView_tvStrikeRate);
        }
    }
}
