/*
 * Declares a single injection method that receives the Application instance.
 */
package app.di;

import com.dalratra.cpuz.Application;

public interface AppInjector {
  void inject(Application application);
}
