package app.view.hilt;

import android.app.Activity;

import checks.NullChecks;

import collections.Lambda;

import com.dalratra.cpuz.view.main.settings.language.LanguagesFragment;
import com.dalratra.cpuz.viewmodel.main.settings.SettingsViewModel;

import functions.UnaryFunction;

import java.util.Objects;

import app.model.Language;

import results.Empty;

// Switches to the picked language if it is not the current one and recreates the activity.
public final class LanguageSelectHandler extends Lambda implements UnaryFunction {
	public final LanguagesFragment fragment;

	public LanguageSelectHandler(LanguagesFragment languagesFragment) {
		super(1);
		this.fragment = languagesFragment;
	}

	@Override
	public Object invoke(Object obj) {
		// An argument that is not a Language throws ClassCastException here.
		Language lang = (Language) obj;
		NullChecks.checkParameter(lang, "it");
		LanguagesFragment fragment = this.fragment;
		int defaultArg = LanguagesFragment.DEFAULT_ARG;
		SettingsViewModel vm = fragment.getSettingsViewModel();
		Objects.requireNonNull(vm);
		NullChecks.checkParameter(lang, "lang");
		// Choosing the language already in use does nothing, which avoids a needless recreate.
		if (!vm.repository.isCurrentLanguage(lang)) {
			SettingsViewModel vm2 = this.fragment.getSettingsViewModel();
			Objects.requireNonNull(vm2);
			NullChecks.checkParameter(lang, "selectedLanguage");
			vm2.repository.setCurrentLanguage(lang);
			Activity activity = this.fragment.i();
			// When i() gives null the language is still saved, but nothing is recreated.
			if (activity != null) {
				activity.recreate();
			}
		}
		// Always returns Empty.INSTANCE, so callers get no result.
		return Empty.INSTANCE;
	}
}
