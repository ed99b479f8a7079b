/*
 * Coroutine body that refreshes uptime through the view model's system info source. Any exception
 * is handed to setFailure instead of being rethrown.
 */
package app.system.info

import com.dalratra.cpuz.viewmodel.main.system.SystemViewModel
import kotlinx.coroutines.CoroutineScope

class SystemUpTimeCoroutine(private val systemViewModel: SystemViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            systemViewModel.systemInfoSource.refreshUptime()
        } catch (e: Exception) {
            systemViewModel.setFailure(e)
        }
    }
}
