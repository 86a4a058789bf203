/*
 * Lays out the leave form inside a pager that the user can't swipe. Each page shows the same lazy
 * list: assignment, leave types, sub types, dates, half-day sessions, duration, remarks,
 * attachments and the submit error. Taps on types, sub types and sessions go to a FormEventHandler
 * built with the view model and a fixed number, together with the tapped index or session. The
 * date and remarks texts are the view model's text states and change callbacks. The assignment
 * choice, the end-date picker and the document choice are only requested here, by writing to the
 * shared MutableStates; other code reacts to them.
 */
package pages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.leave.ui3.FormEventHandler
import app.leave.ui3.StaffLeaveViewModel
import app.types.DayPeriod
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffleave.domain.model.LeaveDuration
import com.lordazo.features.staffleave.domain.model.LeaveEntitlement

/**
 * The leave form's page, between the form's bars (top 56 dp, bottom 72 dp): the assignment (where
 * there are several, a tap opens the form's assignment choice through [assignmentSheetState]), a
 * leave type among [data] (the assignment's entitlements) and a sub type where the type has them,
 * the start and end dates (dd/MM/yyyy; the end date's picker through [endPickerState]), the
 * sessions that a half day allows, the duration the server gives, the remarks and the supporting
 * documents that the type's configuration asks for: Attach puts a document's name in
 * [primarySheetState], for the form's file picker. Types and sessions go through the first
 * commit's FormEventHandler.
 */
