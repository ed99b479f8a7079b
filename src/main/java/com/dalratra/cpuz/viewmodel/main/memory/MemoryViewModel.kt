/*
 * Exposes the memory repository's RAM and storage LiveData as the same instances and refreshes
 * each on demand. Each refresh runs as its own coroutine on the IO dispatcher in viewModelScope,
 * so the two can run concurrently and are cancelled when the view model is cleared; any exception
 * goes to setFailure.
 */
package com.dalratra.cpuz.viewmodel.main.memory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.MemoryInfo
import app.state.ResultViewModel
import app.systeminfo.MemoryRepository
import app.util.CoroutineLaunchers
import kotlinx.coroutines.Dispatchers

class MemoryViewModel (
    private val repository: MemoryRepository
) : ResultViewModel() {

    @JvmField val memoryInfo: MutableLiveData<MemoryInfo> = repository.getMemoryData()
    @JvmField val storageInfo: MutableLiveData<MemoryInfo> = repository.getStorageData()

    fun getRamInfo() {
        CoroutineLaunchers.launchCoroutine(viewModelScope, Dispatchers.IO) {
            try {
                repository.refreshMemory()
            } catch (e: Exception) {
                setFailure(e)
            }
        }
    }

    fun getStorageInfo() {
        CoroutineLaunchers.launchCoroutine(viewModelScope, Dispatchers.IO) {
            try {
                repository.refreshStorage()
            } catch (e: Exception) {
                setFailure(e)
            }
        }
    }
}
