package com.dalratra.cpuz.viewmodel.main.sensor

import android.hardware.SensorEvent
import androidx.lifecycle.v_2
import androidx.lifecycle.viewModelScope
import app.model.ItemInfo
import app.state.ResultViewModel
import app.util.CoroutineLaunchers
import kotlinx.coroutines.Dispatchers
import sensors.SensorRepository

class SensorViewModel (
    private val repository: SensorRepository
) : ResultViewModel() {

    val sensorInfo: v_2<List<ItemInfo>> = repository.sensorInfo

    /**
     * Each event starts its own IO coroutine, so frequent events can update concurrently and
     * finish out of order; failures go to setFailure.
     */
    fun getInfo(event: SensorEvent) {
        CoroutineLaunchers.launchCoroutine(viewModelScope, Dispatchers.IO) {
            try {
                repository.updateSensorInfo(event)
            } catch (e: Exception) {
                setFailure(e)
            }
        }
    }
}
