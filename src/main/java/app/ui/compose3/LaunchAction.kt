package app.ui.compose3

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * manager.dashboard.LaunchAction's kind 1, moved out (its other kinds name classes that exist
 * nowhere): the contact-us form's attachment field opens the sheet that asks where the attachment
 * comes from (ObserveCoroutine on [sheetState], in [scope]).
 */
@OptIn(ExperimentalMaterialApi::class)
class LaunchAction(private val kind: Int, private val scope: CoroutineScope, private val sheetState: ModalBottomSheetState) : () -> Unit {
    override fun invoke() {
        scope.launch { ObserveCoroutine(sheetState).invoke(this) }
    }
}
