/*
 * Injects SystemFragment's fields from the Hilt fragment component, guarded by the inherited
 * injected flag.
 */
package fragments;

import app.ui.system.SystemFragmentInjector;
import app.ui.fragment.HiltBaseFragment;

import com.dalratra.cpuz.view.main.system.SystemFragment;

/**
 * Hilt base of SystemFragment: the shared Hilt fragment base, injecting through SystemFragmentInjector.
 */
public abstract class BaseFragment extends HiltBaseFragment {
    @Override
    public void injectIfNeeded() {
        // The flag is set before injecting, so each instance is injected once; the cast requires
        // this to be a SystemFragment.
        if (!injected) {
            injected = true;
            ((SystemFragmentInjector) generatedComponent()).injectSystemFragment((SystemFragment) this);
        }
    }
}
