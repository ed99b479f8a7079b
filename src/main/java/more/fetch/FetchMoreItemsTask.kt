/*
 * Runs the repository item fetch from a suspend call and reports its progress on the view model.
 */
package more.fetch

import com.dalratra.cpuz.viewmodel.main.more.MoreViewModel

class FetchMoreItemsTask(private val viewModel: MoreViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.setLoading(true)
            viewModel.repository.fetchItems()
            // Reached only when fetchItems returns without throwing.
            viewModel.setLoading(false)
        } catch (e: Exception) {
            viewModel.setFailure(e)
        }
    }
}
