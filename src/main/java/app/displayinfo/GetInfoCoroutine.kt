package app.displayinfo

import android.content.Context
import com.dalratra.cpuz.viewmodel.main.display.DisplayViewModel

class GetInfoCoroutine(private val viewModel: DisplayViewModel, private val context: Context) {
    suspend fun execute() {
        try {
            viewModel.repository.loadInfo(context)
        } catch (e: Exception) {
            viewModel.setFailure(e)
        }
    }
}
