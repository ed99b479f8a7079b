/*
 * Runs the view model repository's item load and hands any thrown Exception to setFailure instead
 * of rethrowing it.
 */
package coroutine

import com.dalratra.cpuz.viewmodel.main.MainViewModel

suspend fun CategoriesCoroutine(viewModel: MainViewModel) {
    try {
        viewModel.repository.loadItems()
    } catch (e: Exception) {
        viewModel.setFailure(e)
    }
}
