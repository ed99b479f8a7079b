/*
 * Builds, for one camera id, a row for every CameraCharacteristics key, labelled with the key's
 * last name segment and valued with the JSON form of its value. The list is posted to one of two
 * LiveData slots. Each slot acts as a cache: once it holds a non-empty list, later loads repost
 * that list instead of querying the camera again.
 */
package app.camera

import android.content.Context
import android.hardware.camera2.CameraManager
import androidx.lifecycle.MutableLiveData
import app.model.ItemInfo
import com.google.gson.Gson

class CameraRepositoryImpl(context: Context) : CameraRepository {

    private val gson: Lazy<Gson> = lazy { Gson() }
    private val primaryInfoLiveData = MutableLiveData<List<ItemInfo>>()
    private val secondaryInfoLiveData = MutableLiveData<List<ItemInfo>>()
    private val cameraManager: CameraManager =
        context.applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    override val primaryInfo: MutableLiveData<List<ItemInfo>>
        get() = primaryInfoLiveData

    override val secondaryInfo: MutableLiveData<List<ItemInfo>>
        get() = secondaryInfoLiveData

    override suspend fun loadCameraInfo(cameraId: String) {

        // Id "1" fills primaryInfo; every other id shares secondaryInfo.
        val liveData: MutableLiveData<List<ItemInfo>> =
            if (cameraId == "1") primaryInfoLiveData else secondaryInfoLiveData

        if (liveData.value.isNullOrEmpty()) {
            val list = ArrayList<ItemInfo>()
            val ids = cameraManager.cameraIdList

            // An id the manager does not list gives an empty list. It is posted and, being empty,
            // lets a later call try again.
            if (ids.contains(cameraId)) {
                val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)

                for (characteristicKey in cameraCharacteristics.keys) {

                    //noinspection NewApi
                    val nameParts = characteristicKey.name.split('.')

                    // Example: the key name android.lens.facing splits into android, lens and
                    // facing, giving the label "Facing".
                    val key = nameParts.last().replaceFirstChar { it.titlecase() }

                    // Gson serializes whatever the key holds; for example, an int array becomes
                    // [0,1].
                    val value = gson.value.toJson(cameraCharacteristics.get(characteristicKey))

                    list.add(ItemInfo(key, value))

                }
            }

            // The separator goes after the first three entries, when there are that many
            if (list.size >= 3) {
                list.add(3, ItemInfo("ad", "small"))
            }

            liveData.postValue(list)
        } else {
            liveData.postValue(liveData.value)
        }

    }

}
