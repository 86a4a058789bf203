package app.schedule.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.roster.options.RosterFormOptions
import app.staff.ui.StaffTimesheetEditViewModel as TimesheetViewModel
import app.ui.dialog.DateTimeUtils
import app.ui.dropdown.OptionDropdown
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import com.lordazo.R
import com.lordazo.features.core.domain.model.RadioButtonItem
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffcore.domain.model.CostCenter
import java.time.LocalTime

/*
 * The sections of the timesheet form (TimesheetScreen) that its file names and that exist nowhere
 * else, over the form's view model and the first commit's break and time-off pieces.
 */

/** The assignment as the form's picker lists it. */
fun Assignment.getAssignmentFormatForSelection(): String = assignmentFormatForSelection

/** The cost centre picker: the centres of outletUiState, the view model's one selected. */
@Composable
fun ScheduleItemsContentHelper(outletUiState: UIState<*>, timesheetViewModel: TimesheetViewModel, isEditPanel: Boolean) {
    val names = (outletUiState.data as List<*>?).orEmpty().filterIsInstance<CostCenter>().map { it.name }
    Column(Modifier.padding(top = 10.dp)) {
        Text(stringResource(R.string.cost_center), style = AppTypography.labelSmall(currentComposer))
        OptionDropdown(
            modifier = Modifier.height(55.dp).fillMaxWidth(),
            menuModifier = Modifier.fillMaxWidth(0.92f),
            options = names,
            selectedIndex = timesheetViewModel.costCenterIndex,
            onOptionSelected = { if (isEditPanel) timesheetViewModel.onCostCenterChanged(names[it]) },
        )
    }
}

/**
 * The clock record of the start (isStartTime) or the end and, when it was corrected, the actual
 * time, which the edit panel drops again.
 */
@Composable
fun DeferredScreenContent(timesheetVM: TimesheetViewModel, isEditPanel: Boolean, isStartTime: Boolean) {
    val record = if (isStartTime) timesheetVM.getStartClockRecord() else timesheetVM.getEndClockRecord()
    val actual = if (isStartTime) timesheetVM.getActualStartTime() else timesheetVM.getActualEndTime()
    val pattern = RosterFormOptions.timePattern()
    if (record != null) {
        TimesheetSelectableItem(
            title = stringResource(if (isStartTime) R.string.clock_in else R.string.clock_out),
            value = DateTimeUtils.formatTime(record, pattern),
            enabled = false,
            onClick = {},
        )
    }
    if (actual != null) {
        TimesheetSelectableItem(
            title = stringResource(R.string.edit),
            value = DateTimeUtils.formatTime(actual, pattern),
            enabled = isEditPanel,
            onClick = { if (isStartTime) timesheetVM.resetClockInEdit() else timesheetVM.resetClockOutEdit() },
        )
    }
}

/**
 * The breaks of an assignment that tracks their actual times: each break's start and end (picker
 * indexes 2 and up, two a break), the second and third behind their yes/no toggles (breakOptions).
 */
@Suppress("LongParameterList")
@Composable
fun DeferredAction(
    totalBreaks: Int,
    timesheetViewModel: TimesheetViewModel,
    isEditPanel: Boolean,
    updateTimePickerCaller: (Int) -> Unit,
    toggleTimeEditDialog: () -> Unit,
    isAddPanel: Boolean,
    isImageUpdate: Boolean,
    breakOptions: List<RadioButtonItem>,
) {
    val breaks = listOf(
        timesheetViewModel._breakClockInTime to timesheetViewModel._breakClockOutTime,
        timesheetViewModel._secondBreakClockInTime to timesheetViewModel._secondBreakClockOutTime,
        timesheetViewModel._thirdBreakClockInTime to timesheetViewModel._thirdBreakClockOutTime,
    )
    val shown = listOf(true, timesheetViewModel.hasSecondBreak, timesheetViewModel.hasThirdBreak)
    for (index in 0 until totalBreaks.coerceIn(0, breaks.size)) {
        if (index == 1) SecondBreakToggle(timesheetViewModel, breakOptions)
        if (index == 2 && timesheetViewModel.hasSecondBreak) ThirdBreakToggle(timesheetViewModel, breakOptions)
        if (!shown[index]) continue
        breaks[index].toList().forEachIndexed { side, time ->
            AppBaseListItemUnit(
                text = stringResource(if (side == 0) R.string.break_in_time else R.string.break_out_time),
                formattedDates = time.value?.let { DateTimeUtils.formatTime(it, RosterFormOptions.timePattern()) }.orEmpty(),
                enabled = isEditPanel,
                onShowTimeDisplayDialog = {
                    updateTimePickerCaller(2 + index * 2 + side)
                    toggleTimeEditDialog()
                },
                isEdit = isAddPanel,
                isImageUpdate = isImageUpdate,
            )
        }
    }
}

