/*
 * A suspend block bound to one DeviceViewModel; each invoke loads device info through that view
 * model's repository, whatever scope it runs in.
 */
package deviceinfo

import com.dalratra.cpuz.viewmodel.main.device.DeviceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine block DeviceFragment launches on the main dispatcher (the repository sets its
 * LiveData directly). An Exception goes to setFailure. completion is the slot a compiled suspend
 * lambda takes; launch supplies the real one.
 */
class GetDeviceInfoCoroutine(
    private val model: DeviceViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only Exception subclasses are caught, so an Error still reaches the launching scope.
        try {
            model.repository.loadDeviceInfo()
        } catch (e: Exception) {
            model.setFailure(e)
        }
    }
}
