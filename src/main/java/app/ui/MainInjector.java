package app.ui;

import com.dalratra.cpuz.view.main.MainActivity;

/**
 * Dependency injection for MainActivity, called once from ActivityComponentCallback.
 */
public interface MainInjector {
    void inject(MainActivity mainActivity);
}
