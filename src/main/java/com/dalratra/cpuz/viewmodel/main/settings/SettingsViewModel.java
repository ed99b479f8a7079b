/*
 * Backs the settings screen with two lists from the repository, setting items and languages, both
 * read once at construction, and passes theme mode reads through to the repository.
 */
package com.dalratra.cpuz.viewmodel.main.settings;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.model.Language;
import app.model.SettingItem;

import app.settings.SettingsRepository;

import app.state.ResultViewModel;

public final class SettingsViewModel extends ResultViewModel {

    public final SettingsRepository repository;
    public final LiveData<List<SettingItem>> primaryItems;

    public final LiveData<List<Language>> secondaryItems;

    public SettingsViewModel(SettingsRepository repository) {
        super();
        // A null repository throws here, before either list is read.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.primaryItems = repository.getSettingItems();
        this.secondaryItems = repository.getLanguages();
    }

    /**
     * Asks the repository on every call, since no mode is cached here.
     */
    public final int getThemeMode() {
        return this.repository.getThemeMode();
    }
}
