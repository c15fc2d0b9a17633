/*
 * Shows one match prediction's title and HTML preview text, and switches to a no-data layout when
 * the rendered preview reads NA. The prediction comes from the constructor, with null replaced by
 * an empty MatchPredictionModel, and is stored in the arguments under predictionModel.
 * setUpViewsWithArgs can replace it from the Bundle it receives before filling the views.
 */
package app.match.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.BaseFragment;

import com.calmenex.dreamteam11app.Models.RestApi.MatchPredictionModel;
import com.calmenex.dreamteam11app.R;

/**
 * Fragment to display match prediction preview.
 */

public class PredictionPreviewFragment extends BaseFragment {

    //    Model
    public MatchPredictionModel prediction;

    public TextView matchTitleText, previewText;
    public LinearLayout noDataLayout, dataLayout;

    /**
     * Used when the fragment is restored; the prediction comes back from the arguments.
     */
    public PredictionPreviewFragment() {
        this.prediction = new MatchPredictionModel();
    }

    public PredictionPreviewFragment(MatchPredictionModel prediction) {
        this.prediction = prediction == null ? new MatchPredictionModel() : prediction;
        // Kept in the arguments so a restored fragment shows the same prediction.
        Bundle args = new Bundle();
        args.putSerializable("predictionModel", this.prediction);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_prediction_details_preview;
    }

    @Override
    public void setUpViews() {

    }

    @Override
    public void setUpViewsWithArgs(View view, Bundle savedInstanceState) {
        // Only a non-null value under predictionModel replaces the field; otherwise the
        // constructor's model stays.
        if (savedInstanceState != null && savedInstanceState.getSerializable("predictionModel") != null) {
            prediction = (MatchPredictionModel) savedInstanceState.getSerializable("predictionModel");
        }
        matchTitleText = view.findViewById(R.id.PredictionDetailsPreview_tvMatchTitle);
        previewText = view.findViewById(R.id.PredictionDetailsPreview_tvMatchPreviewText);
        noDataLayout = view.findViewById(R.id.PredictionDetailsPreview_llNoDataFound);
        dataLayout = view.findViewById(R.id.PredictionDetailsPreview_llDataFoundLayout);

        matchTitleText.setText(prediction.getMatchTitle());
        // FROM_HTML_MODE_LEGACY separates block-level elements with blank lines in the rendered
        // text.
        previewText.setText(Html.fromHtml(prediction.getPreviewText(), Html.FROM_HTML_MODE_LEGACY));


        // Compares the rendered text and ignores case, so "na" and "<b>NA</b>" both switch to the
        // no-data layout; any other text leaves the layouts as inflated.
        if (previewText.getText().toString().equalsIgnoreCase("NA")) {
            previewText.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void handleClick(View v) {

    }
}
