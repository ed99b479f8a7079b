/*
 * Injection entry point that HiltFragmentBase reaches by casting its generated component to this
 * type.
 */
package app.settings;

import com.dalratra.cpuz.view.main.settings.SettingsFragment;

public interface SettingsFragmentInjector {
    void inject(SettingsFragment settingsFragment);
}
