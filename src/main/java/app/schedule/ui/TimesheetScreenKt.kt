/*
 * Builds the timesheet edit form as one vertically scrolling column driven by a staff timesheet
 * view model. TimesheetScreen reads the selected dates, assignment, planned and actual times,
 * clock records, remarks and leader names from the view model, and sends edits back through the
 * view model's change handlers. The start and end rows first tell the caller which time is being
 * edited, by calling updateTimePickerCaller with 0 or 1, and then toggle the caller's time dialog.
 * The smaller composables below are wrappers around the shared list item and input components,
 * styled with the app colours and typography.
 */
@file:JvmName("TimesheetScreenKt")

package app.schedule.ui

import com.lordazo.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lordazo.features.core.domain.model.RadioButtonItem
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import app.ui.dialog.DateTimeUtils
import dropdown.ScheduleRowsContentHelper
import inputs.AppBaseInputString
import listitem.AppBaseListItemTitle
import app.util2.CommonHelpers.Companion.getStringResource
import app.roster.options.RosterFormOptions
import app.types.RequestStatus2
import textinput.OutlinedTextInput
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import app.staff.ui.StaffTimesheetEditViewModel as TimesheetViewModel
import java.math.BigDecimal

/**
 * [TimesheetScreen] as the frame's compiled callers call it (AnimatedStatusContent and
 * HorizontalPagerContent: an explicit composer and changed mask), through TimesheetScreenCalls.
 */
@JvmName("callTimesheetScreen")
fun TimesheetScreen(
    timesheetVM: TimesheetViewModel,
    isImageUpdate: Boolean,
    isAddPanel: Boolean,
    isEditPanel: Boolean,
    costCentersData: UIState<*>,
    assignmentsData: UIState<*>,
    lambdaRepository: ContentLambdaFactory?,
    toggleTimeEditDialog: () -> Unit,
    toggleBreakEditDialog: () -> Unit,
    updateTimePickerCaller: (Int) -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) = TimesheetScreenCalls.TimesheetScreen(timesheetVM, isImageUpdate, isAddPanel, isEditPanel, costCentersData, assignmentsData,
    lambdaRepository, toggleTimeEditDialog, toggleBreakEditDialog, updateTimePickerCaller, composer, changed)

/**
 * Main form body. Which sections appear depends on the panel flags, the view model's status and
 * selected assignment, and the contents of the two UIState lists. Each AnimatedVisibility
 * re-evaluates its condition on every recomposition.
 */
