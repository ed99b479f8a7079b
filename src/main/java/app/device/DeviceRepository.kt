/*
 * Pairs a LiveData of device info rows with a suspend function that loads them.
 */
package app.device

import androidx.lifecycle.MutableLiveData
import app.model.ItemInfo

/**
 * The device's build details as info rows.
 */
interface DeviceRepository {
    fun getDeviceInfoLiveData(): MutableLiveData<List<ItemInfo>>
    suspend fun loadDeviceInfo()
}
