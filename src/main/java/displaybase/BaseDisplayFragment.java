/*
 * Injects DisplayFragment's fields from the Hilt fragment component, guarded by the inherited
 * injected flag.
 */
package displaybase;

import app.ui.display.DisplayFragmentInjector;
import app.ui.fragment.HiltBaseFragment;

import com.dalratra.cpuz.view.main.display.DisplayFragment;

/**
 * Hilt base of DisplayFragment: the shared Hilt fragment base, injecting through DisplayFragmentInjector.
 */
public abstract class BaseDisplayFragment extends HiltBaseFragment {
    @Override
    public void injectIfNeeded() {
        // After the first call the flag is set, so later calls skip injection; the cast requires
        // this to be a DisplayFragment.
        if (!injected) {
            injected = true;
            ((DisplayFragmentInjector) generatedComponent()).injectDisplayFragment((DisplayFragment) this);
        }
    }
}
