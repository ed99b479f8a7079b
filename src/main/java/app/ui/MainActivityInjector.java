/*
 * Single-method contract through which MainActivity receives its dependencies.
 */
package app.ui;

import com.dalratra.cpuz.view.main.MainActivity;

/**
 * Dependency injection for MainActivity, called once from ActivityComponentCallback.
 */
public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
