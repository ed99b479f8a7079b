/*
 * Applies the theme picked in the theme dialog. It calls the fragment's applyTheme only when the
 * pick differs from the stored theme mode, and otherwise it returns.
 */
package app.settings;

import android.content.DialogInterface;

import com.dalratra.cpuz.view.main.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsDialogClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    // Choice 0 maps to theme -1 (system default); choices 1 and 2 map to themes 1 and 2
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Fails fast if this listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        if (which != 0) {
            if (which != 1) {
                // Picking the option that matches the stored mode, e.g. which 2 with mode 2,
                // returns without calling applyTheme; any index above 2 also does nothing.
                if (which == 2 && this.fragment.getSettingsViewModel().getThemeMode() != 2) {
                    Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
                    this.fragment.applyTheme(dialog, 2);
                    return;
                }
                return;
            }
            // Same rule for index 1: mode 1 leaves everything unchanged.
            if (this.fragment.getSettingsViewModel().getThemeMode() != 1) {
                Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
                this.fragment.applyTheme(dialog, 1);
                return;
            }
            return;
        }
        if (this.fragment.getSettingsViewModel().getThemeMode() != 0) {
            Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
            this.fragment.applyTheme(dialog, -1);
        }
    }
}
