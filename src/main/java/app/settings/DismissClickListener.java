package app.settings;

import android.content.DialogInterface;

import com.dalratra.cpuz.view.main.settings.SettingsFragment;

/**
 * Stateless, so one shared instance serves every dialog; cancel closes it without changing the
 * theme.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultArg = SettingsFragment.DEFAULT_ARG;
        dialogInterface.dismiss();
    }
}
