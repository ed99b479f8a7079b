/*
 * Injects WifiFragment's fields through WifiFragmentInjector, guarded by the inherited injected
 * flag.
 */
package wifi;

import app.ui.fragment.HiltBaseFragment;

import com.dalratra.cpuz.view.main.wifi.WifiFragment;

/**
 * Hilt base of WifiFragment: the shared Hilt fragment base, injecting through WifiFragmentInjector.
 */
public abstract class WifiFragmentBase<T> extends HiltBaseFragment {
    @Override
    public void injectIfNeeded() {
        // Each instance is injected once; the cast requires this to be a WifiFragment.
        if (!injected) {
            injected = true;
            ((WifiFragmentInjector) generatedComponent()).inject((WifiFragment) this);
        }
    }
}
