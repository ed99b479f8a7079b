/*
 * Exposes device item information through the LiveData the repository returns from
 * getDeviceInfoLiveData, read once when constructed and kept as items; passing a null repository
 * throws.
 */
package com.dalratra.cpuz.viewmodel.main.device;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.device.DeviceRepository;

import java.util.List;

import app.model.ItemInfo;

import app.state.ResultViewModel;

public final class DeviceViewModel extends ResultViewModel {

    public final DeviceRepository repository;
    public final MutableLiveData<List<ItemInfo>> items;

    public DeviceViewModel(DeviceRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.items = repository.getDeviceInfoLiveData();
    }
}
