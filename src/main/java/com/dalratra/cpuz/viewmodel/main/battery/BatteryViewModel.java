package com.dalratra.cpuz.viewmodel.main.battery;

import androidx.lifecycle.v_2;

import battery.BatteryRepository;

import checks.NullChecks;

import java.util.List;

import app.model.ItemInfo;

import app.state.ResultViewModel;

/**
 * items is fetched once from the repository at construction and never reassigned. A null
 * repository fails the parameter check.
 */
public final class BatteryViewModel extends ResultViewModel {

    public final BatteryRepository repository;
    public final v_2<List<ItemInfo>> items;

    public BatteryViewModel(BatteryRepository repository) {
        super();
        NullChecks.checkParameterNotNull(repository, "repository");
        this.repository = repository;
        this.items = repository.getItems();
    }
}
