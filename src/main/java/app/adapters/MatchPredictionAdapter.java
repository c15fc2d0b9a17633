/*
 * Builds a scrolling list of matches with native ad views mixed in among the match entries.
 * getItemViewType looks at each entry's class, onCreateViewHolder inflates the ad layout or the
 * match layout for that code, and onBindViewHolder fills the match row or hands the ad view to its
 * holder. Each match row shows the title, both team names and logos, match name, time, date and
 * place, and gets a click listener built from the adapter and the model. Team logos load through
 * Picasso into targets kept on the holder, so a rebind can cancel the load left over from the
 * row's previous match.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdViewHolder;

import com.calmenex.dreamteam11app.Models.RestApi.MatchPredictionModel;
import com.calmenex.dreamteam11app.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Objects;

public class MatchPredictionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context context;
    /**
     * Entries are either MatchPredictionModel objects or LinearLayout ad views, in display order;
     * getItemViewType and onBindViewHolder both cast by that rule, so an entry of any other class
     * throws ClassCastException when it is bound.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public OnMatchClickListener listener;

    @Override
    public int getItemViewType(int position) {
        // LinearLayout items are native ad views
        if (items.get(position) instanceof LinearLayout)
            return 1;
        else
            return 0;
    }

    @Override
    public int getItemCount() {
        // items starts non-null but is public, so a caller could set it to null; the list then
        // reports zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatching on the holder's class rather than the item's works because
        // onCreateViewHolder made the holder for this position's view type, which came from the
        // same item.
        if (holder instanceof MatchViewHolder) {
            final MatchViewHolder viewHolder = (MatchViewHolder) holder;
            MatchPredictionModel model = (MatchPredictionModel) items.get(position);

            viewHolder.titleView.setText(model.getMatchTitle());

            viewHolder.team1NameView.setText(model.getTeamLeftName());

            // A reused holder drops the last match's loads and logos and shows the shimmer again.
            // Picasso rejects an empty path, so each logo load is guarded by a length check; with
            // no logo, the shimmer stays.
            if (viewHolder.team1Target != null)
                Picasso.get().cancelRequest(viewHolder.team1Target);
            // Only the background is cleared; the icon view may still hold the old bitmap, but it
            // is hidden just below and only shown again once the new logo arrives.
            viewHolder.team1LogoBgView.setImageDrawable(null);
            viewHolder.team1IconShimmer.setVisibility(View.VISIBLE);
            viewHolder.team1IconView.setVisibility(View.GONE);
            if (model.getTeamLeftLogo().length() > 0) {
                // One loaded bitmap fills both the round icon and the background view. Only then
                // is the shimmer replaced by the icon. The failure and prepare callbacks do
                // nothing, so a failed load leaves the shimmer and icon visibility unchanged.
                // Picasso keeps targets weakly, so the holder keeps this one from being collected.
                Picasso.get().load(model.getTeamLeftLogo()).into(viewHolder.team1Target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        viewHolder.team1IconView.setImageBitmap(bitmap);
                        viewHolder.team1LogoBgView.setImageBitmap(bitmap);
                        viewHolder.team1IconShimmer.setVisibility(View.GONE);
                        viewHolder.team1IconView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            }

            viewHolder.matchCountView.setText(model.getMatchName());

            viewHolder.team2NameView.setText(model.getTeamRightName());
            // The right team follows the same steps as the left: drop the earlier load, clear the
            // background, show the shimmer, then load the logo into a fresh target.
            if (viewHolder.team2Target != null)
                Picasso.get().cancelRequest(viewHolder.team2Target);
            viewHolder.team2LogoBgView.setImageDrawable(null);
            viewHolder.team2IconShimmer.setVisibility(View.VISIBLE);
            viewHolder.team2IconView.setVisibility(View.GONE);
            if (model.getTeamRightLogo().length() > 0) {
                // Assigning the target to the holder field inside the call keeps a strong
                // reference for the length of the load and lets the next bind of this holder
                // cancel it.
                Picasso.get().load(model.getTeamRightLogo()).into(viewHolder.team2Target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        viewHolder.team2IconView.setImageBitmap(bitmap);
                        viewHolder.team2LogoBgView.setImageBitmap(bitmap);
                        viewHolder.team2IconShimmer.setVisibility(View.GONE);
                        viewHolder.team2IconView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            }

            // In Java date-pattern letters, "hh:mm a" is a zero-padded 12-hour time with an AM/PM
            // marker, and "dd-MM-yyyy" is day, month and four-digit year joined by hyphens.
            viewHolder.timeView.setText(model.getMatchTime("hh:mm a"));
            viewHolder.dateView.setText(model.getMatchDate("dd-MM-yyyy"));
            viewHolder.locationView.setText(model.getMatchLocation());

            // A new listener is set on every bind, replacing the one left from the row's previous
            // match, so a click always acts on the model now shown.
            viewHolder.itemView.setOnClickListener(new DashboardClickListener(this, model));
        } else {
            // Any holder that is not a MatchViewHolder is taken to be an AdViewHolder; the cast
            // throws ClassCastException for any other class, and requireNonNull only adds a null
            // check.
            Objects.requireNonNull((AdViewHolder) holder);
            // The item is the ad view itself.
            ((AdViewHolder) holder).showAdView((View) items.get(position));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Code 1 is the ad code from getItemViewType; every other code gets the match layout. Both
        // layouts are inflated with attachToRoot false, because RecyclerView adds the row itself.
        if (viewType == 1) {
            View adview = ViewInflater.inflate(parent, R.layout.native_ad_layout, parent, false);
            return new AdViewHolder(adview);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_match_prediction_item_layout, parent, false);
            return new MatchViewHolder(view);
        }
    }

    /**
     * The constructor copies the entries into the adapter's own list, so later changes to
     * resultsList don't show up here; a null resultsList makes addAll throw NullPointerException.
     */
    public MatchPredictionAdapter(Context context, ArrayList<?> resultsList, OnMatchClickListener listener) {
        this.context = context;
        this.listener = listener;
        items.addAll(resultsList);
    }

    public interface OnMatchClickListener {

    }

    /**
     * The left and right teams use parallel views: a name, a round icon, a background image and a
     * shimmer placeholder each, and the target of their logo's load.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, matchCountView, team1NameView, team2NameView, timeView, dateView, locationView;
        public ShapeableImageView team1IconView, team2IconView;
        public ImageView team1LogoBgView, team2LogoBgView;
        public ShimmerFrameLayout team1IconShimmer, team2IconShimmer;
        public Target team1Target, team2Target;

        public MatchViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.CustomMatchPrediction_tvMatchTitle);

            team1IconView = itemView.findViewById(R.id.CustomMatchPrediction_ivTeam1Icon);
            team1LogoBgView = itemView.findViewById(R.id.CustomMatchPrediction_ivTeam1LogoBg);
            team1IconShimmer = itemView.findViewById(R.id.CustomMatchPrediction_ivTeam1IconShimmer);
            team1NameView = itemView.findViewById(R.id.CustomMatchPrediction_tvTeam1IName);

            team2IconView = itemView.findViewById(R.id.CustomMatchPrediction_ivTeam2Icon);
            team2LogoBgView = itemView.findViewById(R.id.CustomMatchPrediction_ivTeam2LogoBg);
            team2IconShimmer = itemView.findViewById(R.id.CustomMatchPrediction_ivTeam2IconShimmer);
            team2NameView = itemView.findViewById(R.id.CustomMatchPrediction_tvTeam2Name);

            matchCountView = itemView.findViewById(R.id.CustomMatchPrediction_tvMatchCount);
            timeView = itemView.findViewById(R.id.CustomMatchPrediction_tvTime);
            dateView = itemView.findViewById(R.id.CustomMatchPrediction_tvDate);
            locationView = itemView.findViewById(R.id.CustomMatchPrediction_tvLocation);
        }
    }

}
