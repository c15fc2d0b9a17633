/*
 * Shows video entries mixed with native ad views in one RecyclerView, choosing between a
 * full-width and a standard item layout once per adapter. Items are told apart by type: a
 * LinearLayout is an ad, and any other item is cast to VideoModel. A click on a video row goes
 * through VideoItemClick, which passes the model and position to the dashboard callback held in
 * listener.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdViewHolder;
import app.core.BaseApplication;

import com.calmenex.dreamteam11app.Models.RestApi.VideoModel;
import com.calmenex.dreamteam11app.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FeaturedVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Set at construction and read in onCreateViewHolder, so every video row of one adapter uses
     * the same layout.
     */
    public boolean fullWidth = false;
    public DashboardAdapter.DashboardCallback listener;

    /**
     * Copies the items and keeps the standard layout, since fullWidth stays false.
     */
    public FeaturedVideoAdapter(Context context, ArrayList<Object> videos, DashboardAdapter.DashboardCallback listener) {
        this.context = context;
        items.addAll(videos);
        this.listener = listener;
    }

    public FeaturedVideoAdapter(Context context, ArrayList<Object> videos, boolean fullWidth, DashboardAdapter.DashboardCallback listener) {
        this.context = context;
        this.fullWidth = fullWidth;
        items.addAll(videos);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a LinearLayout gets view type 0 and is later cast to VideoModel.
        if (items.get(position) instanceof LinearLayout)
            return 1;
        else
            return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            View view = ViewInflater.inflate(parent, R.layout.native_ad_layout, parent, false);
            return new AdViewHolder(view);
        } else {
            if (fullWidth) {
                View view = ViewInflater.inflate(parent, R.layout.custom_featured_video_item_layout_full_width, parent, false);
                return new FeaturedVideoViewHolder(view);
            } else {
                View view = ViewInflater.inflate(parent, R.layout.custom_featured_video_item_layout, parent, false);
                return new FeaturedVideoViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Ad rows are recognised by holder class, matching the view type chosen in
        // getItemViewType.
        if (holder instanceof FeaturedVideoViewHolder) {
            FeaturedVideoViewHolder viewHolder = (FeaturedVideoViewHolder) holder;
            final VideoModel model = (VideoModel) items.get(position);
            viewHolder.title.setText(model.getVideoTitle());
            // Publish time is shown relative to now, computed with the adapter's context.
            viewHolder.time.setText(model.getPublishedTimeFromNow(context));
            // Only a non-empty thumbnail URL is handed to Picasso.
            if (model.getYoutubeThumbnail().length() > 0) {
                Picasso.get()
                        .load(model.getYoutubeThumbnail())
                        .into(viewHolder.thumbnail, null);
            }
            // The click goes through the app's click helper with VideoItemClick, whose
            // onClickEnabled calls listener.onVideoClick with the model, 0 and this position.
            BaseApplication.getClickHelper().setOnClickEnabled(viewHolder.itemView,
                    true, new VideoItemClick(FeaturedVideoAdapter.this, model, position));
        } else {
            AdViewHolder adHolder = (AdViewHolder) holder;
            // The item is the ad view itself.
            adHolder.showAdView((View) items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class FeaturedVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView title, time;
        public ImageView thumbnail;

        public FeaturedVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.CustomFeaturedVideo_tvTitle);
            time = itemView.findViewById(R.id.CustomFeaturedVideo_tvTime);
            thumbnail = itemView.findViewById(R.id.CustomFeaturedVideo_ivImageResources);
        }
    }
}