@Composable
fun LeaveFormPages(
    viewModel: StaffLeaveViewModel,
    data: List<Any>,
    onStepClick: (Int) -> Unit,
    assignmentState: MutableState<UIState<List<Assignment>>>,
    primaryErrorState: MutableState<UIState<*>>,
    pagerState: PagerState,
    startFocus: FocusRequester,
    endFocus: FocusRequester,
    remarksFocus: FocusRequester,
    fourthFieldFocus: FocusRequester,
    fifthFieldFocus: FocusRequester,
    sixthFieldFocus: FocusRequester,
    seventhFieldFocus: FocusRequester,
    primarySheet: ModalBottomSheetState,
    primarySheetState: MutableState<*>,
    assignmentSheet: ModalBottomSheetState,
    onDatePickerDismiss: () -> Unit,
    assignmentSheetState: MutableState<*>,
    startPickerState: MutableState<*>,
    endPickerState: MutableState<*>,
) {
    // These unchecked casts assume the holders carry a String?, a Boolean and a Boolean. A holder
    // of another type fails only when its value is read or written as that type.
    @Suppress("UNCHECKED_CAST")
    val documentToPick = primarySheetState as MutableState<String?>
    @Suppress("UNCHECKED_CAST")
    val showAssignments = assignmentSheetState as MutableState<Boolean>
    @Suppress("UNCHECKED_CAST")
    val showEndPicker = endPickerState as MutableState<Boolean>
    // Before assignments load, data is null and reads as empty, so the assignment row stays
    // hidden.
    val assignments = assignmentState.value.data.orEmpty()
    // With user scrolling off, pages change only through pagerState. The top and bottom padding
    // keep the list clear of the 56 dp and 72 dp bars.
    HorizontalPager(
        pagerState,
        Modifier.fillMaxSize().padding(top = 56.dp, bottom = 72.dp).background(AppColors.screenBackground),
        userScrollEnabled = false,
    ) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
            // The assignment row shows only when there are at least two assignments to choose
            // between. Tapping it sets showAssignments for the choice sheet.
            if (assignments.size > 1) item {
                Text(
                    viewModel.selectedAssignment?.assignmentFormatForSelection.orEmpty(),
                    Modifier.fillMaxWidth().clickable { showAssignments.value = true }.padding(vertical = 8.dp),
                    color = AppColors.textPrimary,
                )
            }
            // Every element of data is cast to LeaveEntitlement, and any other element throws. A
            // type shows as selected when its index equals entitlementSelection.
            items(data.size) { index ->
                Choice((data[index] as LeaveEntitlement).leaveType, index == viewModel.entitlementSelection) {
                    FormEventHandler(viewModel, 4).invoke(index)
                }
            }
            // Sub types are listed right after the types and are selected by
            // subEntitlementSelection. An empty list adds no rows.
            items(viewModel.leaveSubEntitlements.size) { index ->
                Choice(viewModel.leaveSubEntitlements[index].type, index == viewModel.subEntitlementSelection) {
                    FormEventHandler(viewModel, 2).invoke(index)
                }
            }
            item {
                // The focus requesters let the surrounding form move focus between the date and
                // remarks fields.
                OutlinedTextField(viewModel.startDateText, viewModel.onStartDateTextChange, Modifier.fillMaxWidth().focusRequester(startFocus),
                    label = { Text(stringResource(R.string.start_date)) })
                // Only the end date has a picker button here, and it merely sets showEndPicker to
                // true.
                OutlinedTextField(viewModel.endDateText, viewModel.onEndDateTextChange, Modifier.fillMaxWidth().focusRequester(endFocus),
                    label = { Text(stringResource(R.string.end_date)) },
                    trailingIcon = { IconButton(onClick = { showEndPicker.value = true }) { Icon(Icons.Filled.DateRange, contentDescription = null) } })
                // A half day: the start's and the end's session, where the configuration allows one.
                if (viewModel.leaveConfigurationState.data?.allowHalfDay == true) {
                    // Exactly one session is marked. agreed true selects AM for the start, and
                    // false selects PM.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.start_date), color = AppColors.textPrimary)
                        Choice(DayPeriod.AM.value, viewModel.agreed) { FormEventHandler(viewModel, 26).invoke(true) }
                        Choice(DayPeriod.PM.value, !viewModel.agreed) { FormEventHandler(viewModel, 26).invoke(false) }
                    }
                    // The end's session works the same way, read from confirmed.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.end_date), color = AppColors.textPrimary)
                        Choice(DayPeriod.AM.value, viewModel.confirmed) { FormEventHandler(viewModel, 29).invoke(true) }
                        Choice(DayPeriod.PM.value, !viewModel.confirmed) { FormEventHandler(viewModel, 29).invoke(false) }
                    }
                }
                (viewModel.durationState.data as? LeaveDuration)?.let {
                    // Shown only once durationState's data is a LeaveDuration, so nothing shows
                    // while it loads or after it fails.
                    Text(stringResource(R.string.duration) + ": " + it.duration, color = AppColors.textPrimary)
                }
                // Remarks are bound to the view model's searchText and onSearchTextChange.
                OutlinedTextField(viewModel.searchText, viewModel.onSearchTextChange, Modifier.fillMaxWidth().focusRequester(remarksFocus),
                    label = { Text(stringResource(R.string.remarks)) })
                // A required document gets " *". The Attached note shows once its file path is
                // non-empty.
                viewModel.attachments.forEach { attachment ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(attachment.name + if (attachment.isRequired) " *" else "", Modifier.weight(1f), color = AppColors.textPrimary)
                        if (attachment.file.file.isNotEmpty()) Text(stringResource(R.string.attached), color = AppColors.textSecondary)
                        // Only records the document's name in documentToPick. Nothing here opens a
                        // picker.
                        TextButton(onClick = { documentToPick.value = attachment.name }) { Text(stringResource(R.string.attach)) }
                    }
                }
                val submitState = viewModel.submitLeaveState
                // A missing error message shows as empty text.
                if (submitState.hasError) Text(submitState.errorMessage.orEmpty(), color = AppColors.textSecondary)
            }
        }
    }
}

/**
 * The row tap and the radio's own tap run the same onClick.
 */
@Composable
private fun Choice(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected, onClick)
        Text(label, color = AppColors.textPrimary)
    }
}
