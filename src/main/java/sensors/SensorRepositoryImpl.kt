/*
 * Keeps one ItemInfo row per device sensor and rewrites a row from each SensorEvent. The manager
 * and sensor list are fetched once at construction. onSensorChanged seeds the rows on first use,
 * then formats the event's values into that sensor's row and republishes the same list.
 */
package sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import androidx.lifecycle.MutableLiveData
import app.model.ItemInfo

class SensorRepositoryImpl(context: Context) : SensorRepository {
    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * TYPE_ALL returns every sensor; this list's order becomes the row order.
     */
    private val sensors = sensorManager.getSensorList(Sensor.TYPE_ALL)
    private val sensorData = MutableLiveData<MutableList<ItemInfo>>()
    override fun getSensorData(): MutableLiveData<MutableList<ItemInfo>> = sensorData
    override fun getSensors(): MutableList<Sensor> = sensors
    override fun getSensorManager(): SensorManager = sensorManager
    override suspend fun onSensorChanged(event: SensorEvent?) {
        // Built once: one row per sensor, keyed by name, with an empty value until its first
        // event.
        if (sensorData.value.isNullOrEmpty()) {
            sensorData.value = ArrayList<ItemInfo>().apply {
                sensors.forEach { sensor ->
                    add(ItemInfo(sensor.name, ""))
                }
            }
        }
        // A null event only seeds the rows, so a first call with null fills the list before any
        // reading arrives.
        if (event != null) {
            sensorData.value?.let { items ->
                val index = items.indexOfFirst { item ->
                    item.key == event.sensor.name
                }
                // Rows are matched by name: if two sensors share a name only the first row
                // updates, and an event from a sensor with no row changes nothing.
                if ( index != -1 ) {
                    // Each value gets one decimal in the default locale, e.g. [9.812, 0.04]
                    // becomes "[9.8, 0.0]".
                    items[index].value = event.values.map { value ->
                        String.format("%.1f", value)
                    }.toString()
                    items[index] = items[index]
                    // Reassigning the list notifies observers; setValue must run on the main
                    // thread.
                    sensorData.value = items
                }
            }
        }
    }

}
