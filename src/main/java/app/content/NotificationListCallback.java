/*
 * Caches a successful notification-list fetch, then hands on the whole map. Each key/list pair
 * becomes a HashModel, and the list is saved as Gson JSON under "NotificationModelList" with an
 * update stamp taken from the preferences data. DeferredCallback then delivers the map on a later
 * Looper turn. A logout reply goes to onFailure, and an empty reply goes at once to onSuccess with
 * an empty map.
 */
package app.content;

import android.os.Handler;

import app.network.ApiRequestManager;
import app.ui.DateFormatter;
import app.prefs.AppPreferences;
import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.Models.RestApi.NotificationModel;
import app.callback.ResultCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationListCallback implements ApiRequestManager.DataListener<HashMap<String, ArrayList<NotificationModel>>> {
    public final ResultCallback listener;

    public NotificationListCallback (ContentRepository repository, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int code, HashMap<String, ArrayList<NotificationModel>> data)
    {
        HashMap<String, ArrayList<?>> modelsMap = (HashMap) data;
        ArrayList<HashModel> list = new ArrayList<>();
        for (String key : modelsMap.keySet()) {
            ArrayList<?> models = modelsMap.get(key);
            list.add(new HashModel(key, models));
        }
        AppPreferences appPrefs = ApplicationClass.getPrefs();
        String json = new Gson().toJson(list);
        AppPreferences.store.putString("NotificationModelList", json);
        // The stamp is the notification update time held in the preferences data, written in the
        // same text pattern as the category and FAQ stamps.
        AppPreferences.store.putString("NotificationModelListUpdatedOn", DateFormatter.formatDate(appPrefs.getData().getNotificationUpdatedOn(), "yyyy-MM-dd'T'HH:mm:ss"));
        // The listener gets the whole map once, on the next Looper turn (kind 12).
        new Handler().postDelayed(new DeferredCallback(listener,modelsMap,12), 0L);
    }

    @Override
    public void onLogout(int code) {
        listener.onFailure();
    }

    @Override
    public void onEmpty(int code) {
        // Unlike onSuccess, this reaches the listener synchronously and not through a Handler
        // post.
        listener.onSuccess(new HashMap<>());
    }
}
