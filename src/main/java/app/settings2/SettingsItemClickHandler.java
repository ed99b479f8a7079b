package app.settings2;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

import com.dalratra.cpuz.R;
import com.dalratra.cpuz.view.main.settings.SettingsFragment;

import app.util.ViewUtils;

import java.util.Objects;

import o2.w_2;

import q7.j_2;

import y7.l_2;

import app.model.SettingItem;

/**
 * Handles clicks on settings rows by item id. Unknown ids do nothing.
 */
public final class SettingsItemClickHandler extends z7.e_2 implements l_2 {
    public final SettingsFragment fragment;

    public SettingsItemClickHandler(SettingsFragment settingsFragment) {
        super(1);
        this.fragment = settingsFragment;
    }

    // Item ids: 1 = notifications, 2 = theme dialog, 3 = languages screen
    @Override
    public Object g(Object obj) {
        SettingItem settingItem = (SettingItem) obj;
        w_2.n(settingItem, "it");
        int i = settingItem.id;
        if (i == 1) {
            SettingsFragment settingsFragment = this.fragment;
            int defaultArg = SettingsFragment.DEFAULT_ARG;
            settingsFragment.getSettingsViewModel().notificationsEvent.call();
        } else if (i != 2) {
            if (i == 3) {
                SettingsFragment settingsFragment2 = this.fragment;
                int defaultArg = SettingsFragment.DEFAULT_ARG;
                // Throws if the fragment is null before navigation is attempted.
                Objects.requireNonNull(settingsFragment2);
                ViewUtils.findNavController(settingsFragment2).n(new b1.a_2(R.id.action_dest_settings_to_languagesFragment));
            }
        } else {
            SettingsFragment settingsFragment3 = this.fragment;
            int defaultArg = SettingsFragment.DEFAULT_ARG;
            // Without a context no dialog is shown and the click is ignored.
            Context context = settingsFragment3.m();
            if (context != null) {
                l4.b_2 builder = new l4.b_2(context, R.style.Alert);
                String title = settingsFragment3.w(R.string.theme);
                AlertController.b_2 params = builder.a;
                params.d = title;
                // Order must match the dialog choices 0, 1, 2 handled by
                // SettingsDialogClickListener.
                String[] themes = {settingsFragment3.w(R.string.system_default), settingsFragment3.w(R.string.light), settingsFragment3.w(R.string.dark)};
                // The stored mode is used directly as the checked index, so it must stay within
                // 0..2.
                int checkedItem = settingsFragment3.getSettingsViewModel().getThemeMode();
                SettingsDialogClickListener settingsDialogClickListener = new SettingsDialogClickListener(settingsFragment3);
                AlertController.b_2 choiceParams = builder.a;
                choiceParams.i = themes;
                choiceParams.k = settingsDialogClickListener;
                choiceParams.m = checkedItem;
                choiceParams.l = true;
                DismissClickListener dismissClickListener = DismissClickListener.INSTANCE;
                params.f = params.a.getText(R.string.cancel);
                builder.a.g = dismissClickListener;
                Dialog dialog = builder.a();
                // Touching outside closes the dialog without changing the theme.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        }
        return j_2.a;
    }
}
