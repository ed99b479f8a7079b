package app.battery

import android.content.Intent
import com.dalratra.cpuz.viewmodel.main.battery.BatteryViewModel

suspend fun BatteryViewModel.loadBatteryInfo(intent: Intent) {
    // Any exception from loading goes to setFailure instead of the caller.
    try {
        repository.load(intent)
    } catch (e: Exception) {
        setFailure(e)
    }
}
