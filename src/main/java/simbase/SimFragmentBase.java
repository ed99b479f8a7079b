/*
 * Injects SimFragment's fields from the Hilt fragment component, guarded by the inherited injected
 * flag.
 */
package simbase;

import app.ui.sim.SimFragmentInjector;
import app.ui.fragment.HiltBaseFragment;

import com.dalratra.cpuz.view.main.sim.SimFragment;

/**
 * Hilt base of SimFragment: the shared Hilt fragment base, injecting through SimFragmentInjector.
 */
public abstract class SimFragmentBase extends HiltBaseFragment {
    @Override
    public void injectIfNeeded() {
        // The flag is set first, so each instance is injected once; the cast requires this to be a
        // SimFragment.
        if (!injected) {
            injected = true;
            ((SimFragmentInjector) generatedComponent()).injectSimFragment((SimFragment) this);
        }
    }
}
