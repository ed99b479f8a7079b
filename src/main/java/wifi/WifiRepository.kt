/*
 * The rows are exposed as read-only LiveData, so only the implementation can set them;
 * fetchWifiInfo suspends.
 */
package wifi

import androidx.lifecycle.LiveData
import app.model.ItemInfo

/**
 * Wi-Fi rows for the Wi-Fi screen; WifiInfoSource is the implementation.
 */
interface WifiRepository {
    fun getWifiList(): LiveData<List<ItemInfo>>
    suspend fun fetchWifiInfo()
}
