package com.dalratra.cpuz.viewmodel.main.display;

import androidx.lifecycle.v_2;

import checks.NullChecks;

import display.DisplayRepository;

import java.util.List;

import app.model.ItemInfo;

import app.state.ResultViewModel;

/**
 * items is fetched once from the repository at construction and never reassigned. A null
 * repository fails the parameter check.
 */
public final class DisplayViewModel extends ResultViewModel {

    public final DisplayRepository repository;
    public final v_2<List<ItemInfo>> items;

    public DisplayViewModel(DisplayRepository repository) {
        super();
        NullChecks.checkParameterNotNull(repository, "repository");
        this.repository = repository;
        this.items = repository.getItems();
    }
}
