package app.displayinfo

import android.content.Context
import com.dalratra.cpuz.viewmodel.main.display.DisplayViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine block DisplayFragment launches: it runs execute(). completion is the slot a
 * compiled suspend lambda takes; launch supplies the real one.
 */
class GetInfoCoroutine(private val viewModel: DisplayViewModel, private val context: Context, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        try {
            viewModel.repository.loadInfo(context)
        } catch (e: Exception) {
            viewModel.setFailure(e)
        }
    }
}
