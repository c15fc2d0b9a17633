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
        SharedPrefsAccess preferences = this.preferences;
        Objects.requireNonNull(preferences);
        String fileName = SharedPrefsStore.defaultFileName;
        Objects.requireNonNull(preferences);
        // The held preferences are only null-checked. The value comes from the default prefs file
        // and falls back to "en" when the key is absent.
        return SharedPrefsStore.getString(fileName, "PREFS_OS_LANGUAGE", "en");
    }
}
