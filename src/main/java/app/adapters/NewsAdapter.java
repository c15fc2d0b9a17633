/*
 * Shows a vertical list that mixes news items with native ads. A LinearLayout item is an ad view
 * and gets view type 1, and any other item is read as a NewsModel with type 0. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on that split, because binding casts the item
 * according to the holder's type. News rows show a title, a date, a thumbnail and an HTML
 * description. Their taps go through the application's click helper to an ActionDispatcher.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.dreamteam11app.Models.RestApi.NewsModel;
import com.calmenex.dreamteam11app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.squareup.picasso.Picasso;

import app.ads.AdViewHolder;
import app.core.BaseApplication;
import app.ui.ScreenMetrics;

import java.util.ArrayList;
import java.util.Objects;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Filled from the constructor's list, so items added to the caller's list later are not shown.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public NewsClickListener listener;

    @Override
    public int getItemViewType(int position) {
        // For example, items [news, ad, news] give the types 0, 1, 0.
        return this.items.get(position) instanceof LinearLayout ? 1 : 0;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = ViewInflater.inflate(parent, R.layout.native_ad_layout, parent, false);
            return new AdViewHolder(view);
        }
        View view = ViewInflater.inflate(parent, R.layout.custom_news_item_layout, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            // Cast without a check, so any non-ad item that is not a NewsModel throws
            // ClassCastException here.
            NewsModel newsModel = (NewsModel) this.items.get(position);
            newsViewHolder.title.setText(newsModel.getNewsTitle());
            newsViewHolder.date.setText(newsModel.getPublishedOnDate());
            // An empty thumbnail URL skips loading, and a reused row drops the last item's load
            // and picture. getImageThumbnail must not return null, because isEmpty() is called on
            // it.
            if (!newsModel.getImageThumbnail().isEmpty()) {
                Picasso.get().load(newsModel.getImageThumbnail()).into(newsViewHolder.image, null);
            } else {
                Picasso.get().cancelRequest(newsViewHolder.image);
                newsViewHolder.image.setImageDrawable(null);
            }
            // This overload of fromHtml needs API 24 or higher.
            newsViewHolder.description.setText(Html.fromHtml(newsModel.getNewsDescription(), Html.FROM_HTML_MODE_LEGACY));
            // Clicks go through the app's click helper. ActionDispatcher type 0 then
            // opens NewsDetailsActivity for this model.
            BaseApplication.getClickHelper().setOnClickEnabledListener(newsViewHolder.itemView, true, new ActionDispatcher(this, newsModel));
            return;
        }
        // A holder of neither type fails the cast with ClassCastException. requireNonNull only
        // rejects a null holder.
        Objects.requireNonNull((AdViewHolder) holder);
        // The item is the ad view itself.
        ((AdViewHolder) holder).showAdView((View) items.get(position));
    }

    public interface NewsClickListener {
    }

    public NewsAdapter(Context context, ArrayList<Object> items, NewsClickListener listener) {
        // context is set first, before the adapter can be attached and asked to create holders
        // that read it.
        this.context = context;
        this.listener = listener;
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        // items starts as a list, so null occurs only if the public field is set to null from
        // outside.
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView description;
        public ShapeableImageView image;
        public TextView title;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.CustomNewsView_tvTitle);
            this.date = itemView.findViewById(R.id.CustomNewsView_tvDTime);
            ShapeableImageView shapeableImageView = itemView.findViewById(R.id.CustomNewsView_ivImageResources);
            this.image = shapeableImageView;
            ShapeAppearanceModel model = shapeableImageView.getShapeAppearanceModel();
            // Throws NullPointerException if the image view has no shape model, before the builder
            // would copy it.
            Objects.requireNonNull(model);
            // The builder copies the existing shape and changes only the corners, so other shape
            // settings from the layout are kept.
            ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(model);
            // The 7 dp radius is converted to pixels with the adapter's context, so context must
            // be set before any holder is created.
            float roundCorner = ScreenMetrics.getInstance().dpToPx(7.0F, NewsAdapter.this.context);
            builder.setAllCorners(CornerFamily.ROUNDED, roundCorner);
            shapeableImageView.setShapeAppearanceModel(builder.build());
            this.description = itemView.findViewById(R.id.CustomNewsView_tvDescription);
        }
    }
}
