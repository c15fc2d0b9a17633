/*
 * Binds a mixed dashboard feed to a RecyclerView, where each item is either a DashboardModel whose
 * own view type picks a row layout, or a LinearLayout holding an ad, which gets view type 8.
 * onCreateViewHolder maps the type to one of four holder classes or the ad holder, and
 * onBindViewHolder reads the same type back from the holder to fill it. Row taps and View All taps
 * go through the application's click helper to DashboardItemClickListener and TabClickListener,
 * and DashboardItemClickListener reaches DashboardCallback through this adapter. The nested lists
 * for featured videos and series get a new child adapter on every bind.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdViewHolder;
import app.core.BaseApplication;

import com.calmenex.dreamteam11app.Models.RestApi.DashboardModel;
import com.calmenex.dreamteam11app.Models.RestApi.VideoModel;
import com.calmenex.dreamteam11app.R;
import com.torletor.core_android_framework.CustomViews.NonScrollingRecyclerView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives item and video clicks; it is handed on to each FeaturedVideoAdapter and read back
     * by DashboardItemClickListener.
     */
    public DashboardCallback callback;
    /**
     * Inflates every row, and DashboardClickListener reads it through the series
     * TabClickListener's owner to start MatchListActivity.
     */
    public Context context;
    /**
     * Holds DashboardModel instances and LinearLayout ad views; any other element type makes
     * getItemViewType throw ClassCastException.
     */
    public ArrayList<Object> items = new ArrayList<>();

    public interface DashboardCallback {
        void onItemClick(DashboardModel dashboardModel);

        void onVideoClick(VideoModel videoModel, int indexParent, int indexChild);

        void onViewAllNews();

        void onViewAllTrending();

        void onViewAllVideos();
    }

    /**
     * Copies the element references of the given list into this adapter's own list, so later
     * changes to the caller's list are not seen here; a null list throws NullPointerException in
     * addAll.
     */
    public DashboardAdapter(Context context, ArrayList<Object> items, DashboardCallback callback) {
        this.context = context;
        this.items.addAll(items);
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // Any LinearLayout item is treated as an ad row, so this test has to run before the
        // DashboardModel cast below.
        if (this.items.get(position) instanceof LinearLayout) {
            return 8;
        }
        return ((DashboardModel) this.items.get(position)).getViewType();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // A top-trending holder is inflated first as the fallback; view types outside 1, 2, 3, 6,
        // 7 and 8 (for example 0 or 4) keep it, and onBindViewHolder then leaves such rows
        // unbound.
        RecyclerView.ViewHolder viewHolder = new TopTrendingViewHolder(LayoutInflater.from(this.context).inflate(R.layout.custom_top_trending_list_layout, viewGroup, false));
        if (viewType == 1) {
            viewHolder = new FeaturedVideosViewHolder(LayoutInflater.from(this.context).inflate(R.layout.custom_featured_videos, viewGroup, false));
        } else if (viewType == 2) {
            viewHolder = new FeatureViewHolder(LayoutInflater.from(this.context).inflate(R.layout.custom_feature_layout, viewGroup, false));
        } else if (viewType == 3) {
            // Types 3 and 6 share the news layout and holder; onBindViewHolder tells them apart
            // only by the model fields and listener numbers it uses.
            viewHolder = new NewsViewHolder(LayoutInflater.from(this.context).inflate(R.layout.custom_news, viewGroup, false));
        } else if (viewType == 6) {
            viewHolder = new NewsViewHolder(LayoutInflater.from(this.context).inflate(R.layout.custom_news, viewGroup, false));
        } else if (viewType == 7) {
            viewHolder = new TopTrendingViewHolder(LayoutInflater.from(this.context).inflate(R.layout.custom_top_trending_list_layout, viewGroup, false));
        } else if (viewType == 8) {
            viewHolder = new AdViewHolder(LayoutInflater.from(this.context).inflate(R.layout.native_ad_layout, viewGroup, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The type comes from the holder rather than from items, so it matches the holder class
        // built in onCreateViewHolder and the casts below hold.
        int itemViewType = viewHolder.getItemViewType();
        if (itemViewType == 1) {
            FeaturedVideosViewHolder featuredVideosViewHolder = (FeaturedVideosViewHolder) viewHolder;
            DashboardModel dashboardModel = (DashboardModel) this.items.get(position);
            featuredVideosViewHolder.title.setText(dashboardModel.getTopHeading());
            // The featured video list is copied into a new ArrayList<Object> for
            // FeaturedVideoAdapter, which shares this adapter's callback.
            ArrayList<Object> videos = new ArrayList<>();
            videos.addAll(dashboardModel.getFeaturedVideoList());
            featuredVideosViewHolder.recyclerView.setAdapter(new FeaturedVideoAdapter(this.context, videos, this.callback));
            // Each View All listener gets this adapter and a number: 1 here, 3 for news rows, 2
            // for story rows, and 0 for the series list.
            BaseApplication.getClickHelper().setClickListener(featuredVideosViewHolder.viewAll, true, new TabClickListener(this, 1));
        } else if (itemViewType == 2) {
            FeatureViewHolder featureViewHolder = (FeatureViewHolder) viewHolder;
            DashboardModel dashboardModel = (DashboardModel) this.items.get(position);
            featureViewHolder.title.setText(dashboardModel.getOfferTitle());
            featureViewHolder.description.setText(dashboardModel.getOfferDescription());
            // The image is always the bundled drawable, whatever the model holds.
            featureViewHolder.image.setImageResource(R.drawable.ic_add_free_icon);
            // Kind 0 marks the feature row; DashboardItemClickListener forwards it to
            // callback.onItemClick with this model.
            BaseApplication.getClickHelper().setClickListener(viewHolder.itemView, true, new DashboardItemClickListener(this, dashboardModel, 0));
        } else if (itemViewType == 3) {
            NewsViewHolder newsViewHolder = (NewsViewHolder) viewHolder;
            DashboardModel dashboardModel = (DashboardModel) this.items.get(position);
            // getTopHeading() must not be null, since its length() is read twice below.
            newsViewHolder.heading.setText(dashboardModel.getTopHeading());
            // An empty top heading hides both the heading and its View All button.
            newsViewHolder.heading.setVisibility(dashboardModel.getTopHeading().length() <= 0 ? View.GONE : View.VISIBLE);
            newsViewHolder.viewAllButton.setVisibility(dashboardModel.getTopHeading().length() <= 0 ? View.GONE : View.VISIBLE);
            newsViewHolder.title.setText(dashboardModel.getNewsTitle());
            // Markup in the description is rendered, not shown as text.
            newsViewHolder.description.setText(Html.fromHtml(dashboardModel.getNewsDescription(), Html.FROM_HTML_MODE_LEGACY));
            newsViewHolder.time.setText(dashboardModel.getPublishedTimeFromNow(this.context));
            // An empty thumbnail URL skips the load and leaves the image view as it was.
            if (!dashboardModel.getImageThumbnail().isEmpty()) {
                Picasso.get().load(dashboardModel.getImageThumbnail()).into(newsViewHolder.image, null);
            }
            BaseApplication.getClickHelper().setClickListener(viewHolder.itemView, true, new DashboardItemClickListener(this, dashboardModel, 2));
            BaseApplication.getClickHelper().setClickListener(newsViewHolder.viewAllButton, true, new TabClickListener(this, 3));
        } else if (itemViewType == 6) {
            NewsViewHolder newsViewHolder = (NewsViewHolder) viewHolder;
            DashboardModel dashboardModel = (DashboardModel) this.items.get(position);
            newsViewHolder.heading.setText(dashboardModel.getTopHeading());
            newsViewHolder.heading.setVisibility(dashboardModel.getTopHeading().length() <= 0 ? View.GONE : View.VISIBLE);
            newsViewHolder.viewAllButton.setVisibility(dashboardModel.getTopHeading().length() <= 0 ? View.GONE : View.VISIBLE);
            newsViewHolder.title.setText(dashboardModel.getStoryTitle());
            newsViewHolder.description.setText(Html.fromHtml(dashboardModel.getStoryDescription(), Html.FROM_HTML_MODE_LEGACY));
            newsViewHolder.time.setText(dashboardModel.getPublishedTimeFromNow(this.context));
            if (!dashboardModel.getImageThumbnail().isEmpty()) {
                Picasso.get().load(dashboardModel.getImageThumbnail()).into(newsViewHolder.image, null);
            }
            BaseApplication.getClickHelper().setClickListener(viewHolder.itemView, true, new DashboardItemClickListener(this, dashboardModel, 1));
            BaseApplication.getClickHelper().setClickListener(newsViewHolder.viewAllButton, true, new TabClickListener(this, 2));
        } else if (itemViewType == 7) {
            TopTrendingViewHolder topTrendingViewHolder = (TopTrendingViewHolder) viewHolder;
            DashboardModel dashboardModel = (DashboardModel) this.items.get(position);
            topTrendingViewHolder.title.setText(dashboardModel.getTopHeading());
            // DashboardClickListener kind 3 casts the series adapter's listener back to this
            // TabClickListener and uses its owner's context to open MatchListActivity.
            SeriesAdapter seriesAdapter = new SeriesAdapter(this.context, dashboardModel.getSeriesModelObjectArrayList(), new TabClickListener(this, 0));
            topTrendingViewHolder.recyclerView.setAdapter(seriesAdapter);
            seriesAdapter.notifyDataSetChanged();
        } else if (itemViewType == 8) {
            AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
            // The item is the ad view itself.
            adViewHolder.showAdView((View) this.items.get(position));
        }
    }

    /**
     * Holds the heading and child list of a series row; as an inner class it reads the outer
     * adapter's context for its layout manager.
     */
    public class TopTrendingViewHolder extends RecyclerView.ViewHolder {
        public NonScrollingRecyclerView recyclerView;
        public TextView title;

        public TopTrendingViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.CustomTopTrendingListLayout_tvTopHeading);
            this.recyclerView = view.findViewById(R.id.CustomTopTrendingListLayout_rvList);
            // A fixed size tells the child list that changes to its adapter's contents do not
            // change its own size.
            this.recyclerView.setHasFixedSize(true);
            // The series are laid out vertically.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DashboardAdapter.this.context, LinearLayoutManager.VERTICAL, false);
            this.recyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * Holds the heading, View All button and horizontal child list of a featured videos row.
     */
    public class FeaturedVideosViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView title;
        public TextView viewAll;

        public FeaturedVideosViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.CustomFeaturedVideo_tvTopHeading);
            this.viewAll = view.findViewById(R.id.CustomFeaturedVideo_tvBtnViewAll);
            this.recyclerView = view.findViewById(R.id.CustomFeaturedVideo_rvList);
            // The featured videos scroll horizontally.
            this.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            this.recyclerView.setHasFixedSize(true);
        }
    }

    /**
     * Holds the title, description and image of a feature row; the whole row view takes the click.
     */
    public class FeatureViewHolder extends RecyclerView.ViewHolder {
        public TextView description;
        public ImageView image;
        public TextView title;

        public FeatureViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.CustomFeatureView_tvTitle);
            this.description = view.findViewById(R.id.CustomFeatureView_tvDescription);
            this.image = view.findViewById(R.id.CustomFeatureView_ivImageResources);
        }
    }

    /**
     * Shared by news (type 3) and story (type 6) rows; heading and viewAllButton are hidden
     * together when the heading is empty.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView description;
        public TextView heading;
        public ImageView image;
        public TextView time;
        public TextView title;
        public TextView viewAllButton;

        public NewsViewHolder(View view) {
            super(view);
            this.heading = view.findViewById(R.id.CustomNews_tvTopHeading);
            this.title = view.findViewById(R.id.CustomNews_tvTitle);
            this.description = view.findViewById(R.id.CustomNews_tvDescription);
            this.time = view.findViewById(R.id.CustomNews_tvTime);
            this.viewAllButton = view.findViewById(R.id.CustomNews_tvBtnViewAll);
            this.image = view.findViewById(R.id.CustomNews_ivImageResources);
        }
    }
}
