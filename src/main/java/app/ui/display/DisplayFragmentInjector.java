/*
 * Injection contract through which a DisplayFragment instance receives its dependencies.
 */
package app.ui.display;

import com.dalratra.cpuz.view.main.display.DisplayFragment;

/**
 * Implemented by the fragment component; the Hilt base casts its component to this type.
 */
public interface DisplayFragmentInjector {
    void injectDisplayFragment(DisplayFragment displayFragment);
}
