/*
 * Turns one battery broadcast intent into label-value rows in a fixed order and posts them on the
 * LiveData that callers read through batteryInfo. Each int extra is matched against the
 * BatteryManager constants and mapped to a localized string, and capacity is fetched by
 * reflection. Without EXTRA_PRESENT, or when it is false, nothing is posted and observers keep the
 * previous list.
 */
package app.battery

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import androidx.lifecycle.MutableLiveData
import app.model.ItemInfo
import com.dalratra.cpuz.R

class BatteryRepositoryImpl(private val context: Context) : BatteryRepository {

    private val infoLiveData = MutableLiveData<List<ItemInfo>>()
    override val batteryInfo: MutableLiveData<List<ItemInfo>>
        get() = infoLiveData

    override suspend fun loadBatteryInfo(intent: Intent) {

        intent.apply {
            if (getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)) {

                val list = ArrayList<ItemInfo>()

                // A missing extra reads as 0, which matches none of the listed constants. It shows
                // the unknown string, as does BATTERY_HEALTH_UNKNOWN.
                val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)

                val stringHealth = when (health) {
                    BatteryManager.BATTERY_HEALTH_DEAD -> context.getString(R.string.dead)
                    BatteryManager.BATTERY_HEALTH_OVERHEAT -> context.getString(R.string.overheat)
                    BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> context.getString(R.string.over_voltage)
                    BatteryManager.BATTERY_HEALTH_GOOD -> context.getString(R.string.good)
                    BatteryManager.BATTERY_HEALTH_COLD -> context.getString(R.string.cold)
                    BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> context.getString(R.string.unspecified_failure)
                    else -> context.getString(R.string.unknown)
                }

                list.add(ItemInfo(context.getString(R.string.health), stringHealth))

                // 0, meaning not plugged in, falls to the unknown string like any value other than
                // AC, USB or wireless.
                val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)

                val stringPlugged = when (plugged) {
                    BatteryManager.BATTERY_PLUGGED_AC -> context.getString(R.string.ac)
                    BatteryManager.BATTERY_PLUGGED_USB -> context.getString(R.string.usb)
                    BatteryManager.BATTERY_PLUGGED_WIRELESS -> context.getString(R.string.wireless)
                    else -> context.getString(R.string.unknown)
                }

                list.add(ItemInfo(context.getString(R.string.plugged), stringPlugged))

                var batteryCapacity = 0.0

                // PowerProfile is a hidden platform class reached by reflection. If its class,
                // constructor or method is unavailable, or the result is not a Double, the
                // exception is logged and capacity stays 0.0.
                try {
                    val powerProfile: Any = Class.forName("com.android.internal.os.PowerProfile")
                        .getConstructor(Context::class.java).newInstance(context)

                    batteryCapacity =
                        Class.forName("com.android.internal.os.PowerProfile")
                            .getMethod("getBatteryCapacity")
                            .invoke(powerProfile) as Double

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // toInt truncates, so 3000.0 shows as "3000" followed by the mAh string, and a
                // failed lookup shows "0".
                val value = "${batteryCapacity.toInt()} ${context.getString(R.string.mah)}"

                list.add(ItemInfo(context.getString(R.string.capacity), value))

                // The ("ad", "small") entry is a marker row rather than battery data; it always
                // lands fourth, after health, plugged and capacity.
                list.add(ItemInfo("ad", "small"))

                // Scale and level are raw ints from the intent. A level of 57 shows as "57"
                // followed by the percent string, with no division by scale.
                val scale = "${intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)} ${
                    context.getString(R.string.percent)
                }"

                list.add(ItemInfo(context.getString(R.string.scale), scale))

                val level = "${intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)} ${
                    context.getString(R.string.percent)
                }"

                list.add(ItemInfo(context.getString(R.string.level), level))

                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)

                // BATTERY_STATUS_UNKNOWN and any unlisted value both show the unknown string.
                val stringStatus = when (status) {
                    BatteryManager.BATTERY_STATUS_CHARGING -> context.getString(R.string.charging)
                    BatteryManager.BATTERY_STATUS_DISCHARGING -> context.getString(R.string.discharging)
                    BatteryManager.BATTERY_STATUS_FULL -> context.getString(R.string.full)
                    BatteryManager.BATTERY_STATUS_NOT_CHARGING -> context.getString(R.string.not_charging)
                    BatteryManager.BATTERY_STATUS_UNKNOWN -> context.getString(R.string.unknown)
                    else -> context.getString(R.string.unknown)
                }

                list.add(ItemInfo(context.getString(R.string.status), stringStatus))

                // Technology is an optional string extra; its row is added only when the extra is
                // non-null.
                val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)

                technology?.let {
                    list.add(
                        ItemInfo(
                            context.getString(R.string.technology),
                            it
                        )
                    )
                }

                // EXTRA_TEMPERATURE is in tenths of a degree Celsius. Integer division truncates
                // toward zero, so 287 shows 28 and -15 shows -1.
                val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10

                list.add(
                    ItemInfo(
                        context.getString(R.string.temperature),
                        "$temperature ${context.getString(R.string.degree_celsius)}"
                    )
                )

                // EXTRA_VOLTAGE is in millivolts and is shown unchanged.
                val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)

                list.add(
                    ItemInfo(
                        context.getString(R.string.voltage),
                        "$voltage ${context.getString(R.string.mv)}"
                    )
                )

                // postValue allows this to run off the main thread; each call posts a fresh list
                // that replaces the previous one.
                infoLiveData.postValue(list)
            }
        }

    }

}
