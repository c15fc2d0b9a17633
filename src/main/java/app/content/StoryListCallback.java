/*
 * Caches a story response in AppPreferences, then hands the same map to the ResultCallback. The
 * map is stored as JSON of key-and-list HashModel pairs under StoryList, and a formatted update
 * time is stored under StoryUpdatedOn. The result is then delivered later through a Handler post.
 * An empty response gives an empty map, and logout gives onFailure.
 */
package app.content;

import android.os.Handler;

import app.callback.ResultCallback;
import com.google.gson.Gson;
import app.network.ApiRequestManager;
import app.prefs.AppPreferences;
import app.ui.DateFormatter;
import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.Models.RestApi.StoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public class StoryListCallback implements ApiRequestManager.DataListener<HashMap<String, ArrayList<StoryModel>>> {
    public final ResultCallback callback;

    public StoryListCallback(ContentRepository repository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int requestId, HashMap<String, ArrayList<StoryModel>> data) {
        final HashMap result = (HashMap) data;
        // Gson writes the map as a list of HashModel pairs, one per key, so a reader must rebuild
        // the map from those pairs.
        ArrayList<HashModel> list = new ArrayList<>();
        for (String key : (Set<String>) result.keySet()) {
            list.add(new HashModel(key, (ArrayList) result.get(key)));
        }
        AppPreferences prefs = ApplicationClass.getPrefs();
        Objects.requireNonNull(prefs);
        String storyListJson = new Gson().toJson(list);
        AppPreferences.store.put("StoryList", storyListJson);
        // The stored value is the settings' story update time, formatted as year-month-day, a
        // literal T, then hours, minutes and seconds.
        String updatedOn = DateFormatter.formatDate(prefs.getSettings().getStoryUpdatedOn(), "yyyy-MM-dd'T'HH:mm:ss");
        AppPreferences.store.put("StoryUpdatedOn", updatedOn);
        final Handler handler = new Handler();
        Runnable r = new DeferredCallback(callback, result, 9);
        handler.postDelayed(r, 0);
    }

    @Override
    public void onEmpty(int requestId) {
        callback.onSuccess(new HashMap<String, HashModel>());
    }

    @Override
    public void onLogout(int requestId) {
        callback.onFailure();
    }
}
