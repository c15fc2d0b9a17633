/*
 * Caches a news response and then hands it on. The map of category lists becomes a list of
 * HashModel key/list pairs, saved as Gson JSON in the shared preference store along with a
 * formatted update time. The original map is then delivered through DeferredCallback posted on a
 * Handler. An empty response delivers an empty map, and a logout reports failure.
 */
package app.content;

import android.os.Handler;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.Models.RestApi.NewsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.ui.DateFormatter;
import app.prefs.AppPreferences;
import app.callback.ResultCallback;
import app.network.ApiRequestManager;
import com.google.gson.Gson;

public class NewsCallback implements ApiRequestManager.DataListener<HashMap<String, ArrayList<NewsModel>>> {
    public final ResultCallback listener;

    public NewsCallback(ContentRepository contentRepository, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int tag, HashMap<String, ArrayList<NewsModel>> resp) {
        HashMap<String, ArrayList> news=(HashMap)resp;
        ArrayList<HashModel> list=new ArrayList<>();
        Iterator<String> it=news.keySet().iterator();
        while (it.hasNext()) {
            String key=it.next();
            list.add(new HashModel(key, news.get(key)));
        }
        AppPreferences prefs = ApplicationClass.getPrefs();
        String json =new Gson().toJson(list);
        // Both store writes finish before the Handler post, so the cached JSON and update time are
        // in place before DeferredCallback runs.
        AppPreferences.store.put("NewsList", json);
        AppPreferences.store.put("NewsUpdatedOn", DateFormatter.formatDate(
                prefs.getNewsInfo().getNewsUpdatedOn(),
                "yyyy-MM-dd'T'HH:mm:ss"));
        // new Handler() binds to the calling thread's Looper. The zero delay still queues the
        // delivery, so it runs only after onSuccess has returned.
        new Handler().postDelayed(new DeferredCallback(listener, news, 8),0);
    }

    @Override
    public void onEmpty(int tag) {
        listener.onSuccess(new HashMap<>());
    }

    @Override
    public void onLogout(int tag) {
        listener.onFailure();
    }
}
