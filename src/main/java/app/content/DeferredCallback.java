/*
 * Runnable that gives a stored result to a ResultCallback when a Handler runs it, choosing by kind
 * what to pass. Kinds 1, 2, 7 and 13 pass only the list under the "all" key. Every other kind
 * passes the whole map, including unknown values, which fall to default. The category, FAQ and
 * notification callbacks in this package post it with zero delay.
 */
package app.content;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback.ResultCallback;

public final class DeferredCallback implements Runnable {
    public final int kind;
    public final ResultCallback listener;
    /**
     * The map is kept as handed in, not copied here, so changes made to it before run executes are
     * what the listener sees.
     */
    public final HashMap<String, ? extends ArrayList> data;

    public DeferredCallback(ResultCallback listener, HashMap<String, ? extends ArrayList> data, int kind) {
        this.listener = listener;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // If the map has no "all" key, data.get returns null, and the listener receives
                // that null.
                listener.onSuccess(data.get("all"));
                break;
            }
            case 2: {
                listener.onSuccess(data.get("all"));
                break;
            }
            case 3: {
                listener.onSuccess(data);
                break;
            }
            case 4: {
                listener.onSuccess(data);
                break;
            }
            case 5: {
                listener.onSuccess(data);
                break;
            }
            case 6: {
                listener.onSuccess(data);
                break;
            }
            case 7: {
                listener.onSuccess(data.get("all"));
                break;
            }
            case 8: {
                listener.onSuccess(data);
                break;
            }
            case 9: {
                listener.onSuccess(data);
                break;
            }
            case 10: {
                listener.onSuccess(data);
                break;
            }
            case 11: {
                listener.onSuccess(data);
                break;
            }
            case 12: {
                listener.onSuccess(data);
                break;
            }
            case 13: {
                listener.onSuccess(data.get("all"));
            }
            // This break still ends case 13, so that case does not fall into default.
            break;
            default:
                 {
                listener.onSuccess(data);
            }
        }
    }

}
