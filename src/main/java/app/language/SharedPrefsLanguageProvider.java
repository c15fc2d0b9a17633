/*
 * Reads the language code from the "PREFS_OS_LANGUAGE" entry of the default preferences file,
 * falling back to "en" when the entry is absent.
 */
package app.language;

import androidx.annotation.NonNull;

import java.util.Objects;

import app.prefs.SharedPrefsAccess;
import app.prefs.SharedPrefsStore;

public class SharedPrefsLanguageProvider implements LanguageSource {
    public final SharedPrefsAccess preferences;

    public SharedPrefsLanguageProvider(SharedPrefsAccess preferences) {
        this.preferences = preferences;
    }

    @Override
    @NonNull
    public String getLanguage() {
        // The held preferences object is only checked for null; the value itself is read through
        // the static store.
        Objects.requireNonNull(preferences);
        return SharedPrefsStore.getString(SharedPrefsStore.defaultFileName, "PREFS_OS_LANGUAGE", "en");
    }
}
