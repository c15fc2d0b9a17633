/*
 * Shows the predicted team lineup as an image loaded from a URL, or a no-data layout whose icon
 * follows the app's Hindi preference. The prediction is set through the constructor, with null
 * becoming an empty MatchPredictionModel, and is also stored in the arguments under
 * predictionModel. setUpViewsWithArgs may replace it from the Bundle it receives, looks up the
 * views, and then chooses between the image and the no-data layout.
 */
package app.match.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.BaseFragment;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.RestApi.MatchPredictionModel;
import com.calmenex.dreamteam11app.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Fragment to display match prediction team info.
 */

public class PredictionTeamFragment extends BaseFragment {

    public ImageView teamPositionImage, noDataIcon;
    public TextView teamPositionText;
    public LinearLayout noDataLayout, dataContainer;
    public MatchPredictionModel prediction;
    /**
     * Holds the Target passed to Picasso; replaced on each view setup that loads an image.
     */
    public Target imageTarget;

    /**
     * Used when the fragment is restored; the prediction comes back from the arguments.
     */
    public PredictionTeamFragment() {
        this.prediction = new MatchPredictionModel();
    }

    public PredictionTeamFragment(MatchPredictionModel prediction) {
        this.prediction = prediction;
        if (this.prediction == null) {
            this.prediction = new MatchPredictionModel();
        }
        // Kept in the arguments so a restored fragment shows the same prediction.
        Bundle args = new Bundle();
        args.putSerializable("predictionModel", this.prediction);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_prediction_details_team;
    }

    @Override
    public void setUpViews() {

    }

    @Override
    public void setUpViewsWithArgs(View view, Bundle savedInstanceState) {
        // Only a non-null value stored under predictionModel replaces the constructor's
        // prediction.
        if (savedInstanceState != null && savedInstanceState.getSerializable("predictionModel") != null) {
            prediction = (MatchPredictionModel) savedInstanceState.getSerializable("predictionModel");
        }
        teamPositionImage = view.findViewById(R.id.PredictionDetailsTeam_ivTeamPositionView);
        teamPositionText = view.findViewById(R.id.PredictionDetailsTeam_tvTeamPositionView);
        noDataIcon = view.findViewById(R.id.NoTeamDataFound_ivIcon);
        noDataLayout = view.findViewById(R.id.PredictionDetailsTeam_llNoDataFoundLayout);
        dataContainer = view.findViewById(R.id.PredictionDetailsTeam_llDataContainerView);

        // Sets the Hindi or English no-data icon on every setup, whichever layout ends up visible.
        if (ApplicationClass.getPrefs().isHindi()) {
            noDataIcon.setImageResource(R.drawable.ic_no_team_data_found_hn);
        }
        else {
            noDataIcon.setImageResource(R.drawable.ic_no_team_data_found_en);
        }

        // An empty URL, or NA in any case, counts as no image. getPredictionImageUrl must not
        // return null, since isEmpty is called on it first.
        if (!prediction.getPredictionImageUrl().isEmpty() && !prediction.getPredictionImageUrl().equalsIgnoreCase("NA")) {
            // The text shows while loading and is hidden after both failure and success. Only
            // success sets the image. Picasso holds its target weakly, so the field keeps it alive.
            Picasso.get().load(prediction.getPredictionImageUrl()).into(imageTarget = new Target() {
                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    teamPositionText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    teamPositionText.setVisibility(View.GONE);
                }

                @Override
                public void onBitmapLoaded(Bitmap source, Picasso.LoadedFrom from) {
                    teamPositionImage.setImageBitmap(source);
                    teamPositionText.setVisibility(View.GONE);
                }

            });
            // Shown at once, before the asynchronous load reports back, so the container stays
            // visible even if the load later fails.
            dataContainer.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
        else {
            // In the no-image path only the no-data layout is shown, and no load is started.
            dataContainer.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void handleClick(View v) {

    }
}
