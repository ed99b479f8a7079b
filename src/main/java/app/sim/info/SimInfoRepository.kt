/*
 * Gathers SIM and telephony details from the platform TelephonyManager into labeled rows published
 * through a LiveData. loadInfo either rebuilds the whole list or, when the list already holds the
 * current data-enabled row, refreshes only that row and republishes the same list. Labels come
 * from string resources, so the rows follow the language in use when they were built.
 */
package app.sim.info

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import androidx.lifecycle.MutableLiveData
import app.model.ItemInfo
import com.dalratra.cpuz.R

class SimInfoRepository(private val context: Context) : SimInfoSource {
    /**
     * Stays null until the first loadInfo. It is written with setValue, which LiveData allows only
     * on the main thread, so loadInfo must run on a main-thread dispatcher.
     */
    private val infoLiveData = MutableLiveData<MutableList<ItemInfo>>()
    private val telephonyManager: TelephonyManager = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    override fun getInfoList(): MutableLiveData<MutableList<ItemInfo>> = infoLiveData

    /**
     * The lint permission check is silenced, so the needed permissions must be granted before this
     * runs. Exceptions from the telephony calls are not caught here and reach the caller.
     */
    @SuppressLint("MissingPermission")
    override suspend fun loadInfo() {
        // The first load builds every row, and so does a load after the app language changed (no row
        // holds the current label). Other loads only refresh the data-enabled value.
        val dataEnabledLabel = context.getString(R.string.data_enabled)
        // A null list gives null != false, which is true, so the first call builds. A list without
        // the current label also builds, and only a list holding it takes the refresh path.
        if (infoLiveData.value?.none { it.key == dataEnabledLabel } != false) {
            val itemList = mutableListOf<ItemInfo>()

            with(context) {
                itemList.add(ItemInfo(getString(R.string.country_iso), telephonyManager.simCountryIso))
                itemList.add(ItemInfo(getString(R.string.network_operator_id), telephonyManager.networkOperator))
                itemList.add(ItemInfo(getString(R.string.network_operator_name), telephonyManager.networkOperatorName))
                itemList.add(ItemInfo(getString(R.string.sim_operator_id), telephonyManager.simOperator))
                itemList.add(ItemInfo(getString(R.string.sim_operator_name), telephonyManager.simOperatorName))
                // getRadioVersion can return null, and then the unknown label is shown instead.
                itemList.add(ItemInfo(getString(R.string.base_band), Build.getRadioVersion() ?: getString(R.string.unknown)))

                itemList.add(ItemInfo(getString(R.string.sms_capable), telephonyManager.isSmsCapable.toString()))

                // isVoiceCapable is read only from API 22; older devices show unknown.
                val voiceCapable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    telephonyManager.isVoiceCapable.toString()
                } else getString(R.string.unknown)
                itemList.add(ItemInfo(getString(R.string.voice_capable), voiceCapable))

                itemList.add(ItemInfo(getString(R.string.data_enabled), getDataEnabledText(context)))

                itemList.add(ItemInfo(getString(R.string.phone_type), when (telephonyManager.phoneType) {
                    TelephonyManager.PHONE_TYPE_NONE -> getString(R.string.none)
                    TelephonyManager.PHONE_TYPE_GSM -> getString(R.string.gsm)
                    TelephonyManager.PHONE_TYPE_CDMA -> getString(R.string.cdma)
                    TelephonyManager.PHONE_TYPE_SIP -> getString(R.string.sip)
                    else -> getString(R.string.unknown)
                }))

                itemList.add(ItemInfo(getString(R.string.sim_state), when (telephonyManager.simState) {
                    TelephonyManager.SIM_STATE_ABSENT -> getString(R.string.absent)
                    TelephonyManager.SIM_STATE_PIN_REQUIRED -> getString(R.string.pin_required)
                    TelephonyManager.SIM_STATE_PUK_REQUIRED -> getString(R.string.puk_required)
                    TelephonyManager.SIM_STATE_NETWORK_LOCKED -> getString(R.string.network_locked)
                    TelephonyManager.SIM_STATE_READY -> getString(R.string.ready)
                    TelephonyManager.SIM_STATE_NOT_READY -> getString(R.string.not_ready)
                    TelephonyManager.SIM_STATE_PERM_DISABLED -> getString(R.string.permanent_disabled)
                    TelephonyManager.SIM_STATE_CARD_IO_ERROR -> getString(R.string.card_io_error)
                    TelephonyManager.SIM_STATE_CARD_RESTRICTED -> getString(R.string.card_restricted)
                    else -> getString(R.string.unknown)
                }))
            }

            // Inserted at position 3, after the country row and the two network rows, pushing
            // every later row down one place.
            itemList.add(3, ItemInfo("ad", "small"))

            infoLiveData.value = itemList
        } else {
            val list = infoLiveData.value
            if (list != null) {
                // The row is found by its localized label, not by position; the check above made
                // sure a row holds the current one.
                val dataEnabledIndex = list.indexOfFirst { it.key == dataEnabledLabel }
                val updatedItem = list[dataEnabledIndex]
                // The row is changed in place and the same list is assigned again, which makes
                // LiveData notify observers of the new value.
                updatedItem.value = getDataEnabledText(context)
                list[dataEnabledIndex] = updatedItem
                infoLiveData.value = list
            }
        }
    }

    private fun getDataEnabledText(context: Context): String {
        // isDataEnabled is read only from API 26; below that the row shows the unknown label.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            telephonyManager.isDataEnabled.toString()
        } else context.getString(R.string.unknown)
    }
}
