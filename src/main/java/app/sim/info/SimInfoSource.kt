/*
 * Exposes SIM info rows as LiveData, filled or refreshed by loadInfo.
 */
package app.sim.info

import androidx.lifecycle.MutableLiveData
import app.model.ItemInfo

interface SimInfoSource {
    fun getInfoList(): MutableLiveData<MutableList<ItemInfo>>
    suspend fun loadInfo()
}
