/*
 * Gathers build properties, Wi-Fi connection details and the build time into an ordered list of
 * label/value rows and publishes it through a LiveData that callers observe. loadDeviceInfo fills
 * the list only while the LiveData holds null or an empty list, so repeated calls keep the first
 * result. The list order is the order of the rows, including one fixed row labelled "ad".
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.text.format.Formatter
import androidx.lifecycle.MutableLiveData
import app.model.ItemInfo
import com.dalratra.cpuz.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DeviceInfoRepository(private val context: Context) : DeviceRepository {
    private val deviceInfo = MutableLiveData<List<ItemInfo>>()

    /**
     * Returns the same instance that loadDeviceInfo writes to, so observers attached before
     * loading get the list once it is set.
     */
    override fun getDeviceInfoLiveData(): MutableLiveData<List<ItemInfo>> = deviceInfo

    private val wifiManager: WifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    @SuppressLint("HardwareIds")
    override suspend fun loadDeviceInfo() {
        // Both null and an empty list count as not loaded.
        if (deviceInfo.value.isNullOrEmpty()) {
            with(context) {
                val infoData = mutableListOf<ItemInfo>()

                infoData.add(ItemInfo(getString(R.string.brand), Build.BRAND))
                infoData.add(ItemInfo(getString(R.string.model), Build.MODEL))
                infoData.add(ItemInfo(getString(R.string.product), Build.PRODUCT))
                infoData.add(ItemInfo("ad", "small"))
                infoData.add(ItemInfo(getString(R.string.manufacturer), Build.MANUFACTURER))
                infoData.add(ItemInfo(getString(R.string.hardware), Build.HARDWARE))
                infoData.add(ItemInfo(getString(R.string.device), Build.DEVICE))
                infoData.add(ItemInfo(getString(R.string.display), Build.DISPLAY))
                infoData.add(ItemInfo(getString(R.string.build_id), Build.ID))
                // The radio version is null on devices without a (powered) radio
                infoData.add(ItemInfo(getString(R.string.base_band), Build.getRadioVersion() ?: ""))
                // When connectionInfo is null, the IP and MAC rows are both skipped, so the list
                // can have two fewer rows.
                wifiManager.connectionInfo?.also {
                    infoData.add(ItemInfo(getString(R.string.ip), Formatter.formatIpAddress(it.ipAddress)))
                    infoData.add(ItemInfo(getString(R.string.mac), it.macAddress))
                }
                infoData.add(ItemInfo(getString(R.string.tags), Build.TAGS))
                infoData.add(ItemInfo(getString(R.string.type), Build.TYPE))
                infoData.add(ItemInfo(getString(R.string.user), Build.USER))
                infoData.add(ItemInfo(getString(R.string.host), Build.HOST))
                infoData.add(ItemInfo(getString(R.string.bootloader), Build.BOOTLOADER))
                infoData.add(ItemInfo(getString(R.string.fingerprint), Build.FINGERPRINT))

                // contentToString renders an array as "[a, b]", and an empty one as "[]".
                infoData.add(
                    ItemInfo(getString(R.string.supported_32_bit_abis), Build.SUPPORTED_32_BIT_ABIS.contentToString()
                ))
                infoData.add(
                    ItemInfo(getString(R.string.supported_64_bit_abis), Build.SUPPORTED_64_BIT_ABIS.contentToString()
                ))
                infoData.add(
                    ItemInfo(getString(R.string.supported_abis), Build.SUPPORTED_ABIS.contentToString()
                ))
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = Build.TIME
                // Build.TIME is epoch milliseconds, shown in the Calendar's default time zone.
                // Locale.ENGLISH keeps the digits ASCII on every device locale.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                infoData.add(ItemInfo(getString(R.string.build_time), dateFormat.format(calendar.time)))
                // LiveData.setValue must run on the main thread, so this suspend function has to
                // be called from the main dispatcher.
                deviceInfo.value = infoData
            }
        }
    }
}
