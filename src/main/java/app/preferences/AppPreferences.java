/*
 * Wraps one private SharedPreferences file, opened once in the constructor and named by the
 * app_name string, so every reader that uses the same name sees the same values.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalratra.cpuz.R;

/**
 * The app's settings ("notification", "theme", "lang"), kept in the preferences file named after
 * the app, the same file PeriodicWorker reads.
 */
public final class AppPreferences {
    private final SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        this.sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    /**
     * Gives access to the raw preferences for reads and edits the wrapper doesn't cover, such as
     * the theme int and the language string.
     */
    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /** A missing key reads as false. */
    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }
}
