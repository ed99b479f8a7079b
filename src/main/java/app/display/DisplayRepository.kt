/*
 * Splits display info into a LiveData to observe and a suspend load call that takes a window
 * context.
 */
package app.display

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model.ItemInfo

/**
 * The display's details as info rows, read from the display of the given window context.
 */
interface DisplayRepository {
    fun getItems(): MutableLiveData<List<ItemInfo>>
    suspend fun loadInfo(windowContext: Context)
}
