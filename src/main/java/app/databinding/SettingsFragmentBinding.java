/*
 * Declares the settings list and a setFragment hook. The implementation drops the fragment, so no
 * binding pass depends on it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalratra.cpuz.view.main.settings.SettingsFragment;

/**
 * Settings tab: the list of settings.
 */
public abstract class SettingsFragmentBinding extends ViewDataBinding {
    public final RecyclerView settingsList;

    /**
     * The list is fixed here and is never replaced by a binding pass.
     */
    public SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView settingsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsList = settingsList;
    }

    /**
     * The subclass neither stores the fragment nor schedules a rebind.
     */
    public abstract void setFragment(SettingsFragment value);
}
