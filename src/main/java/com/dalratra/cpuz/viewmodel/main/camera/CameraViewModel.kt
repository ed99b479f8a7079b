/*
 * Exposes the camera repository's LiveData lists as the same instances and asks it to load details
 * for one camera id on the IO dispatcher inside viewModelScope, so the work is cancelled when the
 * view model is cleared and any exception is handed to setFailure.
 */
package com.dalratra.cpuz.viewmodel.main.camera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.camera.CameraRepository
import app.model.ItemInfo
import app.state.ResultViewModel
import app.util.CoroutineLaunchers
import kotlinx.coroutines.Dispatchers

class CameraViewModel (
    private val repository: CameraRepository
) : ResultViewModel() {

    @JvmField val cameraInfo: MutableLiveData<List<ItemInfo>> = repository.primaryInfo
    @JvmField val cameraDetails: MutableLiveData<List<ItemInfo>> = repository.secondaryInfo

    fun getInfo(cameraId: String) {
        CoroutineLaunchers.launchCoroutine(viewModelScope, Dispatchers.IO) {
            try {
                repository.loadCameraInfo(cameraId)
            } catch (e: Exception) {
                setFailure(e)
            }
        }
    }
}
