/*
 * Binds video entries to rows showing a title, publish time and thumbnail. A row click is routed
 * to VideoSelectionClickListener, which reads the video at that position from this adapter's list
 * and reaches the screen through its listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseApplication;

import com.calmenex.dreamteam11app.Models.RestApi.VideoModel;
import com.calmenex.dreamteam11app.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FeatureAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Kept as the caller's own list, not a copy, so changes to it are seen on the next bind.
     */
    public ArrayList<VideoModel> videos;
    public FeatureCallback listener;

    public FeatureAdapter(Context context, ArrayList<VideoModel> videos, FeatureCallback listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.
                custom_feature_item_layout, parent, false);
        return new FeatureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Publish time is shown as returned by getPublishedOn, not as a time relative to now.
        FeatureViewHolder viewHolder = (FeatureViewHolder) holder;
        viewHolder.title.setText(videos.get(position).getVideoTitle());
        viewHolder.time.setText(videos.get(position).getPublishedOn());
        // Picasso loads the thumbnail only for a non-empty URL, and no completion callback is
        // passed.
        if (videos.get(position).getYoutubeThumbnail().length() > 0) {
            Picasso.get()
                    .load(videos.get(position).getYoutubeThumbnail())
                    .into(viewHolder.thumbnail, null);
        }
        // Item Selection Click Listener
        BaseApplication.getClickHelper().setOnClickEnabled(viewHolder.itemView, false,
                new VideoSelectionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    public class FeatureViewHolder extends RecyclerView.ViewHolder {
        public TextView title, time;
        public ImageView thumbnail;

        public FeatureViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.CustomFeatureItemView_tvTitle);
            time = itemView.findViewById(R.id.CustomFeatureItemView_tvDTime);
            thumbnail = itemView.findViewById(R.id.CustomFeatureItemView_ivImageResources);
        }
    }

    /**
     * Declares no methods. VideoSelectionClickListener casts the listener to
     * FeatureCallbackHandler to reach the screen, so the listener passed in must be one.
     */
    public interface FeatureCallback {

    }
}
