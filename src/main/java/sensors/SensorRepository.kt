/*
 * Contract for the sensor source: it exposes the row LiveData, the device's sensor list and its
 * SensorManager, and onSensorChanged folds one event into the rows.
 */
package sensors

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import androidx.lifecycle.MutableLiveData
import app.model.ItemInfo

/**
 * Sensor rows for the Sensor screen; SensorRepositoryImpl is the implementation.
 */
interface SensorRepository {
    fun getSensorData(): MutableLiveData<MutableList<ItemInfo>>
    fun getSensors(): MutableList<Sensor>
    fun getSensorManager(): SensorManager
    suspend fun onSensorChanged(event: SensorEvent?)
}
