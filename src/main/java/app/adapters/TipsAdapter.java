/*
 * Shows tips mixed with native ad views, reusing the FAQ item layout and its view ids for tip
 * rows. A LinearLayout item is an ad; any other item is cast to TipsModel. Tips expand and
 * collapse like an accordion: a click closes every other tip, flips the clicked one and rebinds
 * the list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdViewHolder;

import com.calmenex.dreamteam11app.Models.RestApi.TipsModel;
import com.calmenex.dreamteam11app.R;

import java.util.ArrayList;

public class TipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Own copy of the given items, mixing TipsModel entries and LinearLayout ad views.
     */
    public ArrayList<Object> items = new ArrayList<>();

    public TipsAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items.addAll(items);
    }

    @Override
    public int getItemViewType(int position) {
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
            // Tip rows inflate the FAQ item layout, which is why TipViewHolder looks up
            // CustomFAQItem ids.
            View view = LayoutInflater.from(context).inflate(R.layout.custom_faq_item_layout, parent, false);
            return new TipViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof TipViewHolder) {
            final TipViewHolder viewHolder = (TipViewHolder) holder;
            final TipsModel model = (TipsModel) items.get(position);
            viewHolder.title.setText(model.getTipTitle());
            viewHolder.description.setText(model.getTipDescription());
            // The description is visible only while the tip is open, and the icon shows the open
            // drawable while the tip is closed.
            viewHolder.description.setVisibility(model.getIsOpen() ? View.VISIBLE : View.GONE);
            viewHolder.icon.setImageResource(!model.getIsOpen() ? R.drawable.ic_faq_open : R.drawable.ic_faq_close);

            // The anonymous listener captures this bind's position and model, and each bind
            // replaces it with a new one.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes every other TipsModel and skips ad views. With tip 1 open, a click on
                    // tip 4 closes tip 1 and opens tip 4; a second click on tip 4 closes it as
                    // well.
                    for (int i = 0; i < items.size(); i++) {
                        if (i != position) {
                            if (items.get(i) instanceof TipsModel) {
                                ((TipsModel) items.get(i)).setIsOpen(false);
                            }
                        }
                    }
                    ((TipsModel) items.get(position)).setIsOpen(!model.getIsOpen());
                    // Rebinds all rows, because tips other than the clicked one may have closed.
                    notifyDataSetChanged();
                }
            });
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

    public class TipViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public TextView description;

        public TipViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.CustomFAQItem_tvTitle);
            icon = itemView.findViewById(R.id.CustomFAQItem_ivOpenIcon);
            description = itemView.findViewById(R.id.CustomFAQItem_tvDescription);
        }
    }
}