@Suppress("CyclomaticComplexMethod", "LongParameterList", "LongMethod", "CognitiveComplexMethod")
@Composable
fun TimesheetScreen(
    timesheetVM: TimesheetViewModel,
    isImageUpdate: Boolean,
    isAddPanel: Boolean,
    isEditPanel: Boolean,
    costCentersData: UIState<*>,
    assignmentsData: UIState<*>,
    lambdaRepository: ContentLambdaFactory?,
    toggleTimeEditDialog: () -> Unit,
    toggleBreakEditDialog: () -> Unit,
    updateTimePickerCaller: (Int) -> Unit,
) {
    // The TOIL states are read through Compose State delegation, so any change to them recomposes
    // this screen and re-checks the TOIL panel condition further down.
    val toilUiState by timesheetVM.toilUiState
    val toilBalanceUiState by timesheetVM.toilBalanceUiState
    // Two radio options, in this order, passed as breakOptions to DeferredAction when the
    // assignment has actual time breaks.
    val jobStatuses =
        listOf(
            RadioButtonItem(item = getStringResource(id = R.string.no)),
            RadioButtonItem(item = getStringResource(id = R.string.may_be)),
        )
    // Handed to both start and end time entry so that typing a time also makes the view model
    // recalculate worked hours.
    val onTimeChanged: () -> Unit = { timesheetVM.recalculateWorkedHours() }
    // Falls back to 0 when no assignment is selected. Only DeferredAction uses it.
    val totalBreaks = timesheetVM.getSelectedAssignment()?.totalBreaks ?: 0
    // Placeholder text shared by every remark and leader field below.
    val statusString =
        if (timesheetVM.status.equals(
                RequestStatus2.SUBMITTED.value,
                ignoreCase = true,
            ) &&
            timesheetVM.allowUserEdit
        ) {
        // Chosen only when the status matches SUBMITTED ignoring case and the user is also allowed
        // to edit. Submitted without edit rights, or any other status, falls through to the
        // approved string.
        getStringResource(id = R.string.label_disabled)
    } else {
        getStringResource(id = R.string.approved)
    }
    // Padding comes before verticalScroll in the chain, so the 20dp margin stays fixed around the
    // area that scrolls.
    val timeSheetScreenModifier =
        Modifier
            .fillMaxSize()
            .background(AppColors.pageBackground)
            .padding(20.dp)
            .verticalScroll(rememberScrollState())
    Column(
        timeSheetScreenModifier,
    ) {
        // Unlike the SUBMITTED check above, this status comparison is case-sensitive. The
        // rejection block needs both image update mode and an exact REJECTED match.
        if (isImageUpdate &&
            timesheetVM.status == RequestStatus2.REJECTED.value
        ) {
            // Heading above the rejection reason box.
            Text(
                text = getStringResource(id = R.string.text_reason),
                style = AppTypography.bodyLarge(currentComposer),
            )
            // Rounded, tinted box that holds the reason text, filling the width and starting the
            // text at the left edge.
            Box(
                contentAlignment = Alignment.CenterStart,
                modifier =
                    Modifier
                        .padding(vertical = 10.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(size = 5.dp))
                        .background(AppColors.rejectionBackground),
            ) {
                // Shows the view model's rejectionReason as given, with inner padding so it does
                // not touch the box edge.
                Text(
                    text = timesheetVM.rejectionReason,
                    modifier =
                        Modifier.padding(
                            horizontal = 10.dp,
                            vertical = 17.dp,
                        ),
                    style = AppTypography.bodyRegular(currentComposer),
                )
            }
        }
        // With more than one selected date a single "multiple" label is shown. Otherwise the first
        // date is formatted, so the list is expected to hold at least one entry. The pattern gives
        // the full weekday name, then day/month/four-digit year.
        val timesheetDate =
            if (timesheetVM.getSelectedDates().size > 1) {
                getStringResource(id = R.string.multiple)
            } else {
                DateTimeUtils.formatDate(
                    date = timesheetVM.getSelectedDates()[0],
                    dateFormat = "EEEE, dd/MM/yyyy",
                    true,
                )
            }
        // Date line shown above the job assignment row.
        Text(
            text = timesheetDate,
            style = AppTypography.bodyMedium(currentComposer),
        )
        // Used as the assignment code label of the selector row.
        val jobAssignmentLabel = getStringResource(id = R.string.label_Job_assignment)
        // Current selection text, or an empty string when no assignment is selected.
        val jobAssignmentFormat =
            if (timesheetVM.getSelectedAssignment() != null) {
                timesheetVM.getSelectedAssignment()?.getAssignmentFormatForSelection() ?: ""
            } else {
                ""
            }
        // Switching assignment is allowed only in the edit panel and only when there is something
        // to switch to. For example, two assignments with isEditPanel true enables the selector,
        // while a single assignment disables it. Null data counts as zero entries.
        val isJobAssignmentChangeEnable =
            ((assignmentsData.data as List<*>?) ?: emptyList<Assignment>()).size > 1 &&
                isEditPanel
        // Selector entries use the same formatting as the current selection text, so the chosen
        // entry can be compared to them. Null data gives an empty menu.
        @Suppress("UNCHECKED_CAST")
        val jobTypes =
            (assignmentsData.data as List<Assignment>?)
                ?.map { it.getAssignmentFormatForSelection() }
                ?: emptyList()
        // The chosen entry goes to lambdaRepository together with the view model and the
        // assignment list. When the factory is null, a selection has no effect.
        ScheduleRowsContentHelper(
            modifier =
                Modifier
                    .padding(top = 10.dp)
                    .height(height = 55.dp)
                    .fillMaxWidth(),
            menuModifier = Modifier.fillMaxWidth(fraction = 0.92f),
            enabled = isJobAssignmentChangeEnable,
            jobTypes = jobTypes,
            assignmentCode = jobAssignmentLabel,
            jobType = jobAssignmentFormat,
            navigatorLambda = { selection ->
                lambdaRepository?.onJobTypeChange(timesheetVM, assignmentsData, selection)
            },
        )
        // The cost centre section is shown only when the data is a non-empty list. Null data hides
        // it.
        AnimatedVisibility(
            visible =
                (costCentersData.data as List<*>?)?.isNotEmpty()
                    ?: false,
        ) {
            // Gets the whole cost centre UIState along with the view model and edit flag.
            ScheduleItemsContentHelper(
                outletUiState = costCentersData,
                timesheetViewModel = timesheetVM,
                isEditPanel = isEditPanel,
            )
        }
        // Start time row. Typing is possible only in the edit panel and when no start clock record
        // exists, so a clocked time cannot be overwritten here. Tapping sends index 0 before
        // opening the dialog, so the dialog knows it is editing the start.
        AppBaseListItemUnit(
            text = getStringResource(id = R.string.attendance_variance_type),
            formattedDates =
                DateTimeUtils.formatTime(
                    timesheetVM.getStartTime(),
                    RosterFormOptions.timePattern(),
                ),
            enabled = isEditPanel && timesheetVM.getStartClockRecord() == null,
            onEnterText = { timesheetVM.onStartTimeEntered(it, onTimeChanged) },
            onShowTimeDisplayDialog = {
                updateTimePickerCaller(0)
                toggleTimeEditDialog()
            },
            isEdit = isAddPanel,
            isImageUpdate = isImageUpdate,
        )
        // The extra start details appear once either an actual start time or a start clock record
        // is present.
        AnimatedVisibility(
            visible = timesheetVM.getActualStartTime() != null || timesheetVM.getStartClockRecord() != null,
        ) {
            // isStartTime = true selects the start side of this shared composable.
            DeferredScreenContent(
                timesheetVM,
                isEditPanel = isEditPanel,
                isStartTime = true,
            )
        }
        // End time row, mirroring the start row. It is locked by an end clock record and sends
        // index 1 before opening the dialog.
        AppBaseListItemUnit(
            text = getStringResource(id = R.string.label_toil_end_time),
            formattedDates =
                DateTimeUtils.formatTime(
                    timesheetVM.getEndTime(),
                    RosterFormOptions.timePattern(),
                ),
            enabled = isEditPanel && timesheetVM.getEndClockRecord() == null,
            onEnterText = { timesheetVM.onEndTimeEntered(it, onTimeChanged) },
            onShowTimeDisplayDialog = {
                updateTimePickerCaller(1)
                toggleTimeEditDialog()
            },
            isEdit = isAddPanel,
            isImageUpdate = isImageUpdate,
        )
        // Same rule as the start details, using the actual end time or the end clock record.
        AnimatedVisibility(
            visible = timesheetVM.getActualEndTime() != null || timesheetVM.getEndClockRecord() != null,
        ) {
            // isStartTime = false selects the end side.
            DeferredScreenContent(
                timesheetVM,
                isEditPanel = isEditPanel,
                isStartTime = false,
            )
        }
        // This section and the next are mutually exclusive. This one needs hasActualTimeBreak to
        // be exactly true, so no selected assignment hides it.
        AnimatedVisibility(
            visible =
                timesheetVM
                    .getSelectedAssignment()
                    ?.hasActualTimeBreak() ==
                    true,
        ) {
            // Break editor used when the assignment has actual time breaks. It gets the break
            // count and the same picker and dialog callbacks as the time rows.
            DeferredAction(
                totalBreaks = totalBreaks,
                timesheetViewModel = timesheetVM,
                isEditPanel = isEditPanel,
                updateTimePickerCaller = updateTimePickerCaller,
                toggleTimeEditDialog = toggleTimeEditDialog,
                isAddPanel = isAddPanel,
                isImageUpdate = isImageUpdate,
                breakOptions = jobStatuses,
            )
        }
        // The complement of the section above. With no assignment, the safe call yields null and
        // the elvis gives true, so this break row shows when nothing is selected.
        AnimatedVisibility(
            visible =
                timesheetVM
                    .getSelectedAssignment()
                    ?.hasActualTimeBreak()
                    ?.not() ?: true,
        ) {
            // The break row here opens the separate break dialog through toggleBreakEditDialog
            // rather than the time dialog.
            ScheduleRowsContentHelper2(
                isImageUpdate,
                timesheetVM,
                isEditPanel,
                toggleBreakEditDialog,
                isAddPanel,
            )
        }
        // Shown when the start time falls after the end time.
        AnimatedVisibility(
            visible =
                (timesheetVM.getActualStartTime() ?: timesheetVM.getStartTime()) >
                    (timesheetVM.getActualEndTime() ?: timesheetVM.getEndTime()),
        ) {
            // Each side of the comparison uses the actual time when it is recorded and the planned
            // time otherwise. An actual start with no actual end is therefore compared against the
            // planned end.
            LeaveEntitlementLambda()
        }
        // The TOIL panel needs an assignment whose showToilUI is true and neither TOIL state in
        // error. Either error hides the whole panel rather than showing partial data.
        AnimatedVisibility(
            visible =
                timesheetVM
                    .getSelectedAssignment()
                    ?.showToilUI() == true &&
                    !toilUiState.hasError &&
                    !toilBalanceUiState.hasError,
        ) {
            // Both TOIL states are passed on, and the bottom view is enabled only in the edit
            // panel.
            LeaveAnimatedContent(
                timeSheetViewModel = timesheetVM,
                toilUiState = toilUiState,
                toilBalanceUiState = toilBalanceUiState,
                bottomViewEnable = isEditPanel,
            )
        }

        // A single remark field replaces the whole list of named peer and leader fields.
        if (timesheetVM.hasSingleRemark) {
            // Section heading, repeated with the same padding in the other branch and in the
            // expenses block.
            Text(
                text = getStringResource(id = R.string.editable_fields),
                modifier =
                    Modifier
                        .padding(
                            top = 20.dp,
                            bottom = 10.dp,
                        ),
                style = AppTypography.bodyMedium(currentComposer),
            )
            // Empty text is turned into null, so an empty remark and a missing one reach the field
            // the same way.
            TimesheetTextField(
                placeholder = statusString,
                enabled = isEditPanel,
                value = timesheetVM.singleRemark.value.ifEmpty { null },
                onValueTextField = timesheetVM.onSingleRemarkChange,
            )
        } else {
            // Heading for the multi-field variant.
            Text(
                text = getStringResource(id = R.string.editable_fields),
                modifier =
                    Modifier
                        .padding(
                            top = 20.dp,
                            bottom = 10.dp,
                        ),
                style = AppTypography.bodyMedium(currentComposer),
            )
            // Gap between the heading and the first field.
            Spacer(modifier = Modifier.size(10.dp))
            // The peer field is always shown in this branch. A null or empty name becomes null.
            TimesheetTextField(
                title = getStringResource(id = R.string.label_buddy_peer),
                placeholder = statusString,
                enabled = isEditPanel,
                value = (timesheetVM.peerName.value ?: "").ifEmpty { null },
                onValueTextField = timesheetVM.onPeerNameChange,
            )
            // Spacing after the peer field.
            Spacer(modifier = Modifier.size(10.dp))
            // Each of the following optional fields appears only when its matching getter returns
            // a value. Its text comes from the separate name state that the field's change handler
            // updates.
            if (timesheetVM.getReliefBuddy() != null) {
                TimesheetTextField(
                    title = getStringResource(R.string.label_buddy_relief),
                    placeholder = statusString,
                    enabled = isEditPanel,
                    value = (timesheetVM.reliefName.value ?: "").ifEmpty { null },
                    onValueTextField = timesheetVM.onReliefNameChange,
                )
                // Spacing after the relief field.
                Spacer(modifier = Modifier.size(10.dp))
            }
            // Team lead field, present only when a team lead exists.
            if (timesheetVM.getTeamLead() != null) {
                TimesheetTextField(
                    title = getStringResource(R.string.label_team_lead),
                    placeholder = statusString,
                    enabled = isEditPanel,
                    value = (timesheetVM.teamLeadName.value ?: "").ifEmpty { null },
                    onValueTextField = timesheetVM.onTeamLeadNameChange,
                )
                // Spacing after the team lead field.
                Spacer(modifier = Modifier.size(10.dp))
            }
            // Shift lead field, present only when a shift lead exists.
            if (timesheetVM.getShiftLead() != null) {
                TimesheetTextField(
                    title = getStringResource(R.string.label_shift_lead),
                    placeholder = statusString,
                    enabled = isEditPanel,
                    value = (timesheetVM.shiftLeadName.value ?: "").ifEmpty { null },
                    onValueTextField = timesheetVM.onShiftLeadNameChange,
                )
                // Spacing after the shift lead field.
                Spacer(modifier = Modifier.size(10.dp))
            }
            // Team lead backup field, present only when a backup exists.
            if (timesheetVM.getTeamLeadBackup() != null) {
                // For this field the gap is placed above it rather than after it.
                Spacer(modifier = Modifier.size(10.dp))
                // Uses the backup name state and its own change handler.
                TimesheetTextField(
                    title = getStringResource(R.string.label_team_lead_backup),
                    placeholder = statusString,
                    enabled = isEditPanel,
                    value = (timesheetVM.teamLeadBackupName.value ?: "").ifEmpty { null },
                    onValueTextField = timesheetVM.onTeamLeadBackupNameChange,
                )
            }
            // Shift leader field, present only when a shift leader exists.
            if (timesheetVM.getShiftLeader() != null) {
                TimesheetTextField(
                    title = getStringResource(R.string.label_shift_leader),
                    placeholder = statusString,
                    enabled = isEditPanel,
                    value = (timesheetVM.shiftLeaderName.value ?: "").ifEmpty { null },
                    onValueTextField = timesheetVM.onShiftLeaderNameChange,
                )
                // Spacing after the shift leader field.
                Spacer(modifier = Modifier.size(10.dp))
            }
            // Team leader field, present only when a team leader exists.
            if (timesheetVM.getTeamLeader() != null) {
                TimesheetTextField(
                    title = getStringResource(R.string.label_team_leader),
                    placeholder = statusString,
                    enabled = isEditPanel,
                    value = (timesheetVM.teamLeaderName.value ?: "").ifEmpty { null },
                    onValueTextField = timesheetVM.onTeamLeaderNameChange,
                )
                // Spacing after the team leader field.
                Spacer(modifier = Modifier.size(10.dp))
            }
            // The assigned leader field closes the list and is always shown in this branch.
            TimesheetTextField(
                title = getStringResource(id = R.string.label_assigned_leader),
                placeholder = statusString,
                enabled = isEditPanel,
                value = (timesheetVM.assignedLeaderName.value ?: "").ifEmpty { null },
                onValueTextField = timesheetVM.onAssignedLeaderNameChange,
            )
        }
        // The expenses block appears only when the view model enables it. Each of its two lines
        // also needs its own amount to be present.
        if (timesheetVM.showExpenses) {
            Text(
                text = getStringResource(id = R.string.editable_fields),
                modifier =
                    Modifier
                        .padding(
                            top = 20.dp,
                            bottom = 10.dp,
                        ),
                style = AppTypography.bodyMedium(currentComposer),
            )
            // The allowance is shown as a disabled row with a currency label and the amount
            // rounded to two decimal places using HALF_DOWN. For example, 12.345 gives 12.34 and
            // 12.346 gives 12.35.
            if (timesheetVM.allowanceAmount != null) {
                AppBaseListItemTitle(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(55.dp),
                    title = getStringResource(id = R.string.label_allowance_bottom),
                    showSupportingText = false,
                    enabled = false,
                    contentPadding = PaddingValues(10.dp, 16.dp, 10.dp, 0.dp),
                    content = {
                        AppBaseRowString(
                            textPart1 = "GBP",
                            textPart2 = (timesheetVM.allowanceAmount ?: BigDecimal(0)).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString(),
                        )
                        Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = "", tint = Color.White)
                    },
                )
            }
            // The expense line is skipped when no amount is set.
            if (timesheetVM.expenseAmount != null) {
                // Separates the expense field from the allowance row above it.
                Spacer(modifier = Modifier.size(10.dp))
                // Formats the amount with two decimals, so 7.5 becomes "SGD 7.50". String.format
                // uses the default locale, so the decimal separator follows the device settings.
                OutlinedTextInput(
                    modifier = Modifier.fillMaxWidth().height(55.dp),
                    label = getStringResource(id = R.string.expense_allocated_to_staff),
                    value = String.format("SGD %.2f", timesheetVM.expenseAmount),
                )
            }
        }
    }
}

