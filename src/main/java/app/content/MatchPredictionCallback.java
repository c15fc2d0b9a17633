/*
 * Splits a map of predictions, keyed by category, into upcoming and completed lists and hands both
 * to the view's showPredictions. The view must be a dashboard.PredictionListView whose fragment
 * context is a DashboardActivity. onError and onFailure use that activity to hide progress, and
 * onError also shows the message. The category given at construction decides whether every list in
 * the map is merged or only one is read.
 */
package app.content;

import app.callback.ResultCallback;
import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Models.RestApi.MatchPredictionModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class MatchPredictionCallback implements ResultCallback {

    public final String category;
    public final contract.ViewContract view;

    @Override
    public void onError(String msg, boolean finish) {
        ((DashboardActivity) ((dashboard.PredictionListView) view).fragment.context).hideProgress();
        ((dashboard.PredictionListView) view).fragment.showMessageWithFlag(msg, finish);
    }

    @Override
    public void onFailure() {
        ((DashboardActivity) ((dashboard.PredictionListView) view).fragment.context).hideProgress();
    }

    @Override
    public void onSuccess(Object object) {
        HashMap<String, ArrayList<MatchPredictionModel>> predictions = (HashMap<String, ArrayList<MatchPredictionModel>>) object;
        // The comparison ignores case, so "all" or "ALL" also merge every category.
        if (category.equalsIgnoreCase("All")) {
            ArrayList<MatchPredictionModel> allPredictionModelArrayList = new ArrayList<>();
            for (ArrayList<MatchPredictionModel> predictionModelArrayList : predictions.values()) {
                allPredictionModelArrayList.addAll(predictionModelArrayList);
            }
            ArrayList<MatchPredictionModel> upcomingPredictions = new ArrayList<>();
            ArrayList<MatchPredictionModel> completedPredictions = new ArrayList<>();
            for (MatchPredictionModel matchPredictionModel : allPredictionModelArrayList) {
                // A prediction counts as upcoming only if its match date is strictly after now; a
                // date equal to or before the current moment goes to completed. A new Date is made
                // for each item, so "now" moves slightly during the loop.
                if (matchPredictionModel.getMatchDateModel().after(new Date())) {
                    upcomingPredictions.add(matchPredictionModel);
                } else {
                    completedPredictions.add(matchPredictionModel);
                }
            }
            ((dashboard.PredictionListView) view).showPredictions(upcomingPredictions, completedPredictions);
        } else {
            // A missing key and a null list both give an empty list, so the view still receives
            // two empty lists rather than nothing.
            ArrayList<MatchPredictionModel> predictionModelArrayList = predictions.containsKey(category) ? predictions.get(category) == null ? new ArrayList<>() : predictions.get(category) : new ArrayList<>();
            ArrayList<MatchPredictionModel> upcomingPredictions = new ArrayList<>();
            ArrayList<MatchPredictionModel> completedPredictions = new ArrayList<>();
            for (MatchPredictionModel matchPredictionModel : predictionModelArrayList) {
                if (matchPredictionModel.getMatchDateModel().after(new Date())) {
                    upcomingPredictions.add(matchPredictionModel);
                } else {
                    completedPredictions.add(matchPredictionModel);
                }
            }
            ((dashboard.PredictionListView) view).showPredictions(upcomingPredictions, completedPredictions);
        }
    }

    /**
     * The repository is not kept.
     */
    public MatchPredictionCallback(ContentRepository repository, String category, contract.ViewContract view) {
        this.category = category;
        this.view = view;
    }
}
