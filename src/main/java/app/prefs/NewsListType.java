package app.prefs;

import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.Models.RestApi.NewsModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.prefs.AppPreferences;

/**
 * Gson type of the cached news list: HashModel entries of NewsModel.
 */
public class NewsListType {
    public final Type type = new TypeToken<ArrayList<HashModel<NewsModel>>>() {
    }.getType();

    public NewsListType(AppPreferences preferences) {
    }
}
