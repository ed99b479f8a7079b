/*
 * Injection contract through which a SimFragment instance gets its dependencies.
 */
package app.ui.sim;

import com.dalratra.cpuz.view.main.sim.SimFragment;

/**
 * Implemented by the fragment component; the Hilt base casts its component to this type.
 */
public interface SimFragmentInjector {
    void injectSimFragment(SimFragment simFragment);
}
