/*
 * Coroutine body that runs the SIM source's loadInfo and reports any exception through the view
 * model's setFailure instead of rethrowing it.
 */
package app.viewmodel.simcoroutine

import com.dalratra.cpuz.viewmodel.main.sim.SimViewModel
import kotlinx.coroutines.CoroutineScope

class SimInfoCoroutine(private val simViewModel: SimViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            simViewModel.simInfoSource.loadInfo()
        } catch (e: Exception) {
            simViewModel.setFailure(e)
        }
    }
}
