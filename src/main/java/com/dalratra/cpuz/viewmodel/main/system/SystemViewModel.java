/*
 * Exposes the system detail rows as the LiveData that SystemInfoSource gives at construction. Load
 * state comes from ResultViewModel, and the coroutines update rows through the source.
 */
package com.dalratra.cpuz.viewmodel.main.system;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.model.ItemInfo;
import app.state.ResultViewModel;
import app.sysinfo.SystemInfoSource;

/**
 * System rows from the source; SystemInfoCoroutine loads them and SystemUpTimeCoroutine refreshes
 * the uptime row, both handing failures to setFailure.
 */
public final class SystemViewModel extends ResultViewModel {

    public final SystemInfoSource systemInfoSource;
    public final LiveData<List<ItemInfo>> items;

    public SystemViewModel(SystemInfoSource systemInfoSource) {
        super();
        this.systemInfoSource = systemInfoSource;
        // Read once: the field holds whatever getItems returned, and observers see that object's
        // later updates.
        this.items = systemInfoSource.getItems();
    }
}
