package preferences;

import app.prefs.AppPreferences;

import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.Models.RestApi.TipsModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Gson type of the cached tips lists ("TipsList"): a list of key / TipsModel list pairs.
 */
public class TipsListType extends TypeToken<ArrayList<HashModel<TipsModel>>> {
    public final Type type;

    public TipsListType(AppPreferences prefs) {
        this.type = getType();
    }
}
