// Stand-in for Firebase Cloud Messaging internal type SharedPreferencesQueue: a queue of strings saved in preferences.
package app.messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public class SharedPreferencesQueue {
    public SharedPreferences preferences;
    public String key;
    public String separator;
    public final ArrayDeque<String> queue = new ArrayDeque<>();
}
