package app.ads;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for an ad row in a RecyclerView. It holds no state beyond the item view.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {

    public AdViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
