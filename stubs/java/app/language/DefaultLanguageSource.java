// Stand-in for OneSignal internal type LanguageProviderDevice: the device's language.
package app.language;

import java.util.Locale;

public class DefaultLanguageSource implements LanguageSource {
    @Override
    public String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        return language.isEmpty() ? "en" : language;
    }
}
