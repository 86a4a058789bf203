package app.roster.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.roster.ui5.AppUtils
import app.roster.calendar.StaffRosterViewModel
import com.lordazo.features.core.domain.model.UIState
import forms.FormNavigator

// Shared handler for a picked query: shows the sheet, stores the query and callback,
// runs the callback, then resets the roster state chosen by the variant.
class ShiftActionHandler(
    private val host: FormNavigator,
    private val onConfirm: () -> Unit,
    private val uiStateHolder: StaffRosterViewModel,
    private val visibleState: MutableState<Boolean>,
    private val queryState: MutableState<String>,
    private val callbackState: MutableState<() -> Unit>,
    private val variant: Int
) {
    /**
     * Runs during composition, so every step below repeats each time this call recomposes,
     * including cb() and the state reset.
     */
    @Composable
    operator fun invoke(query: String) {
        // variant picks the roster state cleared after the callback: 0 drop, 1 shifts, 2 unread, 3
        // loading, 4 gift peers, 5 remarks via clearRemarksState(), and any other value submit.
        when (variant) {
            0 -> {
                val hostInst = host
                val query2 = query
                val cb = onConfirm
                hostInst.dismiss()
                AppUtils.setBooleanState(visibleState, true)
                queryState.value = query2
                // remember is keyed by its position in this branch, so the stored lambda is built
                // on the first composition of the branch and keeps the cb captured then.
                callbackState.value = remember { { cb() } }
                cb()
                // The reset comes after cb(), so the callback still sees the state as it was
                // before clearing.
                uiStateHolder.dropState.value = UIState()
            }
            1 -> {
                val hostInst = host
                val query2 = query
                val cb = onConfirm
                hostInst.dismiss()
                AppUtils.setBooleanState(visibleState, true)
                queryState.value = query2
                callbackState.value = remember { { cb() } }
                cb()
                uiStateHolder.shiftsState.value = UIState()
            }
            2 -> {
                val hostInst = host
                val query2 = query
                val cb = onConfirm
                hostInst.dismiss()
                AppUtils.setBooleanState(visibleState, true)
                queryState.value = query2
                callbackState.value = remember { { cb() } }
                cb()
                uiStateHolder.unreadState.value = UIState()
            }
            3 -> {
                val hostInst = host
                val query2 = query
                val cb = onConfirm
                hostInst.dismiss()
                AppUtils.setBooleanState(visibleState, true)
                queryState.value = query2
                callbackState.value = remember { { cb() } }
                cb()
                uiStateHolder.loadingState.value = UIState()
            }
            4 -> {
                val hostInst = host
                val query2 = query
                val cb = onConfirm
                hostInst.dismiss()
                AppUtils.setBooleanState(visibleState, true)
                queryState.value = query2
                callbackState.value = remember { { cb() } }
                cb()
                uiStateHolder.giftPeersState.value = UIState()
            }
            5 -> {
                val hostInst = host
                val query2 = query
                val cb = onConfirm
                hostInst.dismiss()
                AppUtils.setBooleanState(visibleState, true)
                queryState.value = query2
                callbackState.value = remember { { cb() } }
                cb()
                uiStateHolder.clearRemarksState()
            }
            else -> {
                val hostInst = host
                val query2 = query
                val cb = onConfirm
                hostInst.dismiss()
                AppUtils.setBooleanState(visibleState, true)
                queryState.value = query2
                callbackState.value = remember { { cb() } }
                cb()
                uiStateHolder.submitState.value = UIState()
            }
        }
    }
}
