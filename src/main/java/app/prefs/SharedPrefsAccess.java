package app.prefs;

/**
 * Handle on the push SDK's preferences, passed to the language providers.
 */
public interface SharedPrefsAccess {
}
