package app.prefs;

import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.Models.RestApi.VideoModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.prefs.AppPreferences;

/**
 * Gson type of the cached video list: HashModel entries of VideoModel.
 */
public class VideoListType {
    public final Type type = new TypeToken<ArrayList<HashModel<VideoModel>>>() {
    }.getType();

    public VideoListType(AppPreferences preferences) {
    }
}
