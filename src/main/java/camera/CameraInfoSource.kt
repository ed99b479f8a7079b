package camera

import android.content.Context
import android.hardware.camera2.CameraManager
import androidx.appcompat.widget.m_2
import androidx.lifecycle.MutableLiveData
import app.model.ItemInfo
import json.AppInitializer

class CameraInfoSource(context: Context) : CameraRepository {

    private val gson: Lazy<AppInitializer> = lazy { AppInitializer() }
    private val primaryInfoLiveData = MutableLiveData<List<ItemInfo>>()
    private val secondaryInfoLiveData = MutableLiveData<List<ItemInfo>>()
    private val cameraManager: CameraManager =
        context.applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    override val primaryInfo: MutableLiveData<List<ItemInfo>>
        get() = primaryInfoLiveData

    override val secondaryInfo: MutableLiveData<List<ItemInfo>>
        get() = secondaryInfoLiveData

    override suspend fun loadCameraInfo(cameraId: String) {

        val liveData: MutableLiveData<List<ItemInfo>> =
            if (cameraId == "1") primaryInfoLiveData else secondaryInfoLiveData

        if (liveData.value.isNullOrEmpty()) {
            val list = ArrayList<ItemInfo>()
            val ids = cameraManager.cameraIdList

            if (ids.contains(cameraId)) {
                val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)

                for (i in cameraCharacteristics.keys) {

                    //noinspection NewApi
                    val items = i.name.split(*charArrayOf())

                    val key = m_2.a(items.last())

                    val value = gson.value.toJson(cameraCharacteristics.get(i))

                    list.add(ItemInfo(key = key, value = value))

                }
            }

            // The separator goes after the first three entries, when there are that many
            if (list.size >= 3) {
                list.add(3, ItemInfo(value = "small"))
            }

            liveData.k(list)
        } else {
            liveData.k(liveData.value)
        }

    }

}
