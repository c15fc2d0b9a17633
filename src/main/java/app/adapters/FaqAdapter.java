/*
 * Shows a list that mixes FAQ entries with ready-made native ad views, telling them apart by type:
 * a LinearLayout item is an ad, and anything else is cast to AppFaqModel. FAQ rows expand and
 * collapse through FaqClickListener, which edits the open flags in this adapter's items list and
 * rebinds every row.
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

import com.calmenex.dreamteam11app.Models.RestApi.AppFaqModel;
import com.calmenex.dreamteam11app.R;

import java.util.ArrayList;

public class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Mixed list of AppFaqModel entries and LinearLayout ad views, copied from the list given to
     * the constructor.
     */
    public ArrayList<Object> items = new ArrayList<>();

    public FaqAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items.addAll(items);
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a LinearLayout becomes view type 0 and is later cast to
        // AppFaqModel, so the list may hold only these two kinds.
        if (items.get(position) instanceof LinearLayout)
            return 1; // Ad Element
        else
            return 0; // FAQ Item
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            // Ad rows are inflated with the parent's context, FAQ rows with the adapter's context.
            View view = ViewInflater.inflate(parent, R.layout.native_ad_layout, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_faq_item_layout, parent, false);
            return new FaqViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof FaqViewHolder) {
            final FaqViewHolder viewHolder = (FaqViewHolder) holder;
            final AppFaqModel model = (AppFaqModel) items.get(position);
            viewHolder.title.setText(model.getFaqTitle());
            viewHolder.description.setText(model.getFaqDescription());
            // The description shows only while the entry is open. The icon shows the open drawable
            // while the entry is closed, so it offers the next action.
            viewHolder.description.setVisibility(model.getIsOpen() ? View.VISIBLE : View.GONE);
            viewHolder.icon.setImageResource(!model.getIsOpen() ? R.drawable.ic_faq_open : R.drawable.ic_faq_close);

            // A new listener is created on every bind so that it carries this row's current
            // position and model.
            viewHolder.itemView.setOnClickListener(new FaqClickListener(this, position, model));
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

    public class FaqViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public TextView description;

        public FaqViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.CustomFAQItem_tvTitle);
            icon = itemView.findViewById(R.id.CustomFAQItem_ivOpenIcon);
            description = itemView.findViewById(R.id.CustomFAQItem_tvDescription);
        }
    }
}
