/*
 * A suspend block bound to one MainViewModel; each invoke returns a new CategoriesCoroutine built
 * from that view model, whatever scope it is given.
 */
package loading

import com.dalratra.cpuz.viewmodel.main.MainViewModel
import coroutine.CategoriesCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine block MainFragment launches on IO to load the categories. completion is the slot
 * a compiled suspend lambda takes; launch supplies the real one.
 */
class LoadItemsTask(
    private val viewModel: MainViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CategoriesCoroutine(viewModel)
}
