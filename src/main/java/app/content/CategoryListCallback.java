/*
 * Caches a successful category fetch, then hands it on. Each key/list pair of the reply map is
 * wrapped as a HashModel, and the list is saved as Gson JSON under "CatList" along with an update
 * stamp. DeferredCallback then delivers the whole map on a later Looper turn. A logout reply goes
 * to onFailure, and an empty reply goes to onSuccess at once with an empty map.
 */
package app.content;

import android.os.Handler;

import app.network.ApiRequestManager;
import app.ui.DateFormatter;
import app.prefs.AppPreferences;
import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.Models.RestApi.CategoryMasterModel;
import app.callback.ResultCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryListCallback implements ApiRequestManager.DataListener<HashMap<String, ArrayList<CategoryMasterModel>>> {
    public final ResultCallback listener;

    public CategoryListCallback (ContentRepository repository, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int code, HashMap<String, ArrayList<CategoryMasterModel>> data) {
        // The raw cast drops the element type, so HashModel can wrap each list whatever its
        // contents.
        HashMap<String, ArrayList<?>> resultMap = (HashMap) data;
        ArrayList<HashModel> list = new ArrayList<>();
        for (String key : resultMap.keySet()) {
            list.add(new HashModel(key, resultMap.get(key)));
        }
        AppPreferences appPrefs = ApplicationClass.getPrefs();
        String json = new Gson().toJson(list);
        AppPreferences.store.putString("CatList", json);

        // The stamp comes from the category update time kept in the preferences data, not from the
        // current clock.
        AppPreferences.store.putString("CatListUpdatedOn", DateFormatter.formatDate(appPrefs.getData().getCategoryUpdatedOn(), "yyyy-MM-dd'T'HH:mm:ss"));

        // A zero delay still posts to the Looper, so the listener runs only after this method
        // returns. Kind 10 passes the whole map. new Handler() binds to the calling thread's
        // Looper, so this must run on a thread that has one.
        new Handler().postDelayed(new DeferredCallback(listener,resultMap,10), 0L );
    }

    @Override
    public void onLogout(int code) {
        listener.onFailure();
    }

    @Override
    public void onEmpty(int code) {
        listener.onSuccess(new HashMap<>());
    }
}
