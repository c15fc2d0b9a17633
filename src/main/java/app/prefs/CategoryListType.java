package app.prefs;

import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.Models.RestApi.CategoryMasterModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.prefs.AppPreferences;

/**
 * Gson type of the cached category list: HashModel entries of CategoryMasterModel.
 */
public class CategoryListType {
    public final Type type = new TypeToken<ArrayList<HashModel<CategoryMasterModel>>>() {
    }.getType();

    public CategoryListType(AppPreferences preferences) {
    }
}
