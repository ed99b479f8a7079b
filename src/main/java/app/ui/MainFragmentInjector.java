/*
 * Single-method contract through which MainFragment receives its dependencies.
 */
package app.ui;

import com.dalratra.cpuz.view.main.MainFragment;

/**
 * Implemented by the fragment component; the Hilt base casts its component to this type.
 */
public interface MainFragmentInjector {
    void inject(MainFragment mainFragment);
}
