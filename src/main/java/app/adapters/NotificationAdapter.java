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
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdViewHolder;
import app.core.BaseApplication;

import com.calmenex.dreamteam11app.Models.RestApi.NotificationModel;
import com.calmenex.dreamteam11app.Models.RestApi.OneSignalNotificationModel;
import com.calmenex.dreamteam11app.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Notification rows and native ad rows share one list, so items is typed Object and each entry's
 * class decides its row type.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context context;
    public ArrayList<Object> items = new ArrayList<>();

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
        // items is public and can be reassigned, so a null list shows as empty instead of
        // throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NotificationViewHolder) {
            final NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
            // The app's own notifications (NotificationListActivity) show title, text and time;
            // they carry no picture and no link to follow.
            if (items.get(position) instanceof NotificationModel) {
                NotificationModel appModel = (NotificationModel) items.get(position);
                viewHolder.titleView.setText(appModel.getTitle());
                viewHolder.timeView.setText(appModel.getCreatedOn("MMM dd, hh:mm a"));
                viewHolder.descriptionView.setText(Html.fromHtml(appModel.getDescription(), Html.FROM_HTML_MODE_LEGACY));
                return;
            }
            // Every other entry that is not a LinearLayout must be a OneSignalNotificationModel,
            // or this cast throws ClassCastException.
            OneSignalNotificationModel model = (OneSignalNotificationModel) items.get(position);

            viewHolder.titleView.setText(model.getHeadings());
            viewHolder.timeView.setText(model.getCompletedAt());
            viewHolder.descriptionView.setText(Html.fromHtml(model.getContents(), Html.FROM_HTML_MODE_LEGACY));
            // Picasso rejects an empty path, so a blank picture URL skips the load; a reused row
            // then drops the last load and shows the layout's logo again.
            if (!model.getBigPicture().isEmpty())
                Picasso.get().load(model.getBigPicture()).into(viewHolder.imageView, null);
            else {
                Picasso.get().cancelRequest(viewHolder.imageView);
                viewHolder.imageView.setImageResource(R.drawable.img_logo);
            }

            // The handler is set again on every bind, so a reused holder acts on the model now at
            // this position.
            BaseApplication.getClickHelper().setClickHandler(viewHolder.itemView, true, new ActionDispatcher(this, model));
        } else {
            // The cast only fails fast if the holder is of some other class.
            Objects.requireNonNull((AdViewHolder) holder);
            // The item is the ad view itself.
            ((AdViewHolder) holder).showAdView((View) items.get(position));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 1 is what getItemViewType returns for LinearLayout entries.
        if (viewType == 1) {
            View adview = ViewInflater.inflate(parent, R.layout.native_ad_layout, parent, false);
            return new AdViewHolder(adview);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_notification_item_layout, parent, false);
            return new NotificationViewHolder(view);
        }
    }

    /**
     * The list is copied, so later changes to resultsList are not seen here. A null resultsList
     * throws NullPointerException.
     */
    public NotificationAdapter(Context context, ArrayList<Object> resultsList) {
        this.context = context;
        items.addAll(resultsList);
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, timeView, descriptionView;
        public ImageView imageView;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.CustomNotificationView_tvTitle);
            timeView = itemView.findViewById(R.id.CustomNotificationView_tvDTime);
            imageView = itemView.findViewById(R.id.CustomNotificationView_ivImageResources);
            descriptionView = itemView.findViewById(R.id.CustomNotificationView_tvDescription);
        }
    }

}
