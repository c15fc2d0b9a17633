/*
 * Builds the pages of a pager from a mixed list. A LinearLayout item is shown as a native ad, a
 * CategoryMasterModel as a banner image, and any other item is cast to EntityMatchModel and shown
 * as a match card. getView inflates a new page on every call and never reuses convertView. An
 * upcoming match page starts a countdown to its start time and stores it as a tag on the page, so
 * destroyItem can cancel it when the pager drops the page. Live pages show the status note and
 * scores instead. Taps on banner and match pages go to a DashboardClickListener built from the
 * holder and the model.
 */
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
import com.calmenex.dreamteam11app.Models.RestApi.CategoryMasterModel;
import com.calmenex.dreamteam11app.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.ads.AdViewHolder;
import app.ads.CountdownView;
import app.pager.BasePagerAdapter;

import java.util.ArrayList;

public class MatchListAdapter extends BasePagerAdapter {
    public CountDownTimer timer;
    public LayoutInflater inflater;
    public ItemSelectionListener listener;
    /**
     * Filled from the constructor's list, so later changes to the caller's list do not reach the
     * pager.
     */
    public ArrayList<Object> items = new ArrayList<>();

    public MatchListAdapter(ArrayList<Object> items, Context context, ItemSelectionListener listener) {
        this.listener = listener;
        // Only the inflater is taken from context; the context itself is not kept.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        if (items.get(position) instanceof LinearLayout) {
            view = inflater.inflate(R.layout.native_ad_layout, parent, false);
            // The returned holder is not kept. The item is the ad view itself.
            new AdViewHolder(view).showAdView((View) items.get(position));
        } else if (items.get(position) instanceof CategoryMasterModel) {
            view = inflater.inflate(R.layout.custom_banner, parent, false);
            BannerViewHolder viewHolder = new BannerViewHolder(view);

            final CategoryMasterModel model = (CategoryMasterModel) items.get(position);

            // Each banner starts with its image hidden behind the shimmer until BannerImageTarget
            // reports a loaded bitmap.
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.shimmerView.setVisibility(View.VISIBLE);

            // An empty image URL skips loading and stops the shimmer directly, just as a failed
            // load would. A null URL throws here.
            if (model.getCategoryImage().length() > 0) {
                // The same URL is loaded twice: straight into the image view, and through
                // BannerImageTarget, which also toggles visibility and handles failure. Picasso
                // keeps targets weakly, so the holder keeps it (the page's click listener keeps
                // the holder).
                Picasso.get().load(model.getCategoryImage()).into(viewHolder.imageView, null);
                Picasso.get().load(model.getCategoryImage()).into(viewHolder.target = new BannerImageTarget(viewHolder, viewHolder));
            } else
                viewHolder.shimmerView.stopShimmer();

            // Unlike match pages, banner pages get no position tag.
            viewHolder.itemView.setOnClickListener(new DashboardClickListener(viewHolder, model));
        } else {
            final EntityMatchModel model = (EntityMatchModel) items.get(position);
            view = inflater.inflate(R.layout.custom_slider_match, parent, false);
            MatchViewHolder viewHolder = new MatchViewHolder(view);

            // The competition, both teams and their logo URLs and score strings are dereferenced
            // without null checks, so all of them must be non-null.
            viewHolder.titleView.setText(model.getCompetitionModel().getName() + ", " + model.getSubtitle());
            // This pattern must stay identical to the one MatchAdapter.startMillis uses to parse
            // the text back for the countdown below.
            viewHolder.timeView.setText(model.getDateStart("MMM dd, yyyy, hh:mm a"));
            viewHolder.team1NameView.setText(model.getHomeTeam().getShortName());

            // An empty logo URL falls back to the bundled img_logo drawable instead of starting a
            // load.
            if (model.getHomeTeam().getLogoUrl().length() > 0)
                Picasso.get().load(model.getHomeTeam().getLogoUrl()).into(viewHolder.team1IconView, null);
            else
                viewHolder.team1IconView.setImageResource(R.drawable.img_logo);

            viewHolder.team2NameView.setText(model.getAwayTeam().getShortName());

            if (model.getAwayTeam().getLogoUrl().length() > 0)
                Picasso.get().load(model.getAwayTeam().getLogoUrl()).into(viewHolder.team2IconView, null);
            else
                viewHolder.team2IconView.setImageResource(R.drawable.img_logo);

            // Status 3 is the only one treated as live. Every other value is shown as upcoming and
            // gets a countdown.
            viewHolder.statusView.setText(model.getStatus() == 3 ? "Live" : "Upcoming");

            if (model.getStatus() == 3) {
                viewHolder.descriptionView.setText(model.getStatusNote());
                viewHolder.liveTagView.setImageResource(R.drawable.ic_live_tag);

                // Score and overs are set only when the full score text is non-empty. When it is
                // empty, these views keep the layout's own text, because the page is freshly
                // inflated. An empty part falls back to "0/0" or "0 Overs", and overs of "12.3"
                // show as "12.3 Overs".
                if (!model.getHomeTeam().getScoresFull().isEmpty()) {
                    viewHolder.team1ScoreView.setText(model.getHomeTeam().getScores().isEmpty() ?
                            "0/0" : model.getHomeTeam().getScores());
                    viewHolder.team1OverView.setText(model.getHomeTeam().getOvers().isEmpty() ?
                            "0 Overs" : (model.getHomeTeam().getOvers() + " Overs"));
                }

                if (!model.getAwayTeam().getScoresFull().isEmpty()) {
                    viewHolder.team2ScoreView.setText(model.getAwayTeam().getScores().isEmpty() ?
                            "0/0" : model.getAwayTeam().getScores());
                    viewHolder.team2OverView.setText(model.getAwayTeam().getOvers().isEmpty() ?
                            "0 Overs" : (model.getAwayTeam().getOvers() + " Overs"));
                }
            } else {
                viewHolder.liveTagView.setImageResource(R.drawable.ic_upcoming_tag);
                // Counts down to the match start time
                timer = new CountdownView(MatchAdapter.startMillis(viewHolder.timeView.getText().toString())
                        - System.currentTimeMillis(), 1000, viewHolder.descriptionView);
                // timer refers only to the countdown of the most recently built upcoming page. The
                // page keeps its own, under its description view's id, for destroyItem to stop.
                view.setTag(R.id.CustomSliderMatch_tvDescription, timer);
                // The start time passes through text that is formatted only to the minute, so its
                // seconds are lost before the countdown is computed. A start time already in the
                // past gives a negative duration.
                timer.start();
            }

            viewHolder.itemView.setOnClickListener(new DashboardClickListener(viewHolder, model));
            // Records the item index on the match page under view_pager_position.
            view.setTag(R.string.view_pager_position, position);
        }

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // A page's countdown stops with the page; the pager builds the page again, with a new
        // countdown, when it comes back.
        Object pageTimer = ((View) object).getTag(R.id.CustomSliderMatch_tvDescription);
        // Only upcoming match pages carry a timer under this id, so live, banner and ad pages skip
        // the cancel.
        if (pageTimer instanceof CountDownTimer)
            ((CountDownTimer) pageTimer).cancel();
        super.destroyItem(container, position, object);
    }

    public interface ItemSelectionListener {
    }

    public class MatchViewHolder extends RecyclerView.ViewHolder {
        // The adapter that made this page; its listener receives the taps.
        public final MatchListAdapter adapter = MatchListAdapter.this;
        public TextView titleView, timeView;
        public TextView team1NameView, team1ScoreView, team1OverView;
        public TextView team2NameView, team2ScoreView, team2OverView;
        public TextView statusView, descriptionView;
        public ImageView liveTagView, team1IconView, team2IconView;

        public MatchViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.CustomSliderMatch_tvMatchTitle);
            timeView = itemView.findViewById(R.id.CustomSliderMatch_tvMatchTime);
            team1IconView = itemView.findViewById(R.id.CustomSliderMatch_ivTeam1Icon);
            team1ScoreView = itemView.findViewById(R.id.CustomSliderMatch_tvTeam1Score);
            team1OverView = itemView.findViewById(R.id.CustomSliderMatch_tvTeam1Over);
            team1NameView = itemView.findViewById(R.id.CustomSliderMatch_tvTeam1IName);
            team2ScoreView = itemView.findViewById(R.id.CustomSliderMatch_tvTeam2Score);
            team2IconView = itemView.findViewById(R.id.CustomSliderMatch_ivTeam2Icon);
            team2OverView = itemView.findViewById(R.id.CustomSliderMatch_tvTeam2Over);
            team2NameView = itemView.findViewById(R.id.CustomSliderMatch_tvTeam2Name);
            statusView = itemView.findViewById(R.id.CustomSliderMatch_tvMatchStatus);
            descriptionView = itemView.findViewById(R.id.CustomSliderMatch_tvDescription);
            liveTagView = itemView.findViewById(R.id.CustomSliderMatch_ivLiveTag);
        }
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public final MatchListAdapter adapter = MatchListAdapter.this;
        public ShimmerFrameLayout shimmerView;
        public ImageView imageView;
        /**
         * Keeps the BannerImageTarget for as long as the holder lives, as getView explains.
         */
        public Target target;

        public BannerViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.CustomBanner_ivImageResources);
            this.shimmerView = itemView.findViewById(R.id.CustomBanner_ivTeam1IconShimmer);
        }
    }
}
