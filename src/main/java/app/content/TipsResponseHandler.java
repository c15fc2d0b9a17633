/*
 * Stores a successful tips response in preferences and notifies the callback through a handler
 * post. Entries are written as Gson JSON of HashModel pairs under TipsList, with the config's tips
 * update time under TipsUpdatedOn. Empty and logout responses call the callback directly.
 */
package app.content;

import android.os.Handler;

import app.network.ApiRequestManager;
import app.ui.DateFormatter;
import app.callback.ResultCallback;
import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.Models.RestApi.TipsModel;
import app.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;

public class TipsResponseHandler implements ApiRequestManager.DataListener<HashMap<String, ArrayList<TipsModel>>> {

    public final ResultCallback callback;

    @Override
    public void onSuccess(int from, HashMap<String, ArrayList<TipsModel>> object) {
        // The raw cast drops the element type; the same map object is used for caching and for the
        // deferred callback.
        HashMap<String, ArrayList> tips = (HashMap) object;

        ArrayList<HashModel> hashModelArrayList = new ArrayList<>();
        for (String key : tips.keySet()) {
            hashModelArrayList.add(new HashModel(key, tips.get(key)));
        }

        AppPreferences prefs = ApplicationClass.getPrefs();
        String hashJson = new com.google.gson.Gson().toJson(hashModelArrayList);
        AppPreferences.store.putString("TipsList", hashJson);

        String updatedOn = DateFormatter.formatDate(prefs.getConfig().getTipsUpdatedOn(), "yyyy-MM-dd'T'HH:mm:ss");
        AppPreferences.store.putString("TipsUpdatedOn", updatedOn);

        Handler handler = new Handler();
        // The callback is not called here directly. It runs only when the posted DeferredCallback
        // runs on the calling thread's Looper, after this method returns.
        handler.postDelayed(new DeferredCallback(callback, tips, 7), 0);
    }

    @Override
    public void onEmpty(int from) {
        callback.onSuccess(new ArrayList<>());
    }

    @Override
    public void onLogout(int from) {
        callback.onFailure();
    }

    public TipsResponseHandler(ContentRepository repository, ResultCallback callback) {
        this.callback = callback;
    }
}
