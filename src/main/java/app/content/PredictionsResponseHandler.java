/*
 * Caches a successful predictions response in preferences, then passes the map to the callback.
 * The map is stored as JSON of HashModel entries under PredictionList, with the configured update
 * time under PredictionUpdatedOn. An empty response gives the callback an empty map, and logout
 * calls onFailure.
 */
package app.content;

import android.os.Handler;

import app.network.ApiRequestManager;
import app.ui.DateFormatter;
import app.callback.ResultCallback;
import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.Models.RestApi.MatchPredictionModel;
import app.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class is used to store predictions to the preferences cache and notify the callback
 */
public class PredictionsResponseHandler implements ApiRequestManager.DataListener<HashMap<String, ArrayList<MatchPredictionModel>>> {

    public final ResultCallback callback;

    @Override
    public void onSuccess(int from, HashMap<String, ArrayList<MatchPredictionModel>> predictions) {
        // Each map entry becomes one HashModel, so Gson writes a list of key/value pairs; their
        // order follows the HashMap and is not fixed.
        ArrayList<HashModel> hashModelArrayList = new ArrayList<>();
        for (String key : predictions.keySet()) {
            hashModelArrayList.add(new HashModel(key, predictions.get(key)));
        }

        AppPreferences prefs = ApplicationClass.getPrefs();
        String hashJson = new com.google.gson.Gson().toJson(hashModelArrayList);
        AppPreferences.store.putString("PredictionList", hashJson);

        // The update time comes from the stored config, not from the response, and is written as a
        // local timestamp without a zone.
        String updatedOn = DateFormatter.formatDate(prefs.getConfig().getPredictionUpdatedOn(), "yyyy-MM-dd'T'HH:mm:ss");
        AppPreferences.store.putString("PredictionUpdatedOn", updatedOn);

        callback.onSuccess(predictions);
        // new Handler() binds to the calling thread's Looper. Even with a zero delay,
        // DeferredCallback runs on a later pass of that loop, after onSuccess returns.
        Handler handler = new Handler();
        handler.postDelayed(new DeferredCallback(callback, predictions, 14), 0);
    }

    @Override
    public void onEmpty(int from) {
        callback.onSuccess(new HashMap<String, ArrayList<MatchPredictionModel>>());
    }

    @Override
    public void onLogout(int from) {
        // Logout is reported as a failure without a message, not as an error.
        callback.onFailure();
    }

    public PredictionsResponseHandler(ContentRepository repository, ResultCallback callback) {
        this.callback = callback;
    }
}
