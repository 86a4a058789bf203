/*
 * Composes one page of the horizontal pager from the page index: index 0 shows TimesheetScreen,
 * and any other index shows RecordList with the items and the loading flag from listState. Each
 * branch runs inside its own replaceable group with a distinct key, so moving a page between the
 * two branches does not reuse the other branch's slots.
 */
package app.schedule.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.assignment.ui.StateSetterAction
import app.attachment.SessionStore
import app.roster.ui5.AppColors.ItemList as RecordList
import app.staff.ui.StaffTimesheetEditViewModel
import com.lordazo.features.core.domain.model.UIState

// Page content of the horizontal pager: page 0 is the timesheet form, every other page the record list.
class HorizontalPagerContent(
    val sessionStore: SessionStore,
    val hasSession: Boolean,
    val viewModel: StaffTimesheetEditViewModel,
    val isEditable: Boolean,
    val actions: DeferredAction,
    val onDismiss: () -> Unit,
    val onOpen: () -> Unit,
    val pageState: MutableState<*>,
    val currentState: MutableState<*>,
    val draftState: MutableState<*>,
    val fallbackState: MutableState<*>,
    val listState: MutableState<*>,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(
        HorizontalPager: PagerScope,
        page: Int,
        composer: Composer,
        it: Int,
    ) {
        when (page) {
            0 -> {
                composer.startReplaceableGroup(-1857229747)
                val is12Hour = sessionStore.isTimeDisplayAs12Hours()
                // Each of these casts throws ClassCastException if a holder contains something
                // other than a UIState.
                val currentUiState = currentState.value as UIState<*>
                // The form shows the draft state only when a session exists and the view model is
                // not in manual timesheet mode; for example hasSession=true with
                // manualTimesheet=true falls back to fallbackState.
                val timesheetState =
                    if (hasSession && !viewModel.manualTimesheet) draftState.value as UIState<*> else fallbackState.value as UIState<*>
                val editable = if (!hasSession) true else isEditable
                composer.startReplaceableGroup(-2138083685)
                val pageStateChanged = composer.changed(pageState)
                var onPageSelected = composer.rememberedValue()
                // The page-selection callback is rebuilt only when pageState changes identity or
                // nothing is remembered yet.
                if (pageStateChanged || onPageSelected == Composer.Empty) {
                    onPageSelected = StateSetterAction(pageState, 3)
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
                    timesheetState,
                    actions,
                    onDismiss,
                    onOpen,
                    onSelect,
                    composer,
                    294920,
                )
                composer.endReplaceableGroup()
            }

            else -> {
                composer.startReplaceableGroup(-1855921733)
                // A null data list becomes an empty list, so RecordList never receives null; a
                // non-null value that is not a List makes this cast throw.
                val data = (listState.value as UIState<*>).data as List<*>?
                RecordList(
                    data ?: emptyList<Any>(),
                    (listState.value as UIState<*>).isLoading,
                    viewModel.listItemAction,
                    composer,
                    8,
                )
                composer.endReplaceableGroup()
            }
        }
    }
}
