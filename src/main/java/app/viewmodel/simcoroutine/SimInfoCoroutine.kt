package app.viewmodel.simcoroutine

import com.dalratra.cpuz.viewmodel.main.sim.SimViewModel

/**
 * Loading errors are passed to the view model instead of being thrown.
 */
class SimInfoCoroutine(private val simViewModel: SimViewModel) {
    suspend fun invokeSuspend() {
        try {
            simViewModel.simInfoSource.loadInfo()
        } catch (e: Exception) {
            simViewModel.handleError(e)
        }
    }
}
