/*
 * Lists categories as tappable titles, with a marker on the selected one. Binding reads each
 * model's display name and selected flag. Each tap goes to an ItemClickHandler that changes those
 * flags in this same list and redraws it, so the list is state shared between binding and click
 * handling.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.dreamteam11app.Models.RestApi.CategoryMasterModel;
import com.calmenex.dreamteam11app.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public CategorySelectListener listener;
    public ArrayList<CategoryMasterModel> categories;

    public CategoryAdapter(Context context, ArrayList<CategoryMasterModel> categories, CategorySelectListener listener) {
        this.context = context;
        this.listener = listener;
        // Keeps the caller's list itself rather than a copy, so selection flags changed here are
        // seen by the caller, and the reverse.
        this.categories = categories;
    }

    /**
     * Has no members. ItemClickHandler casts the stored listener to MultiTask to route a
     * selection.
     */
    public interface CategorySelectListener {
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

        // For example, a display name of "one_day" shows as "ONE DAY". toUpperCase uses the
        // default locale.
        categoryViewHolder.titleView.setText(categories.get(position).getCatDisplayName()
                .toUpperCase().replace("_", " "));
        categoryViewHolder.titleView.setTextColor(context.getResources()
                .getColor(R.color.colorPrimary));
        categoryViewHolder.selectedView.setVisibility(categories.get(position).isSelected()
                ? View.VISIBLE : View.GONE);
        // A new handler is built on each bind and carries the bound position. Because a selection
        // calls notifyDataSetChanged, every row is bound again and gets a handler with its current
        // position.
        categoryViewHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_match_type_item_layout, parent, false);
        return new CategoryViewHolder(view);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public View selectedView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.CustomMatchType_tvTitle);
            this.selectedView = itemView.findViewById(R.id.CustomMatchType_ivView);
        }
    }
}
