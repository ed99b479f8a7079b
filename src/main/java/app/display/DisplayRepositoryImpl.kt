/*
 * Reads the window's display metrics, works out size and orientation, and publishes eight labelled
 * rows into one LiveData. The constructor context supplies the labels; the window context supplies
 * the display and its orientation.
 */
package app.display

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import app.model.ItemInfo
import com.dalratra.cpuz.R
import java.util.Locale
import kotlin.math.sqrt

class DisplayRepositoryImpl(private val context: Context) : DisplayRepository {
    /**
     * One instance serves for the object's whole life, and each load replaces the whole list
     * instead of adding to it.
     */
    private val displayInfo = MutableLiveData<List<ItemInfo>>()

    override fun getItems(): MutableLiveData<List<ItemInfo>> = displayInfo

    /**
     * Rebuilt on every call, so a rotation shows the new orientation and resolution.
     */
    @Suppress("DEPRECATION")
    override suspend fun loadInfo(windowContext: Context) {
        val display = (windowContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val metrics = DisplayMetrics()
        // Real metrics count the full panel, including the areas taken by system bars.
        display.getRealMetrics(metrics)
        // The diagonal in inches from the physical pixels per inch on each axis.
        val widthInches = metrics.widthPixels / metrics.xdpi
        val heightInches = metrics.heightPixels / metrics.ydpi
        // For example, 1080 x 2400 px at 400 dpi on both axes gives 2.7 and 6.0 inches, so
        // sqrt(7.29 + 36) ≈ 6.58, which is shown as "6.6".
        val diagonal = sqrt(widthInches * widthInches + heightInches * heightInches)
        val orientation =
            if (windowContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                context.getString(R.string.landscape) else context.getString(R.string.portrait)
        with(context) {
            val infoData = mutableListOf<ItemInfo>()
            infoData.add(ItemInfo(getString(R.string.resolution), "${metrics.widthPixels} x ${metrics.heightPixels} ${getString(R.string.px)}"))
            infoData.add(ItemInfo(getString(R.string.density), "${metrics.densityDpi} ${getString(R.string.dpi)}"))
            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device language.
            infoData.add(ItemInfo(getString(R.string.screen_size), "%.1f %s".format(Locale.ENGLISH, diagonal, getString(R.string.inches))))
            // This row has a literal "ad" key rather than a label, and it sits fourth in the list,
            // right after screen size.
            infoData.add(ItemInfo("ad", "small"))
            infoData.add(ItemInfo(getString(R.string.refresh_rate), "%.1f %s".format(Locale.ENGLISH, display.refreshRate, getString(R.string.hz))))
            infoData.add(ItemInfo(getString(R.string.physical_dpi), "%.1f x %.1f".format(Locale.ENGLISH, metrics.xdpi, metrics.ydpi)))
            // Printed as the raw float, such as "2.625", without the one-decimal format the rows
            // above use.
            infoData.add(ItemInfo(getString(R.string.scale_factor), metrics.density.toString()))
            infoData.add(ItemInfo(getString(R.string.orientation), orientation))
            // LiveData.setValue must run on the main thread, so this function has to be called
            // there.
            displayInfo.value = infoData
        }
    }
}
