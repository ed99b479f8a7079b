/*
 * Fetches setting items through the settings repository from a suspend call, marking loading on
 * the view model first.
 */
package settings.fetch

import com.dalratra.cpuz.viewmodel.main.settings.SettingsViewModel

class FetchSettingItemsTask(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.setLoading(true)
            viewModel.repository.fetchSettingItems()
            viewModel.setLoading(false)
        } catch (e: Exception) {
            // Exceptions from the fetch or from either setLoading call end up here.
            viewModel.setFailure(e)
        }
    }
}
