/*
 * Loads languages through the settings repository in a suspend call and reports loading and
 * failure on the view model.
 */
package settings.fetch

import com.dalratra.cpuz.viewmodel.main.settings.SettingsViewModel

class FetchLanguagesTask(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.setLoading(true)
            viewModel.repository.loadLanguages()
            // Reached only if loadLanguages completes normally.
            viewModel.setLoading(false)
        } catch (e: Exception) {
            viewModel.setFailure(e)
        }
    }
}
