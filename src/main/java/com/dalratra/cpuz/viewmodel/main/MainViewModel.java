package com.dalratra.cpuz.viewmodel.main;

import androidx.lifecycle.v_2;

import checks.NullChecks;

import java.util.List;

import menu.MenuItemSource;

import app.model.Category;

import app.state.ResultViewModel;

/**
 * items is fetched once from the repository at construction, and the same object is exposed for
 * this view model's whole life.
 */
public final class MainViewModel extends ResultViewModel {

    public final MenuItemSource repository;
    public final v_2<List<Category>> items;

    public MainViewModel(MenuItemSource repository) {
        super();
        NullChecks.checkParameterNotNull(repository, "repository");
        this.repository = repository;
        this.items = repository.getItems();
    }
}
