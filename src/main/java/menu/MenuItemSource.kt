/*
 * Contract for a category source: loadItems fills items, and callers observe items.
 */
package menu

import androidx.lifecycle.MutableLiveData
import app.model.Category

/**
 * The Home screen's categories, one per detail screen.
 */
interface MenuItemSource {
    val items: MutableLiveData<List<Category>>
    suspend fun loadItems()
}
