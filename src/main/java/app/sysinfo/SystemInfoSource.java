/*
 * Contract for a source of system information rows held in LiveData, filled by loadItems and
 * updated by refreshUptime, both coroutine-style methods.
 */
package app.sysinfo;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.model.ItemInfo;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface SystemInfoSource {
    MutableLiveData<List<ItemInfo>> getItems();

    Object loadItems(Continuation<? super Unit> continuation);

    Object refreshUptime(Continuation<? super Unit> continuation);
}
