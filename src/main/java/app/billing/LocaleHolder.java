package app.billing;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.core.BaseApplication;

/**
 * Keeps the app's chosen locale. Setting it makes it the default locale and applies it to the
 * application's resources; each screen's context is then built with it
 * (LocaleChangerAppCompatDelegate).
 */
public class LocaleHolder {
    public static Locale locale;

    public static void setLocale(Locale newLocale) {
        locale = newLocale;
        Locale.setDefault(newLocale);
        if (BaseApplication.instance != null) {
            updateResources(BaseApplication.instance.getResources(), newLocale);
        }
    }

    // The context with the chosen locale in its configuration; the same context when none is chosen.
    public static Context wrap(Context context) {
        if (locale == null || context == null) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static void updateResources(Resources resources, Locale newLocale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(newLocale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
