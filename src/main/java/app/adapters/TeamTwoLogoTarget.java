/*
 * Takes one logo download and writes the bitmap into both team2Logo and team2LogoBg of the stored
 * holder, then makes team2Logo visible. The constructor keeps only its second argument. A failed
 * or preparing load changes nothing, so the views keep their earlier image.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class TeamTwoLogoTarget implements Target {
    public final MatchAdapter.MatchViewHolder holder;
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        holder.team2Logo.setImageBitmap(bitmap);
        holder.team2LogoBg.setImageBitmap(bitmap); // Set the image in team2LogoBg
        holder.team2Logo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    public TeamTwoLogoTarget(MatchAdapter.MatchViewHolder holder, MatchAdapter.MatchViewHolder matchViewHolder){
        this.holder = matchViewHolder;

    }
}
