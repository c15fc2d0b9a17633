/*
 * Narrows a map of named lists to the list the caller asked for before passing it on. Errors and
 * failures reach the wrapped callback unchanged.
 */
package app.content;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback.ResultCallback;

public class FilterCallback implements ResultCallback {
    public final String filter;
    public final ResultCallback listener;

    public FilterCallback(ContentRepository contentRepository, String flt, ResultCallback resultCallback) {
        filter = flt;
        listener = resultCallback;
    }

    @Override
    public void onSuccess(Object data) {
        HashMap<String, ArrayList> lists = (HashMap) data;
        // "All" matches in any letter case. The merged list follows the HashMap's iteration order,
        // and filter must be non-null.
        if (filter.equalsIgnoreCase("All")) {
            ArrayList merged = new ArrayList<>();
            for (ArrayList list : lists.values())
                merged.addAll(list);
            listener.onSuccess(merged);
        }
        else
            listener.onSuccess(lists.containsKey(filter) ?
                    (lists.get(filter) == null ? new ArrayList<>() : (ArrayList) lists.get(filter)) :
                    new ArrayList<>());
    }

    @Override
    public void onError(String msg, boolean retry) {
        listener.onError(msg, retry);
    }

    @Override
    public void onFailure() {
        listener.onFailure();
    }

}
