/*
 * Injection entry point that InjectedFragment casts its generated component to.
 */
package app.view.hilt;

import com.dalratra.cpuz.view.main.settings.language.LanguagesFragment;

public interface LanguageFragmentInjector {
	public void injectLanguageFragment(LanguagesFragment languagesFragment);
}
