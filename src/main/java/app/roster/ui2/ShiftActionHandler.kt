/*
 * When composed with a picked query, starts one effect that does several steps in order. It
 * dismisses the host, marks the sheet visible, records the query and a reusable copy of the
 * confirm callback, runs the callback, and then clears one piece of roster view-model state. The
 * constructor value variant fixes which state is cleared, so a given instance always follows the
 * same branch. The seven branches differ only in that last step. Callers own visibleState,
 * queryState and callbackState, and read what the effect writes into them.
 */
package app.roster.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
     * Called during composition; the steps below run in an effect once per picked query,
     * including cb() and the state reset, not on every recomposition.
     */
    @Composable
    operator fun invoke(query: String) {
        // Branch choice by variant: 0 resets dropState, 1 resets shiftsState, 2 resets
        // unreadState, 3 resets loadingState and 4 resets giftPeersState. 5 calls
        // clearRemarksState(), and any other value, such as 6 or -1, resets submitState.
        when (variant) {
            0 -> {
                val hostInst = host
                val query2 = query
                val cb = onConfirm
                // Keyed by the query, so a new query cancels any still-running block for the old
                // key and starts a fresh one. Recomposing with the same query starts nothing.
                LaunchedEffect(query2) {
                    // The host is dismissed before any state is written, so the sheet is marked
                    // visible only after the host has been told to close.
                    hostInst.dismiss()
                    AppUtils.setBooleanState(visibleState, true)
                    queryState.value = query2
                    // The effect is keyed by the query, so the stored lambda is built once
                    // per picked query and keeps the cb captured then.
                    callbackState.value = { cb() }
                    // The callback runs after queryState and callbackState are filled, so anything
                    // it reads from them already reflects this query.
                    cb()
                    // The reset runs last, after cb has returned, and replaces dropState with a
                    // new default UIState.
                    uiStateHolder.dropState.value = UIState()
                }
            }
            1 -> {
                val hostInst = host
                val query2 = query
                val cb = onConfirm
                LaunchedEffect(query2) {
                    hostInst.dismiss()
                    AppUtils.setBooleanState(visibleState, true)
                    queryState.value = query2
                    callbackState.value = { cb() }
                    cb()
                    uiStateHolder.shiftsState.value = UIState()
                }
            }
            2 -> {
                val hostInst = host
                val query2 = query
                val cb = onConfirm
                LaunchedEffect(query2) {
                    hostInst.dismiss()
                    AppUtils.setBooleanState(visibleState, true)
                    queryState.value = query2
                    callbackState.value = { cb() }
                    cb()
                    uiStateHolder.unreadState.value = UIState()
                }
            }
            3 -> {
                val hostInst = host
                val query2 = query
                val cb = onConfirm
                LaunchedEffect(query2) {
                    hostInst.dismiss()
                    AppUtils.setBooleanState(visibleState, true)
                    queryState.value = query2
                    callbackState.value = { cb() }
                    cb()
                    uiStateHolder.loadingState.value = UIState()
                }
            }
            4 -> {
                val hostInst = host
                val query2 = query
                val cb = onConfirm
                LaunchedEffect(query2) {
                    hostInst.dismiss()
                    AppUtils.setBooleanState(visibleState, true)
                    queryState.value = query2
                    callbackState.value = { cb() }
                    cb()
                    uiStateHolder.giftPeersState.value = UIState()
                }
            }
            5 -> {
                val hostInst = host
                val query2 = query
                val cb = onConfirm
                LaunchedEffect(query2) {
                    hostInst.dismiss()
                    AppUtils.setBooleanState(visibleState, true)
                    queryState.value = query2
                    callbackState.value = { cb() }
                    cb()
                    // Variant 5 hands the reset to a view-model method instead of assigning a new
                    // UIState, so how remarks are cleared is decided there.
                    uiStateHolder.clearRemarksState()
                }
            }
            else -> {
                val hostInst = host
                val query2 = query
                val cb = onConfirm
                LaunchedEffect(query2) {
                    hostInst.dismiss()
                    AppUtils.setBooleanState(visibleState, true)
                    queryState.value = query2
                    callbackState.value = { cb() }
                    cb()
                    // Fallback for every variant not matched above, so an out-of-range value still
                    // ends with a reset of submitState.
                    uiStateHolder.submitState.value = UIState()
                }
            }
        }
    }
}