/** The break of an assignment that takes a duration: the picked duration, which the dialog changes. */
@Composable
fun ScheduleRowsContentHelper2(
    isImageUpdate: Boolean,
    timesheetVM: TimesheetViewModel,
    isEditPanel: Boolean,
    toggleBreakEditDialog: () -> Unit,
    isAddPanel: Boolean,
) {
    val options = RosterFormOptions.breakDurationOptions()
    val index = timesheetVM.timesheetBreakDurationEditedIndex ?: timesheetVM.timesheetBreakDurationIndex
    AppBaseListItemUnit(
        text = stringResource(R.string.break_time),
        formattedDates = options.getOrElse(index) { "" },
        enabled = isEditPanel,
        onShowTimeDisplayDialog = toggleBreakEditDialog,
        isEdit = isAddPanel,
        isImageUpdate = isImageUpdate,
    )
}

/** The warning that the start falls after the end. */
@Composable
fun LeaveEntitlementLambda() {
    Text(stringResource(R.string.invalid_time), Modifier.padding(top = 6.dp), color = AppColors.error)
}

/** Time off in lieu: whether the overtime is claimed and whether time off is used (the first commit's groups). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LeaveAnimatedContent(
    timeSheetViewModel: TimesheetViewModel,
    toilUiState: UIState<*>,
    toilBalanceUiState: UIState<*>,
    bottomViewEnable: Boolean,
) {
    val items = listOf(RadioButtonItem(item = stringResource(R.string.yes)), RadioButtonItem(item = stringResource(R.string.no)))
    RadioGroupContent(timeSheetViewModel, items, bottomViewEnable, 0).invoke(currentComposer, 0)
    RadioGroupContent(timeSheetViewModel, items, bottomViewEnable, 1).invoke(currentComposer, 0)
}

/** An amount after its currency. */
@Composable
fun RowScope.AppBaseRowString(textPart1: String, textPart2: String) {
    Text("$textPart1 $textPart2", Modifier.weight(1f), style = AppTypography.labelMedium(currentComposer))
}

/** A time row's value: typed while a new timesheet is added, shown otherwise. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun TimeValueContent(isImageUpdate: Boolean, enabled: Boolean, formattedDates: String, onEnterText: (String) -> Unit, isEdit: Boolean) {
    if (isEdit && enabled) {
        var text by remember(formattedDates) { mutableStateOf(formattedDates) }
        androidx.compose.foundation.text.BasicTextField(text, { text = it; onEnterText(it) }, singleLine = true,
            textStyle = AppTypography.labelMedium(currentComposer))
    } else {
        Text(formattedDates, style = AppTypography.labelMedium(currentComposer))
    }
}

/** The edit button of a read-only row. */
@Composable
fun EditActionButton(onClick: () -> Unit, enabled: Boolean) {
    IconButton(onClick = onClick, enabled = enabled) {
        Icon(Icons.Default.Edit, contentDescription = stringResource(R.string.edit), tint = AppColors.iconTint)
    }
}

// The time picked for a picker index of the form: 0 and 1 the start and end, then each break's start and end.
internal fun TimesheetViewModel.timeForPicker(index: Int): MutableState<LocalTime?> = when (index) {
    0 -> _clockInTime
    1 -> _clockOutTime
    2 -> _breakClockInTime
    3 -> _breakClockOutTime
    4 -> _secondBreakClockInTime
    5 -> _secondBreakClockOutTime
    6 -> _thirdBreakClockInTime
    else -> _thirdBreakClockOutTime
}
