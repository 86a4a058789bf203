package app.schedule.ui

import app.staff.ui.StaffTimesheetEditViewModel as TimesheetViewModel
import com.lordazo.features.core.domain.model.RadioButtonItem

/** Selecting the first item turns the third break on. */
internal fun thirdBreakSelectionHandler(state: TimesheetViewModel, items: List<RadioButtonItem>): (RadioButtonItem) -> Unit =
    { newValue ->
        state.onHasThirdBreakChanged(newValue.id == items.first().id)
    }

/** Selecting the first item turns the second break on; any other item also turns the third break off. */
internal fun secondBreakSelectionHandler(state: TimesheetViewModel, items: List<RadioButtonItem>): (RadioButtonItem) -> Unit =
    { newValue ->
        state.onHasSecondBreakChanged(newValue.id == items.first().id)
        if (newValue.id != items.first().id) {
            // Turning the second break off also turns the third break off. This runs after the
            // second-break update.
            state.onHasThirdBreakChanged(false)
        }
    }

/**
 * The first item means a claim is made; any other item means none. The items list must not be
 * empty.
 */
internal fun claimsSelectionHandler(state: TimesheetViewModel, items: List<RadioButtonItem>): (RadioButtonItem) -> Unit =
    { newValue ->
        state.onClaimChanged(newValue.id == items.first().id)
    }

/**
 * The first item turns time off in lieu on; any other item turns it off.
 */
internal fun timeOffInLieuSelectionHandler(state: TimesheetViewModel, items: List<RadioButtonItem>): (RadioButtonItem) -> Unit =
    { newValue ->
        state.onUseTimeOffInLieuChanged(newValue.id == items.first().id)
    }

/**
 * The handlers above by kind, as the radio groups build them: 0 the third break, 1 the second
 * break, 2 the time off in lieu claim, 3 the use of time off in lieu.
 */
class RadioSelectionHandler(state: TimesheetViewModel, items: List<RadioButtonItem>, kind: Int) : (RadioButtonItem) -> Unit {
    private val handler = when (kind) {
        0 -> thirdBreakSelectionHandler(state, items)
        1 -> secondBreakSelectionHandler(state, items)
        2 -> claimsSelectionHandler(state, items)
        else -> timeOffInLieuSelectionHandler(state, items)
    }

    override fun invoke(item: RadioButtonItem) = handler(item)
}
