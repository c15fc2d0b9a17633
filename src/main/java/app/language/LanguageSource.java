/*
 * Single-method contract for any object that can report the current language code as a non-null
 * string.
 */
package app.language;

import androidx.annotation.NonNull;

public interface LanguageSource {
    @NonNull
    public String getLanguage();
}
