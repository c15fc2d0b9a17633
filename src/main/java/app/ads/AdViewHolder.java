package app.ads;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for an ad row in a RecyclerView. It holds no state beyond the item view.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {

    public AdViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    // The ad view leaves the row that showed it last and takes the place of what this row holds.
    public void showAdView(View adView) {
        if (adView.getParent() != null)
            ((ViewGroup) adView.getParent()).removeView(adView);
        ((ViewGroup) itemView).removeAllViews();
        ((ViewGroup) itemView).addView(adView);
    }
}
