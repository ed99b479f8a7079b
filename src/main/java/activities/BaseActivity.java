/*
 * attachBaseContext runs before onCreate and fixes the context an activity resolves resources
 * with. It reads the saved theme and language from AppPreferences and, when a language is chosen,
 * passes super a context whose configuration carries that locale. Subclasses supply a
 * ResultViewModel and may override onLoadingChanged.
 */
package activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.ConfigurationCompat;

import app.preferences.AppPreferences;
import app.state.ResultViewModel;

import java.util.Locale;

/**
 * Base of every activity. Each time an activity is created, including after recreate(), it applies
 * the saved theme ("theme": -1 system, 1 light, 2 dark, the AppCompatDelegate night modes) and the
 * saved language ("lang"; none or "default" keeps the system language and sets the default locale
 * back to it).
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract ResultViewModel getViewModel();

    /**
     * Called when loading starts or stops; shows nothing unless a subclass overrides it.
     */
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences preferences = new AppPreferences(newBase).getSharedPreferences();
        // setDefaultNightMode is process-wide, so every later activity uses the same mode; a
        // missing key follows the system.
        AppCompatDelegate.setDefaultNightMode(preferences.getInt("theme", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM));
        String lang = preferences.getString("lang", null);
        if (lang != null && !lang.equals("default")) {
            Locale locale = Locale.forLanguageTag(lang);
            Locale.setDefault(locale);
            // The configuration is copied so the incoming context's own one stays unchanged; for
            // example, lang "fr" yields a context that resolves French resources.
            Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
            configuration.setLocale(locale);
            newBase = newBase.createConfigurationContext(configuration);
        } else {
            Locale.setDefault(ConfigurationCompat.getLocales(newBase.getResources().getConfiguration()).get(0));
        }
        // super receives the wrapped context only when a language is set, and the original context
        // otherwise.
        super.attachBaseContext(newBase);
    }
}
