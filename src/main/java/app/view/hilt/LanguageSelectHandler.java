package app.view.hilt;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import com.dalratra.cpuz.view.main.settings.language.LanguagesFragment;
import com.dalratra.cpuz.viewmodel.main.settings.SettingsViewModel;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import app.model.Language;

import kotlin.Unit;

// Switches to the picked language if it is not the current one and recreates the activity.
public final class LanguageSelectHandler extends Lambda implements Function1 {
	public final LanguagesFragment fragment;

	public LanguageSelectHandler(LanguagesFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public Object invoke(Object obj) {
		// An argument that is not a Language throws ClassCastException here.
		Language lang = (Language) obj;
		Intrinsics.checkNotNullParameter(lang, "it");
		SettingsViewModel viewModel = fragment.getSettingsViewModel();
		Objects.requireNonNull(viewModel);
		Intrinsics.checkNotNullParameter(lang, "lang");
		// Choosing the language already in use does nothing, which avoids a needless recreate.
		if (!viewModel.repository.isLanguageSelected(lang)) {
			SettingsViewModel viewModelToUpdate = this.fragment.getSettingsViewModel();
			Objects.requireNonNull(viewModelToUpdate);
			Intrinsics.checkNotNullParameter(lang, "selectedLanguage");
			viewModelToUpdate.repository.setLanguage(lang);
			Activity activity = this.fragment.getActivity();
			// When getActivity() gives null the language is still saved, but nothing is recreated.
			if (activity != null) {
				activity.recreate();
			}
		}
		// Always returns Unit.INSTANCE, so callers get no result.
		return Unit.INSTANCE;
	}
}
