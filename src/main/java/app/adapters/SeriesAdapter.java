/*
 * Lists series with native ad views mixed in among them. Entries are typed by class: LinearLayout
 * entries become ad rows handed to an AdViewHolder, and EntitySeriesModel entries become rows
 * showing the series name and a line that joins the match count with the date range. Each series
 * row gets a click listener built from the adapter and the model.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdViewHolder;
import app.text.DateRangeFormatter;

import com.calmenex.dreamteam11app.Models.EntitySports.EntitySeriesModel;
import com.calmenex.dreamteam11app.R;

import java.util.ArrayList;
import java.util.Objects;

public class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context context;
    public ArrayList<Object> items = new ArrayList<>();
    public OnSeriesClickListener listener;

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
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SeriesViewHolder) {
            final SeriesViewHolder viewHolder = (SeriesViewHolder) holder;
            EntitySeriesModel model = (EntitySeriesModel) items.get(position);

            viewHolder.nameView.setText(model.getName());

            // The start date omits the year and the end date includes it, with " - " passed to the
            // formatter as the separator between the two.
            String period = DateRangeFormatter.format(
                    model.getStartDateTime("dd MMM"),
                    " - ",
                    model.getEndDateTime("dd MMM yyyy")
            );
            String totalMatches = model.getTotalMatches();
            // The line reads the total-match value, a bullet and the period; for example "12" and
            // a period P give "12 • P".
            viewHolder.periodView.setText(totalMatches + " • " + period);
            // Replaced on every bind, so a reused row's click acts on the series now shown.
            viewHolder.itemView.setOnClickListener(new DashboardClickListener(this, model));
        } else {
            // Holders that are not SeriesViewHolder are cast to AdViewHolder, which throws
            // ClassCastException for any other class.
            Objects.requireNonNull((AdViewHolder) holder);
            // The item is the ad view itself.
            ((AdViewHolder) holder).showAdView((View) items.get(position));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            View adview = ViewInflater.inflate(parent, R.layout.native_ad_layout, parent, false);
            return new AdViewHolder(adview);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_series_item_layout, parent, false);
            return new SeriesViewHolder(view);
        }
    }

    public SeriesAdapter(Context context, ArrayList<Object> resultsList, OnSeriesClickListener listener) {
        this.context = context;
        this.listener = listener;
        items.addAll(resultsList);
    }

    public interface OnSeriesClickListener {

    }

    public class SeriesViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, periodView;

        public SeriesViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.CustomSeries_tvSeriesTitle);
            periodView = itemView.findViewById(R.id.CustomSeries_tvSeriesPeriod);
        }
    }

}
