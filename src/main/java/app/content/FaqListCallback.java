/*
 * Caches a successful FAQ fetch and reports it. Each key/list pair is wrapped as a HashModel, and
 * the list is saved as Gson JSON under "FAQList" with an update stamp taken from the preferences
 * data. Then the "all" list goes to the listener. A logout reply goes to onFailure, and an empty
 * reply goes to onSuccess with an empty list.
 */
package app.content;

import android.os.Handler;

import app.network.ApiRequestManager;
import app.ui.DateFormatter;
import app.prefs.AppPreferences;
import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.Models.RestApi.AppFaqModel;
import app.callback.ResultCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class FaqListCallback implements ApiRequestManager.DataListener<HashMap<String, ArrayList<AppFaqModel>>> {
    public final ResultCallback listener;

    public FaqListCallback (ContentRepository repository, ResultCallback resultCallback) {
        this.listener = resultCallback;
    }

    @Override
    public void onSuccess(int code, HashMap<String, ArrayList<AppFaqModel>> data)
    {
        HashMap<String, ArrayList<?>> modelsMap = (HashMap) data;
        ArrayList<HashModel> list = new ArrayList<>();
        for (String key : modelsMap.keySet()) {
            ArrayList<?> models = modelsMap.get(key);
            list.add(new HashModel(key, models));
        }
        AppPreferences appPrefs = ApplicationClass.getPrefs();
        String json = new Gson().toJson(list);
        AppPreferences.store.putString("FAQList", json);
        AppPreferences.store.putString("FAQUpdatedOn", DateFormatter.formatDate(appPrefs.getData().getFaqUpdatedOn(), "yyyy-MM-dd'T'HH:mm:ss"));
        // This is null when the reply has no "all" key, and it is passed on as is.
        ArrayList<?> resultList = modelsMap.get("all");
        listener.onSuccess(resultList);
        // The listener is called twice on success: once directly with the "all" list, and again on
        // the next Looper turn through kind 13, which passes the same "all" list.
        new Handler().postDelayed(new DeferredCallback(listener, modelsMap,13), 0L);
    }

    @Override
    public void onLogout(int code) {
        listener.onFailure();
    }

    @Override
    public void onEmpty(int code) {
        listener.onSuccess(new ArrayList<>());
    }
}
