/*
 * Holds the menu category list for the main screen, taking the LiveData from the repository once
 * at construction and exposing that same object as items; a null repository throws.
 */
package com.dalratra.cpuz.viewmodel.main;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import menu.MenuItemSource;

import app.model.Category;

import app.state.ResultViewModel;

public final class MainViewModel extends ResultViewModel {

    public final MenuItemSource repository;
    public final MutableLiveData<List<Category>> items;

    public MainViewModel(MenuItemSource repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.items = repository.getItems();
    }
}
