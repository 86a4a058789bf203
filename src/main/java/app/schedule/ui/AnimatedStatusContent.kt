/*
 * Composes the timesheet form for the section shown while the pager is hidden, passing
 * TimesheetScreen the view model, the flags and two UI states read from their MutableState
 * holders. It runs as an AnimatedVisibility content lambda. Its only remembered value is the
 * page-selection callback, kept in its own replaceable group keyed on pageState.
 */
package app.schedule.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.assignment.ui.StateSetterAction
import app.attachment.SessionStore
import app.staff.ui.StaffTimesheetEditViewModel
import com.lordazo.features.core.domain.model.UIState

// Timesheet form shown without the pager.
class AnimatedStatusContent(
    val sessionStore: SessionStore,
    val hasSession: Boolean,
    val isEditable: Boolean,
    val viewModel: StaffTimesheetEditViewModel,
    val actions: DeferredAction,
    val onDismiss: () -> Unit,
    val onOpen: () -> Unit,
    val pageState: MutableState<*>,
    val currentState: MutableState<*>,
    val draftState: MutableState<*>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        AnimatedVisibility: AnimatedVisibilityScope,
        composer: Composer,
        n: Int,
    ) {
        val is12Hour = sessionStore.isTimeDisplayAs12Hours()
        val currentUiState = currentState.value as UIState<*>
        val draftUiState = draftState.value as UIState<*>
        // Without a session the form is always editable, and only with a session does isEditable
        // decide; for example hasSession=false with isEditable=false still gives true.
        val editable = if (!hasSession) true else isEditable
        composer.startReplaceableGroup(385899773)
        val pageStateChanged = composer.changed(pageState)
        var onPageSelected = composer.rememberedValue()
        // The callback is rebuilt only when pageState is a different instance or nothing has been
        // remembered yet, so TimesheetScreen receives the same lambda across recompositions.
        if (pageStateChanged || onPageSelected == Composer.Empty) {
            onPageSelected = StateSetterAction(pageState, 4)
            composer.updateRememberedValue(onPageSelected)
        }
        val onSelect = onPageSelected as Function1<Int, Unit>
        composer.endReplaceableGroup()
        TimesheetScreen(
            viewModel,
            hasSession,
            is12Hour,
            editable,
            currentUiState,
            draftUiState,
            actions,
            onDismiss,
            onOpen,
            onSelect,
            composer,
            294920,
        )
    }
}
