/*
 * Applies a selection: each mode writes one value into tabState and one into idState, then calls
 * onComplete last. Modes 0 and 1 store the id of a Claim or a Leave, mode 2 stores the timesheet
 * list itself rather than its ids, and mode 3 stores the flag true. Mode 4 turns the item into an
 * error message, and modes 5 and above hand the flag to a helper.
 */
package manager.dashboard

import androidx.compose.runtime.MutableState
import app.candidate.ui.ApplyDialogType
import app.roster.ui5.AppUtils
import chat.viewmodel.ChatFlagSetter
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Leave

/**
 * The class-wide suppression covers the casts of idState to MutableState<Boolean> in modes 5 and
 * above, because those generic casts are not checked at run time.
 */
@Suppress("UNCHECKED_CAST")
class ItemSelectHandler(
    private val onComplete: () -> Unit,
    private val tabState: MutableState<Any?>,
    private val idState: MutableState<Any?>,
    private val mode: Int,
) : (Any) -> Unit {

    override fun invoke(item: Any) {
        when (mode) {
            0 -> {
                val claim = item as Claim
                tabState.value = "Claims"
                idState.value = claim.id
                onComplete()
            }
            1 -> {
                val leave = item as Leave
                tabState.value = "Leaves"
                idState.value = leave.id
                onComplete()
            }
            2 -> {
                val timesheets = item as List<*>
                tabState.value = "Timesheets"
                idState.value = timesheets
                onComplete()
            }
            3 -> {
                tabState.value = item as String
                idState.value = true
                onComplete()
            }
            4 -> {
                val message = item as String
                tabState.value = ApplyDialogType.ERROR
                idState.value = message
                onComplete()
            }
            5 -> {
                tabState.value = item as String
                AppUtils.setBooleanState(idState as MutableState<Boolean>, true)
                onComplete()
            }
            else -> {
                tabState.value = item as String
                ChatFlagSetter.set(idState as MutableState<Boolean>, true)
                onComplete()
            }
        }
    }
}
