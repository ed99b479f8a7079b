/*
 * Contract that loads details for one camera id into two observable ItemInfo lists.
 */
package app.camera

import androidx.lifecycle.MutableLiveData
import app.model.ItemInfo

interface CameraRepository {
    val primaryInfo: MutableLiveData<List<ItemInfo>>
    val secondaryInfo: MutableLiveData<List<ItemInfo>>
    suspend fun loadCameraInfo(cameraId: String)
}
