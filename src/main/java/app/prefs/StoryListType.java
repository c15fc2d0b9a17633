package app.prefs;

import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.Models.RestApi.StoryModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.prefs.AppPreferences;

/**
 * Gson type of the cached story list: HashModel entries of StoryModel.
 */
public class StoryListType {
    public final Type type = new TypeToken<ArrayList<HashModel<StoryModel>>>() {
    }.getType();

    public StoryListType(AppPreferences preferences) {
    }
}
