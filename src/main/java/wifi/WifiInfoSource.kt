/*
 * Gathers the current Wi-Fi connection details into label/value rows and publishes them through
 * LiveData. fetchWifiInfo reads connection and DHCP info from WifiManager and builds each row with
 * a localized label. It then posts the finished list. getWifiList returns that same LiveData, so
 * observers receive a new list after each fetch. When Wi-Fi is disabled, every row keeps its label
 * but shows the disabled message as its value.
 */
package wifi

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.text.format.Formatter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.ItemInfo
import com.dalratra.cpuz.R

@Suppress("DEPRECATION")
class WifiInfoSource(private val context: Context) : WifiRepository {

    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    /**
     * Only this class writes to it; callers receive it typed as read-only LiveData.
     */
    private val wifiListLiveData = MutableLiveData<List<ItemInfo>>()

    override fun getWifiList(): LiveData<List<ItemInfo>> {
        return wifiListLiveData
    }

    @SuppressLint("HardwareIds")
    override suspend fun fetchWifiInfo() {
        val infoList = ArrayList<ItemInfo>()
        val connectionInfo = wifiManager.connectionInfo
        if (connectionInfo != null) {
            // Read once, so every row uses the same enabled state even if Wi-Fi toggles during the
            // fetch.
            val wifiEnabled = wifiManager.isWifiEnabled

            context.run {
                ItemInfo(
                    getString(R.string.wifi_name),
                    if (wifiEnabled) connectionInfo.ssid else getString(R.string.wifi_is_disabled)
                )
            }.apply { infoList.add(this) }

            context.run {
                val strFrequency =
                    if (wifiEnabled) connectionInfo.frequency.toString() + " " + getString(R.string.mhz) else
                        getString(R.string.wifi_is_disabled)
                ItemInfo(
                    getString(R.string.frequency),
                    strFrequency
                )
            }.apply { infoList.add(this) }

            context.run {
                val strLinkSpeed =
                    if (wifiEnabled) connectionInfo.linkSpeed.toString() + " " + getString(R.string.mbps) else
                        getString(R.string.wifi_is_disabled)
                ItemInfo(
                    getString(R.string.link_speed),
                    strLinkSpeed
                )
            }.apply { infoList.add(this) }

            val dhcpInfo = wifiManager.dhcpInfo
            if (dhcpInfo != null) {
                context.run {
                    val strDefaultGatewayAddress =
                        if (wifiEnabled) Formatter.formatIpAddress(dhcpInfo.gateway) else getString(
                            R.string.wifi_is_disabled
                        )
                    ItemInfo(
                        getString(R.string.network_ip),
                        strDefaultGatewayAddress
                    )
                }.apply { infoList.add(this) }

                context.run {
                    val strDefaultGatewayMac =
                        if (wifiEnabled) connectionInfo.bssid?.toUpperCase() ?: getString(R.string.unknown) else getString(R.string.wifi_is_disabled)
                    ItemInfo(
                        getString(R.string.network_mac),
                        strDefaultGatewayMac
                    )
                }.apply { infoList.add(this) }

                context.run {
                    val strDNS1 =
                        if (wifiEnabled) Formatter.formatIpAddress(dhcpInfo.dns1) else getString(R.string.wifi_is_disabled)
                    ItemInfo(
                        getString(R.string.dns_address_1),
                        strDNS1
                    )
                }.apply { infoList.add(this) }

                context.run {
                    val strDNS2 =
                        if (wifiEnabled) Formatter.formatIpAddress(dhcpInfo.dns2) else getString(R.string.wifi_is_disabled)
                    ItemInfo(
                        getString(R.string.dns_address_2),
                        strDNS2
                    )
                }.apply { infoList.add(this) }
            }

            // This row and the MAC row are added even without DHCP info. That gives at least five
            // rows when the ad placeholder is inserted at index 3, placing it just after link
            // speed.
            context.run {
                val strDeviceIP =
                    if (wifiEnabled) Formatter.formatIpAddress(connectionInfo.ipAddress) else getString(R.string.wifi_is_disabled)
                ItemInfo(
                    getString(R.string.device_ip),
                    strDeviceIP
                )
            }.apply { infoList.add(this) }

            context.run {
                val strDeviceMac =
                    if (wifiEnabled) connectionInfo.macAddress else getString(R.string.wifi_is_disabled)
                ItemInfo(
                    getString(R.string.device_mac),
                    strDeviceMac
                )
            }.apply { infoList.add(this) }
        }

        //模拟添加广告栏
        if (connectionInfo != null) infoList.add(3, ItemInfo("ad", "small"))
        // postValue can be called from any thread, so this suspend function may run off the main
        // thread. Observers get the value on the main thread. If several posts happen before
        // delivery, only the last one arrives.
        wifiListLiveData.postValue(infoList)
    }
}
