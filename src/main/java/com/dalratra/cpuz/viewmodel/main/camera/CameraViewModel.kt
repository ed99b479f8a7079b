package com.dalratra.cpuz.viewmodel.main.camera

import androidx.lifecycle.v_2
import androidx.lifecycle.viewModelScope
import app.camera.CameraRepository
import app.model.ItemInfo
import app.state.ResultViewModel
import app.util.CoroutineLaunchers
import kotlinx.coroutines.Dispatchers

class CameraViewModel (
    private val repository: CameraRepository
) : ResultViewModel() {

    val cameraInfo: v_2<List<ItemInfo>> = repository.cameraInfo
    val cameraDetails: v_2<List<ItemInfo>> = repository.cameraDetails

    /**
     * Fetches on the IO dispatcher inside viewModelScope; any Exception from the repository goes
     * to setFailure instead of escaping the coroutine.
     */
    fun getInfo(cameraId: String) {
        CoroutineLaunchers.launchCoroutine(viewModelScope, Dispatchers.IO) {
            try {
                repository.fetchCameraInfo(cameraId)
            } catch (e: Exception) {
                setFailure(e)
            }
        }
    }
}
