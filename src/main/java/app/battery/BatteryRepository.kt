/*
 * Contract that turns a battery Intent into an ItemInfo list published through LiveData.
 */
package app.battery

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.model.ItemInfo

interface BatteryRepository {
    val batteryInfo: MutableLiveData<List<ItemInfo>>
    suspend fun loadBatteryInfo(intent: Intent)
}
