/*
 * Exposes the list of MoreItem entries as the LiveData the repository returns from getItems, read
 * once at construction; a null repository throws.
 */
package com.dalratra.cpuz.viewmodel.main.more;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.model.MoreItem;

import app.more.MoreRepository;

import app.state.ResultViewModel;

public final class MoreViewModel extends ResultViewModel {

    public final MoreRepository repository;
    public final LiveData<List<MoreItem>> items;

    public MoreViewModel(MoreRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.items = repository.getItems();
    }
}
