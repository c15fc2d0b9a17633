/*
 * ResultCallback wrapper that narrows a map of lists keyed by team name before passing it to the
 * delegate. The name "All", in any letter case, flattens every list into one. A key that is
 * present selects its own list, and a missing key yields an empty list. Errors and failures pass
 * through unchanged.
 */
package app.content;

import app.callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class TeamFilterListener implements ResultCallback {
    public final String teamName;
    public final ResultCallback delegate;

    public TeamFilterListener (ContentRepository repository, String teamName, ResultCallback callback) {
        this.teamName = teamName;
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object data) {
        // onSuccess expects a HashMap; any other type throws ClassCastException at this cast.
        HashMap<String, ArrayList<?>> map = (HashMap<String, ArrayList<?>>) data;
        if (teamName.equalsIgnoreCase("All")) {
            ArrayList<Object> list = new ArrayList<>();
            for (ArrayList<?> items : map.values()) {
                list.addAll(items);
            }
            delegate.onSuccess(list);
        } else {
            if (map.containsKey(teamName)) {
                // A key that maps to null also yields an empty list.
                ArrayList<?> items = (map.get(teamName) != null) ? map.get(teamName) : new ArrayList<>();
                delegate.onSuccess(items);
            } else {
                delegate.onSuccess(new ArrayList<>());
            }
        }
    }

    @Override
    public void onError(String message, boolean isError)
    {
        delegate.onError(message, isError);
    }

    @Override
    public void onFailure() {
        delegate.onFailure();
    }

}
