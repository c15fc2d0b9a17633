/*
 * Picks, once at construction, where the language code comes from and forwards getLanguage to that
 * choice. A stored "PREFS_OS_LANGUAGE" value in the default preferences file selects the
 * preferences-backed source; otherwise the default source is used.
 */
package app.language;

import androidx.annotation.NonNull;

import java.util.Objects;

import app.prefs.SharedPrefsAccess;
import app.prefs.SharedPrefsStore;

public class LanguageProvider {
    public static LanguageProvider instance;
    public LanguageSource provider;

    public LanguageProvider(SharedPrefsAccess preferences) {
        // The static instance is replaced before the null check, so a null argument still leaves
        // instance pointing at this object when the constructor throws.
        instance = this;
        Objects.requireNonNull(preferences);
        if(SharedPrefsStore.getString(SharedPrefsStore.defaultFileName, "PREFS_OS_LANGUAGE", null) == null) {
            provider = new DefaultLanguageSource();
        } else {
            provider = new SharedPrefsLanguageProvider(preferences);
        }
    }

    @NonNull
    public String getLanguage() {
        return provider.getLanguage();
    }
}
