package app.jaldelio.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import com.lordazo.features.core.domain.model.UIState

// Stores the picked text, runs the callback, then clears the view model state chosen by caseIndex.
class TextFieldChangeHandler(
    val onChanged: () -> Unit,
    val viewModel: JaldeLioViewModel,
    val fieldState: MutableState<String>,
    val caseIndex: Int
) : (String, Composer, Int) -> Unit {
    override fun invoke(s: String, composer: Composer, changed: Int) {
        var dirty = changed
        // The flag bits say nothing about s yet, so the composer is asked whether it differs: 4
        // marks changed, 2 unchanged.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if ((composer as Composer).changed(s)) 4 else 2
        }
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((dirty and 0x5b) == 18 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // The text is stored before onChanged runs, so the callback reads the new value.
            fieldState.value = s; onChanged()
            // Any caseIndex other than 0 to 4 clears entitlementsState.
            when (caseIndex) {
                0 -> viewModel.resetSubmitState()
                1 -> viewModel.claimConfigState.value = UIState()
                2 -> viewModel.costCentersState.value = UIState()
                3 -> viewModel.currencyConversionState.value = UIState()
                4 -> viewModel.otherStaffUiState.value = UIState()
                else -> viewModel.entitlementsUiState.value = UIState()
            }
        }
    }
}
