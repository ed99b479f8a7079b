/*
 * loadBatteryInfo runs the repository's loader for one broadcast intent inside a try.
 * BatteryInfoCoroutine holds the model and intent and exposes that call as a suspend function of a
 * CoroutineScope.
 */
package app.battery

import android.content.Intent
import com.dalratra.cpuz.viewmodel.main.battery.BatteryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun BatteryViewModel.loadBatteryInfo(intent: Intent) {
    // Any exception from loading goes to setFailure instead of the caller.
    try {
        repository.loadBatteryInfo(intent)
    } catch (e: Exception) {
        setFailure(e)
    }
}

/**
 * The coroutine block BatteryFragment launches for each battery broadcast: it runs loadBatteryInfo
 * above. completion is the slot a compiled suspend lambda takes; launch supplies the real one.
 */
class BatteryInfoCoroutine(
    private val model: BatteryViewModel,
    private val intent: Intent,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused, and the constructor's completion argument is never stored.
     */
    override suspend fun invoke(scope: CoroutineScope) = model.loadBatteryInfo(intent)
}
