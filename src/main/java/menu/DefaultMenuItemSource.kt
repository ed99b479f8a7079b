/*
 * Builds the fixed list of Home categories from resources and posts it to items. Each Category
 * takes a navigation action id, a title looked up through the context, a color resource and a
 * drawable resource, in that order. The eight entries keep the order written here.
 */
package menu

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model.Category
import com.dalratra.cpuz.R

/**
 * A category's id is the navigation action from Home to its screen (see CategoryClickListener).
 */
class DefaultMenuItemSource(private val context: Context) : MenuItemSource {
    /**
     * Holds no value until loadItems posts, so observers receive nothing before then.
     */
    override val items = MutableLiveData<List<Category>>()

    // Runs on the IO dispatcher, so the list is posted.
    override suspend fun loadItems() {
        with(context) {
            // postValue hands the list to the main thread; if several posts arrive before it runs,
            // observers see only the last.
            items.postValue(
                listOf(
                    Category(R.id.action_dest_main_to_dest_battery, getString(R.string.category_battery), R.color.category_battery, R.drawable.ic_category_battery),
                    Category(R.id.action_dest_main_to_dest_camera, getString(R.string.category_camera), R.color.category_camera, R.drawable.ic_category_camera),
                    Category(R.id.action_dest_main_to_dest_device, getString(R.string.category_device), R.color.category_device, R.drawable.ic_category_device),
                    Category(R.id.action_dest_main_to_dest_display, getString(R.string.category_display), R.color.category_display, R.drawable.ic_category_display),
                    Category(R.id.action_dest_main_to_dest_sensor, getString(R.string.category_sensor), R.color.category_sensor, R.drawable.ic_category_sensor),
                    Category(R.id.action_dest_main_to_dest_sim, getString(R.string.category_sim), R.color.category_sim, R.drawable.ic_category_sim),
                    Category(R.id.action_dest_main_to_dest_system, getString(R.string.category_system), R.color.category_system, R.drawable.ic_category_system),
                    Category(R.id.action_dest_main_to_dest_wifi, getString(R.string.category_wifi), R.color.category_wifi, R.drawable.ic_category_wifi)
                )
            )
        }
    }
}
