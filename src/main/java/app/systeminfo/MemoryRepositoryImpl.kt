/*
 * Samples RAM through ActivityManager and data-partition space through StatFs, turning each into a
 * MemoryInfo with a whole-number usage percent and readable sizes. Each refresh method posts its
 * result to its own LiveData, which has no value until the first refresh. Nothing is cached
 * between calls.
 */
package app.systeminfo

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import androidx.lifecycle.MutableLiveData
import app.model.MemoryInfo

class MemoryRepositoryImpl(private val context: Context):
    MemoryRepository {
    private val memoryData: MutableLiveData<MemoryInfo> = MutableLiveData()
    private val storageData: MutableLiveData<MemoryInfo> = MutableLiveData()
    /**
     * Looked up once at construction and reused by every refreshMemory call.
     */
    private val activityManager: ActivityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    override fun getStorageData(): MutableLiveData<MemoryInfo> {
        return storageData
    }


    override fun getMemoryData(): MutableLiveData<MemoryInfo> {
        return memoryData
    }


    override suspend fun refreshMemory() {
        val memoryInfo = ActivityManager.MemoryInfo()
        // Fills the passed object in place rather than returning a new one.
        activityManager.getMemoryInfo(memoryInfo)
        // Used memory is total minus available, e.g. 8 GB total with 3 GB available gives 5 GB
        // used.
        val usedMemory = memoryInfo.totalMem - memoryInfo.availMem
        val memory = MemoryInfo()
        memory.apply {
            // Double division keeps the fraction until truncation: 5 / 8 * 100 = 62.5, stored as
            // 62. A zero total gives NaN, which toInt turns into 0.
            usagePercent = (usedMemory.toDouble() / memoryInfo.totalMem * 100).toInt()
            // formatFileSize turns byte counts into short text with a unit chosen by size, using
            // the context's locale.
            available = Formatter.formatFileSize(context, memoryInfo.availMem)
            used = Formatter.formatFileSize(context, usedMemory)
            total = Formatter.formatFileSize(context, memoryInfo.totalMem)
        }
        // postValue hands the value to the main thread, so this may run on a background coroutine;
        // when several values are posted quickly, observers may see only the last.
        memoryData.postValue(memory)
    }

    override suspend fun refreshStorage() {
        // Only the data partition is measured. Byte sizes are block counts times block size, e.g.
        // 1000 available blocks of 4096 bytes give 4,096,000 bytes.
        var statFs = StatFs(Environment.getDataDirectory().path)
        val blockSize = statFs.blockSizeLong
        val available = statFs.availableBlocksLong * blockSize
        statFs = StatFs(Environment.getDataDirectory().path)
        val size = statFs.blockSizeLong
        val total = statFs.blockCountLong * size
        // Used space is total minus available; for example, 1000 total blocks and 250 available
        // blocks of 4096 bytes give 3,072,000 bytes used and a usagePercent of 75.
        val totalUsed = total - available
        val memory = MemoryInfo()
        memory.apply {
            // Uses the same truncating percent as refreshMemory, so a zero total gives NaN and
            // therefore 0.
            usagePercent = (totalUsed.toDouble() / total * 100).toInt()
            this.available = Formatter.formatFileSize(context, available)
            used = Formatter.formatFileSize(context, totalUsed)
            this.total = Formatter.formatFileSize(context, total)
        }
        storageData.postValue(memory)
    }
}