/**
 * Multi-line input field of the timesheet form. The title is optional and the
 * value is shown empty when null.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
@Composable
fun TimesheetTextField(
    modifier: Modifier = Modifier,
    title: String? = null,
    placeholder: String,
    enabled: Boolean,
    value: String?,
    onValueTextField: (String) -> Unit,
) {
    // Fixed 85dp height with multiline input and top-start alignment, so longer remarks wrap from
    // the top of the box instead of centring on one line.
    AppBaseInputString(
        modifier = Modifier.height(85.dp),
        title = title,
        placeholder = placeholder,
        value = value,
        enabled = enabled,
        singleLine = false,
        contentAlignment = Alignment.TopStart,
        backgroundColor = AppColors.fieldBackground,
        borderColor = AppColors.fieldAccent,
        onValueTextField = onValueTextField,
    )
}

/**
 * A list row for one time value. Tapping the row opens the time dialog, while the trailing content
 * shows the formatted time and receives typed input through onEnterText.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
@Composable
fun AppBaseListItemUnit(
    modifier: Modifier = Modifier,
    text: String,
    formattedDates: String,
    onEnterText: (String) -> Unit = {},
    onShowTimeDisplayDialog: () -> Unit,
    enabled: Boolean,
    isEdit: Boolean,
    isImageUpdate: Boolean,
) {
    // The time is repeated as supporting text only in image update mode.
    val supportingText = if (isImageUpdate) formattedDates else null
    // Same top padding, height and width as the other form rows, so all rows line up.
    val lazyColumnConfigurator =
        Modifier
            .padding(top = 10.dp)
            .height(55.dp)
            .fillMaxWidth()

    // The enabled flag goes to both the row and its trailing content. A disabled row therefore
    // blocks both tapping and typing.
    AppBaseListItemTitle(
        modifier = lazyColumnConfigurator,
        containerColor = AppColors.fieldBackground,
        title = text,
        supportingText = supportingText,
        showSupportingText = isImageUpdate,
        enabled = enabled,
        valueStyle = AppTypography.labelMedium(currentComposer),
        contentPadding = PaddingValues(10.dp, 16.dp, 10.dp, 0.dp),
        trailingContent = {
            TimeValueContent(
                isImageUpdate = isImageUpdate,
                enabled = enabled,
                formattedDates = formattedDates,
                onEnterText = onEnterText,
                isEdit = isEdit,
            )
        },
        onClick = onShowTimeDisplayDialog,
    )
}

/**
 * Read-only list item with a title, a value line and a trailing action.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun TimesheetSelectableItem(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // heightIn sets only a 55dp minimum, so unlike the fixed-height rows this item can grow for
    // longer values. The trailing edit button uses the same onClick and enabled state as the row.
    AppBaseListItemTitle(
        modifier =
            Modifier
                .padding(top = 10.dp)
                .heightIn(min = 55.dp)
                .fillMaxWidth(),
        containerColor = AppColors.fieldBackground,
        title = title,
        supportingText = value,
        showSupportingText = false,
        enabled = enabled,
        titleStyle = AppTypography.labelSmall(currentComposer),
        valueStyle = AppTypography.labelMedium(currentComposer),
        borderWidth = 2.dp,
        contentPadding = PaddingValues(10.dp, 16.dp, 10.dp, 0.dp),
        trailingContent = {
            EditActionButton(
                onClick = onClick,
                enabled = enabled,
            )
        },
    )
}
