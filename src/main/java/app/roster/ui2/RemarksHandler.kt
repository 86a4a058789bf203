/*
 * Takes a remarks string, passes it to the view model's submitRemarks and clears the shared
 * loading flag. The kind value picks between a coroutine launch and a direct call.
 */
package app.roster.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.roster.calendar.StaffRosterViewModel
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemarksHandler(
    private val viewModel: StaffRosterViewModel,
    private val loadingState: MutableState<Boolean>,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(remarks: String) {
        when (kind) {
            // This branch marks remarksState as loading and launches the submission on the Main
            // dispatcher. loadingState is cleared as soon as launch returns, not when the
            // submission finishes.
            0 -> {
                viewModel.remarksState.value = UIState(true)
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.submitRemarks(remarks)
                }
                loadingState.value = false
            }
            else -> {
                viewModel.submitRemarks(remarks)
                loadingState.value = false
            }
        }
    }
}
