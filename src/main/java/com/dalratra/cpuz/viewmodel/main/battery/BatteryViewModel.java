/*
 * Exposes battery item information as the LiveData returned by the repository's getBatteryInfo,
 * fetched once in the constructor and kept as items; a null repository throws at construction.
 */
package com.dalratra.cpuz.viewmodel.main.battery;

import androidx.lifecycle.MutableLiveData;

import app.battery.BatteryRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.model.ItemInfo;

import app.state.ResultViewModel;

public final class BatteryViewModel extends ResultViewModel {

    public final BatteryRepository repository;
    public final MutableLiveData<List<ItemInfo>> items;

    public BatteryViewModel(BatteryRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.items = repository.getBatteryInfo();
    }
}
