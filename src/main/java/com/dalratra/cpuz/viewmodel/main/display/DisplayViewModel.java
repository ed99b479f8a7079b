/*
 * Exposes display item information by keeping, as items, the LiveData returned from the
 * repository's getItems at construction; a null repository throws before the repository field is
 * set.
 */
package com.dalratra.cpuz.viewmodel.main.display;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.display.DisplayRepository;

import java.util.List;

import app.model.ItemInfo;

import app.state.ResultViewModel;

public final class DisplayViewModel extends ResultViewModel {

    public final DisplayRepository repository;
    public final MutableLiveData<List<ItemInfo>> items;

    public DisplayViewModel(DisplayRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.items = repository.getItems();
    }
}
