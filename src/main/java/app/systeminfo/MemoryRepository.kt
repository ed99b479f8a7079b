/*
 * Contract for RAM and storage usage: two observable MemoryInfo streams, each filled only when its
 * suspend refresh is called.
 */
package app.systeminfo

import androidx.lifecycle.MutableLiveData
import app.model.MemoryInfo

/**
 * RAM and storage usage. Each refresh posts a new MemoryInfo to its LiveData.
 */
interface MemoryRepository {
    fun getMemoryData(): MutableLiveData<MemoryInfo>
    fun getStorageData(): MutableLiveData<MemoryInfo>
    suspend fun refreshMemory()
    suspend fun refreshStorage()
}
