/*
 * Picks, out of a success result that maps category names to lists, the list for one category
 * before passing it on. The name All, in any letter case, merges every list, while any other name
 * yields its own list or an empty one. Errors and failures pass through unchanged.
 */
package app.content;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import app.callback.ResultCallback;

public class CategoryFilterCallback implements ResultCallback {

    public final String category;
    public final ResultCallback callback;

    public CategoryFilterCallback(ContentRepository contentRepository, String category, ResultCallback callback) {
        this.category = category;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        final HashMap map = (HashMap) result;
        // Example: with the map {A:[a1], B:[b1,b2]} and category "all", the result holds a1, b1
        // and b2 in the map's iteration order, which a HashMap leaves unspecified.
        if (category.equalsIgnoreCase("All")) {
            ArrayList catList = new ArrayList<>();
            // A null list adds nothing, as below.
            for (ArrayList list : (Collection<ArrayList>) map.values()) {
                catList.addAll(list == null ? new ArrayList<>() : list);
            }
            callback.onSuccess(catList);
        } else {
            ArrayList catList;
            if (map.containsKey(category)) {
                catList = map.get(category) == null ? new ArrayList<>() : (ArrayList) map.get(category);
            } else {
                catList = new ArrayList<>();
            }
            callback.onSuccess(catList);
        }
    }

    @Override
    public void onError(String message, boolean showRetry) {
        callback.onError(message, showRetry);
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
