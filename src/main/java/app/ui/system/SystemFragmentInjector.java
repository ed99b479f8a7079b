/*
 * Injection contract through which a SystemFragment instance receives its dependencies.
 */
package app.ui.system;

import com.dalratra.cpuz.view.main.system.SystemFragment;

/**
 * Implemented by the fragment component; the Hilt base casts its component to this type.
 */
public interface SystemFragmentInjector {
    void injectSystemFragment(SystemFragment systemFragment);
}
