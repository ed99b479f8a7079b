/*
 * Declares the single call that injects the members of a BatteryFragment.
 */
package app.ui.fragment;

import com.dalratra.cpuz.view.main.battery.BatteryFragment;

public interface BatteryFragmentInjector {
    void injectBatteryFragment(BatteryFragment fragment);
}
