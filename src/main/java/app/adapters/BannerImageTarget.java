/*
 * Receives the result of a Picasso banner load. On success it puts the bitmap into bannerHolder's
 * image, shows that image and hides the shimmer. On failure it only stops placeholderHolder's
 * shimmer, which stays visible. MatchListAdapter passes the same holder as both arguments.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class BannerImageTarget implements Target {
    public final MatchListAdapter.BannerViewHolder placeholderHolder;
    public final MatchListAdapter.BannerViewHolder bannerHolder;

    public BannerImageTarget(MatchListAdapter.BannerViewHolder placeholderHolder,
                             MatchListAdapter.BannerViewHolder bannerHolder) {
        this.placeholderHolder = placeholderHolder;
        this.bannerHolder = bannerHolder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        bannerHolder.imageView.setImageBitmap(bitmap);
        bannerHolder.imageView.setVisibility(View.VISIBLE);
        bannerHolder.shimmerView.setVisibility(View.GONE);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        placeholderHolder.shimmerView.stopShimmer();
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) { }
}
