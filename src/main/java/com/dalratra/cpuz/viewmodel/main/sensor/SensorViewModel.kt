package com.dalratra.cpuz.viewmodel.main.sensor

import android.hardware.SensorEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.ItemInfo
import app.state.ResultViewModel
import app.util.CoroutineLaunchers
import kotlinx.coroutines.Dispatchers
import sensors.SensorRepository

class SensorViewModel (
    @JvmField val repository: SensorRepository
) : ResultViewModel() {

    @JvmField val sensorInfo: MutableLiveData<MutableList<ItemInfo>> = repository.getSensorData()

    /**
     * Each event (or null for the first rows) starts its own coroutine on the main thread, where
     * the repository's setValue must run; failures go to setFailure.
     */
    fun onSensorChanged(event: SensorEvent?) {
        CoroutineLaunchers.launchCoroutine(viewModelScope, Dispatchers.Main) {
            try {
                repository.onSensorChanged(event)
            } catch (e: Exception) {
                setFailure(e)
            }
        }
    }
}
