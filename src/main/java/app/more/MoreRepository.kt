/*
 * Exposes the More screen's list and a suspend fetch that fills it the first time.
 */
package app.more

import androidx.lifecycle.LiveData
import app.model.MoreItem

interface MoreRepository {
    fun getItems(): LiveData<List<MoreItem>?>
    suspend fun fetchItems()
}
