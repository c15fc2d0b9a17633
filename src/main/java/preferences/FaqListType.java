package preferences;

import app.prefs.AppPreferences;

import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.Models.RestApi.AppFaqModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Gson type of the cached FAQ lists ("FAQList"): a list of key / AppFaqModel list pairs.
 */
public class FaqListType extends TypeToken<ArrayList<HashModel<AppFaqModel>>> {
    public final Type type;

    public FaqListType(AppPreferences prefs) {
        this.type = getType();
    }
}
