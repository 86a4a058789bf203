/*
 * Handles a string result in four near-identical ways. Each case dismisses clearHandler, stores
 * the string in inputState and calls onDone. It then replaces one of four view-model UI states
 * with a fresh UIState, chosen by caseIndex.
 */
package app.staff.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.UIState
import forms.FormNavigator

class UiStateUpdater(
    val clearHandler: FormNavigator,
    val onDone: () -> Unit,
    val viewModel: StaffTimesheetEditViewModel,
    val inputState: MutableState<String>,
    val caseIndex: Int,
) : Function3<String, Composer?, Int, Unit> {
    /**
     * The composer and changed arguments are accepted to fit Function3 but never read. A caseIndex
     * above 2 or below 0 resets _reportUiState.
     */
    override fun invoke(it: String, composer: Composer?, changed: Int) { when (caseIndex) {
        0 -> { clearHandler.dismiss()
            inputState.value = it
            onDone()
            viewModel._unreadItemsUiState.value = UIState<Any?>() }
        1 -> { clearHandler.dismiss()
            inputState.value = it
            onDone()
            viewModel._updateUiState.value = UIState<Any?>() }
        2 -> { clearHandler.dismiss()
            inputState.value = it
            onDone()
            viewModel._deleteUiState.value = UIState<Any?>() }
        else -> { clearHandler.dismiss()
            inputState.value = it
            onDone()
            viewModel._reportUiState.value = UIState<Any?>() }
    } }
}
