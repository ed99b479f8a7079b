/*
 * Coroutine body that asks the view model's system info source to load its items. Any exception is
 * handed to the view model's setFailure instead of being rethrown.
 */
package app.system.info

import com.dalratra.cpuz.viewmodel.main.system.SystemViewModel
import kotlinx.coroutines.CoroutineScope

class SystemInfoCoroutine(private val systemViewModel: SystemViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            systemViewModel.systemInfoSource.loadItems()
        } catch (e: Exception) {
            systemViewModel.setFailure(e)
        }
    }
}
