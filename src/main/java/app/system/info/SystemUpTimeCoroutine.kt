package app.system.info

import com.dalratra.cpuz.viewmodel.main.system.SystemViewModel

/**
 * Uptime refresh errors are passed to the view model instead of being thrown.
 */
class SystemUpTimeCoroutine(private val systemViewModel: SystemViewModel) {
    suspend fun invokeSuspend() {
        try {
            systemViewModel.systemInfoSource.refreshUptime()
        } catch (e: Exception) {
            systemViewModel.handleError(e)
        }
    }
}
