/*
 * Switches the app's language in two ways: setLocale changes the process default locale and the
 * given context's resources in place, while wrapContext builds a new context from the stored
 * choice, falling back to the current default language.
 */
package utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Applies the language kept in prefs "lang_pref"/"lang". */
public class AppLanguageUtils {

    public static void setLocale(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static Context wrapContext(Context base) {
        String lang = base.getSharedPreferences("lang_pref", Context.MODE_PRIVATE).getString("lang", Locale.getDefault().getLanguage());
        // Copies the configuration so the base context's own resources stay unchanged.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(new Locale(lang));
        return base.createConfigurationContext(config);
    }
}
