/*
 * Exposes the SIM detail rows as the LiveData that SimInfoSource gives at construction. Load state
 * comes from ResultViewModel.
 */
package com.dalratra.cpuz.viewmodel.main.sim;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.model.ItemInfo;
import app.sim.info.SimInfoSource;
import app.state.ResultViewModel;

/**
 * SIM rows from the source; SimInfoCoroutine loads them and hands failures to setFailure.
 */
public final class SimViewModel extends ResultViewModel {

    public final SimInfoSource simInfoSource;
    public final LiveData<List<ItemInfo>> items;

    public SimViewModel(SimInfoSource simInfoSource) {
        super();
        this.simInfoSource = simInfoSource;
        // Read once: the field holds whatever getInfoList returned, and observers see that
        // object's later updates.
        this.items = simInfoSource.getInfoList();
    }
}
