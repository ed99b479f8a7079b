/*
 * Dispatches a tapped settings row by its numeric id to one of three actions. The notification
 * toggle goes through the view model's repository, the theme choice opens a single-choice dialog
 * whose picks are handled by SettingsDialogClickListener, and the languages entry navigates. Ids
 * other than 1, 2 and 3 fall through and return Unit without doing anything.
 */
package app.settings;

import android.app.Dialog;
import android.content.Context;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.dalratra.cpuz.R;
import com.dalratra.cpuz.view.main.settings.SettingsFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.SettingItem;

public final class SettingsItemClickHandler extends Lambda implements Function1 {
    public final SettingsFragment fragment;

    public SettingsItemClickHandler(SettingsFragment settingsFragment) {
        super(1);
        this.fragment = settingsFragment;
    }

    // Item ids: 1 = notifications, 2 = theme dialog, 3 = languages screen
    @Override
    public Object invoke(Object obj) {
        SettingItem settingItem = (SettingItem) obj;
        // A null item throws here before any id is read.
        Intrinsics.checkNotNullParameter(settingItem, "it");
        int itemId = settingItem.id;
        if (itemId == 1) {
            fragment.getSettingsViewModel().repository.toggleNotifications();
        } else if (itemId != 2) {
            if (itemId == 3) {
                // Throws a NullPointerException if the fragment is null before the nav controller
                // lookup.
                Objects.requireNonNull(fragment);
                NavHostFragment.findNavController(fragment).navigate(R.id.action_dest_settings_to_languagesFragment);
            }
        } else {
            Context context = fragment.getContext();
            // A detached fragment has no context, so the theme dialog is simply not shown.
            if (context != null) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.Alert);
                String title = fragment.getString(R.string.theme);
                builder.setTitle(title);
                String[] themes = {fragment.getString(R.string.system_default), fragment.getString(R.string.light), fragment.getString(R.string.dark)};
                // The stored theme mode is used directly as the preselected index, e.g. mode 1
                // checks the second entry.
                int checkedItem = fragment.getSettingsViewModel().getThemeMode();
                SettingsDialogClickListener settingsDialogClickListener = new SettingsDialogClickListener(fragment);
                builder.setSingleChoiceItems(themes, checkedItem, settingsDialogClickListener);
                // Cancel only dismisses the dialog and leaves the theme mode unchanged.
                builder.setNegativeButton(R.string.cancel, DismissClickListener.INSTANCE);
                Dialog dialog = builder.create();
                // Tapping outside the dialog also closes it without a choice.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        }
        return Unit.INSTANCE;
    }
}
