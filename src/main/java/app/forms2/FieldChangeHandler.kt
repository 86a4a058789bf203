package app.forms2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.functions.Function0
import forms.FormNavigator
import viewmodel.FormViewModel

class FieldChangeHandler(
    private val modalState: FormNavigator,
    private val onChanged: Function0<Unit>,
    private val viewModel: FormViewModel,
    private val stateState: MutableState<Any?>,
    private val kind: Int
) : Function3<String, Composer?, Int, Unit> {
    /**
     * changed holds bit flags. If no bit in 0xe is set, 4 or 2 is added depending on
     * composable.changed(value). For example, changed 0 with g false gives dirty 2, and 2 and 0x5b is 2,
     * not 18.
     */
    override fun invoke(value: String, composable: Composer?, changed: Int) {
        // Skip when the composer reports that nothing changed
        val dirty = if ((changed and 0xe) == 0) changed or (if ((composable as Composer).changed(value)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && (composable as Composer).skipping) {
            (composable as Composer).skipToGroupEnd()
            return
        }
        // stateState gets the new value before onChanged runs, so the callback sees it.
        modalState.dismiss()
        stateState.value = value
        onChanged()
        // kind picks the state to reset: 0 the reroute's (formDataState), 1 unread, 2 submit, and
        // any other value the approval's or rejection's (rerouteFormState).
        when (kind) {
            0 -> {
                viewModel.formDataState.value = UIState()
            }
            1 -> {
                viewModel.unreadState.value = UIState()
            }
            2 -> {
                viewModel.submitFormState.value = UIState()
            }
            else -> {
                viewModel.rerouteFormState.value = UIState()
            }
        }
    }
}
