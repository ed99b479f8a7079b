/*
 * Injects DeviceFragment's fields through the Hilt fragment component. The inherited injected flag
 * makes that happen once per instance.
 */
package devicebase;

import app.ui.device.DeviceFragmentInjector;
import app.ui.fragment.HiltBaseFragment;

import com.dalratra.cpuz.view.main.device.DeviceFragment;

/**
 * Hilt base of DeviceFragment: the shared Hilt fragment base, injecting through DeviceFragmentInjector.
 */
public abstract class BaseDeviceFragment extends HiltBaseFragment {
    @Override
    public void injectIfNeeded() {
        // The cast to DeviceFragment requires this instance to be one, and a repeat call does
        // nothing.
        if (!injected) {
            injected = true;
            ((DeviceFragmentInjector) generatedComponent()).injectDeviceFragment((DeviceFragment) this);
        }
    }
}
