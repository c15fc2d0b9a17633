/*
 * Shows stories mixed with native ads in one list, with the same split as the news list: a
 * LinearLayout item is an ad view of type 1, and any other item is a StoryModel of type 0. Story
 * rows reuse the news item layout. Each story row shows a title, a date, an HTML description and a
 * thumbnail with 7 dp rounded corners. Taps on story rows go through the application's click
 * helper to an ActionDispatcher built from this adapter and the model.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.dreamteam11app.Models.RestApi.StoryModel;
import com.calmenex.dreamteam11app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.squareup.picasso.Picasso;

import app.ads.AdViewHolder;
import app.core.BaseApplication;
import app.ui.ScreenMetrics;

import java.util.ArrayList;

public class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Filled from the constructor's list, so the caller's later changes do not reach this adapter.
     */
    public ArrayList<Object> items = new ArrayList<>();

    public StoryAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        // addAll throws NullPointerException on a null list.
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class rather than on the view type. The two agree because
        // onCreateViewHolder builds the holder from getItemViewType.
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;

            // Cast without a check, so any non-ad item that is not a StoryModel throws
            // ClassCastException.
            StoryModel model = (StoryModel) items.get(position);

            newsViewHolder.titleView.setText(model.getStoryTitle());
            newsViewHolder.dateView.setText(model.getPublishedOnDate());
            // Html.fromHtml with a flags argument and FROM_HTML_MODE_LEGACY are available only
            // from API 24.
            newsViewHolder.descriptionView.setText(Html.fromHtml(model.getStoryDescription(), Html.FROM_HTML_MODE_LEGACY));

            // An empty thumbnail URL loads nothing; a reused row drops the last story's load and
            // picture.
            if (!model.getImageThumbnail().isEmpty())
                Picasso.get().load(model.getImageThumbnail()).into(newsViewHolder.imageView, null);
            else {
                Picasso.get().cancelRequest(newsViewHolder.imageView);
                newsViewHolder.imageView.setImageDrawable(null);
            }

            // Registered again on every bind, so a recycled row's click always refers to the model
            // it currently shows.
            BaseApplication.getClickHelper().setClickEnabled(newsViewHolder.itemView,
                    true, new ActionDispatcher(this, model));
        } else {
            // Any holder that is not a story holder must be an AdViewHolder, or this cast throws.
            AdViewHolder adHolder = (AdViewHolder) holder;
            // The item is the ad view itself.
            adHolder.showAdView((View) items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof LinearLayout)
            return 1;
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = ViewInflater.inflate(parent, R.layout.native_ad_layout, parent, false);
            return new AdViewHolder(view);
        }

        // Story rows are inflated with a LayoutInflater from the adapter's context, while ad rows
        // go through ViewInflater.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_news_item_layout, parent, false);
        return new NewsViewHolder(view);
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, dateView, descriptionView;
        public ShapeableImageView imageView;

        public NewsViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.CustomNewsView_tvTitle);
            dateView = itemView.findViewById(R.id.CustomNewsView_tvDTime);

            imageView = itemView.findViewById(R.id.CustomNewsView_ivImageResources);
            ShapeAppearanceModel shapeAppearanceModel = imageView.getShapeAppearanceModel();

            ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
            // context here is the adapter's field, read from this inner class. It must be set
            // before any holder is built, and the constructor sets it.
            builder.setAllCorners(CornerFamily.ROUNDED,
                    ScreenMetrics.getInstance().dpToPx(7F, context)
            );
            imageView.setShapeAppearanceModel(builder.build());

            descriptionView = itemView.findViewById(R.id.CustomNewsView_tvDescription);
        }
    }
}
