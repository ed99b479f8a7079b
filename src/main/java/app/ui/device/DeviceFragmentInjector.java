/*
 * Injection contract through which a DeviceFragment instance receives its dependencies.
 */
package app.ui.device;

import com.dalratra.cpuz.view.main.device.DeviceFragment;

/**
 * Implemented by the fragment component; the Hilt base casts its component to this type.
 */
public interface DeviceFragmentInjector {
    void injectDeviceFragment(DeviceFragment deviceFragment);
}
