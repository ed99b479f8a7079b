package app.system.info

import com.dalratra.cpuz.viewmodel.main.system.SystemViewModel

/**
 * Loading errors are passed to the view model instead of being thrown.
 */
class SystemInfoCoroutine(private val systemViewModel: SystemViewModel) {
    suspend fun invokeSuspend() {
        try {
            systemViewModel.systemInfoSource.loadItems()
        } catch (e: Exception) {
            systemViewModel.handleError(e)
        }
    }
}
