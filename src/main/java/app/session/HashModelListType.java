package app.session;

import app.prefs.AppPreferences;

import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.Models.RestApi.NotificationModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Gson type of the cached notification lists ("NotificationModelList"): a list of key /
 * NotificationModel list pairs.
 */
public class HashModelListType extends TypeToken<ArrayList<HashModel<NotificationModel>>> {
    public final Type type;

    public HashModelListType(AppPreferences prefs) {
        this.type = getType();
    }
}
