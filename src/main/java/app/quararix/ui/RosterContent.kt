package app.quararix.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.quararix.domain.model.ManagerStaffShiftByRange
import java.time.LocalDate
import java.time.ZoneId
import com.lordazo.features.quararix.domain.model.ShiftPattern
import app.navigation2.RouteCallback
import app.attachment.SessionStore
import app.ui.state.UIStateContent
import app.ui.picker.ClickableLabelRow
import app.util3.RenderTextField
import app.ui.dialog.DateTimeUtils
import app.ui.chips.ShiftChipRow
import app.ui.modifier.fillRemaining
import app.ui.refresh.PullRefreshContainer
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.calendar.showDatePickerDialog
import app.quararix.sheet.AssignmentSheet
import app.ui.loading.LoadingDialog
import app.ui.error.ErrorDialog
import app.ui.role.RoleSwitchDialog

@Composable
fun RosterContent(
    uiState: UIState<List<ShiftPattern>>,
    listState: UIState<Any>,
    userProfile: SessionStore,
    onDateClick: () -> Unit,
    onConfirm: () -> Unit,
    navigator: Function0<Unit>,
    isLoadingState: MutableState<Boolean>,
    viewModel: QuaraRixViewModel,
    errorMessageState: MutableState<String>,
    hasErrorState: MutableState<Boolean>,
    hostState: forms.FormNavigator,
    appContext: Context,
    eventHandler: (Int) -> Unit,
    isDialogVisible: MutableState<String>,
    shiftSelection: androidx.compose.runtime.MutableIntState,
    selectedDate: MutableState<LocalDate>,
    searchQuery: MutableState<String>,
    dataState: UIState<List<ManagerStaffShiftByRange.Assignment>>,
    shiftsState: MutableState<String>,
    topInset: Float,
    itemSelectListener: RouteCallback,
    rangeEndDate: MutableState<LocalDate?>,
    selectedAssignment: MutableState<ManagerStaffShiftByRange.Assignment?>,
    isAssignmentVisible: MutableState<Boolean>,
    isDatePickerVisible: MutableState<Boolean>,
    onSheetDismiss: () -> Unit,
    isRoleFilterVisible: MutableState<Boolean>
) {

    UIStateContent(
        uiState,
        { ScheduleStateLoaded(navigator, isLoadingState) },
        { ScheduleStateFailed(isLoadingState, viewModel, errorMessageState, hasErrorState) },
        { LoadingStateEffect(isLoadingState) }
    )
    UIStateContent(
        listState,
        { ActionStateLoaded(hostState, navigator) },
        { ActionStateFailed(errorMessageState, hasErrorState, hostState, viewModel) },
        {
            ActionStateSuccess(
                hostState, viewModel, appContext, eventHandler, errorMessageState, hasErrorState,
                isDialogVisible, userProfile, shiftSelection, selectedDate, searchQuery
            )
        }
    )

    Column(modifier = Modifier.fillMaxSize()) {
        // Title area with date selector and search field
        Row(
            modifier = Modifier.padding(15.dp, 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Date selector row - opens date picker dialog on click
            ClickableLabelRow(
                modifier = Modifier.weight(1f),
                label = stringResource(2131953340),
                isError = false,
                enabled = true,
                subtitle = DateTimeUtils.formatLocalDate(selectedDate.value, "dd MMM yyyy", true),
                onClick = onDateClick
            )
            Spacer(modifier = Modifier.padding(5.dp))
            RenderTextField(
                label = stringResource(2131952978),
                value = searchQuery.value,
                modifier = Modifier.height(30.dp).weight(1f),
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                onValueChange = { query ->
                    searchQuery.value = query
                    loadWeeklyRoster(viewModel, userProfile, shiftSelection, selectedDate, searchQuery, true)
                }
            )
        }
        HorizontalDivider()
        Spacer(modifier = Modifier.size(8.dp))
        ShiftChipRow(
            null,
            shiftsState.value,
            { shifts ->
                shiftsState.value = shifts
                loadWeeklyRoster(viewModel, userProfile, shiftSelection, selectedDate, searchQuery, true)
            }
        )
        Spacer(modifier = Modifier.size(8.dp))
        HorizontalDivider()
        // Shift list with pull to refresh
        PullRefreshContainer(
            fillRemaining(Modifier),
            dataState.isRefreshing,
            { loadWeeklyRoster(viewModel, userProfile, shiftSelection, selectedDate, searchQuery, true) }
        ) {
            RosterShiftList(
                dataState, topInset, viewModel, itemSelectListener, selectedDate, rangeEndDate,
                selectedAssignment, isAssignmentVisible, shiftSelection, userProfile, searchQuery
            )
        }
        // Legend row
        Row(
            modifier = Modifier.fillMaxWidth().padding(15.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier.clip(CircleShape).background(AppColors.Primary).size(17.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("C", style = Typography.badgeStyle(currentComposer))
                }
                Spacer(modifier = Modifier.size(5.dp))
                Text(stringResource(2131951916), style = Typography.textStyle12Secondary(currentComposer))
            }
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier.clip(CircleShape).background(AppColors.Secondary).size(17.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("A", style = Typography.badgeStyle(currentComposer))
                }
                Spacer(modifier = Modifier.size(5.dp))
                Text(stringResource(2131951647), style = Typography.textStyle12Secondary(currentComposer))
            }
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier.clip(CircleShape).background(AppColors.Tertiary).size(17.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("D", style = Typography.badgeStyle(currentComposer))
                }
                Spacer(modifier = Modifier.size(5.dp))
                Text(stringResource(2131952014), style = Typography.textStyle12Secondary(currentComposer))
            }
        }
    }

    // Date picker dialog
    if (isDatePickerVisible.value) {
        showDatePickerDialog(
            initialDate = selectedDate.value,
            showToday = true,
            timeZoneId = ZoneId.systemDefault().id,
            onDateChange = { date ->
                if (date != null) {
                    selectedDate.value = date
                }
                onDateClick()
                loadWeeklyRoster(viewModel, userProfile, shiftSelection, selectedDate, searchQuery, true)
            },
            onDismiss = onDateClick
        )
    }

    // Assignment sheet
    if (isAssignmentVisible.value && selectedAssignment.value != null && rangeEndDate.value != null) {
        AssignmentSheet(
            associateName = selectedAssignment.value!!.associateName,
            title = selectedAssignment.value!!.jobOrderName,
            date = rangeEndDate.value!!,
            schedules = uiState.data ?: emptyList(),
            onDismiss = { onSheetDismiss() },
            onConfirm = { pattern ->
                viewModel.confirmAssignment(selectedAssignment.value!!, rangeEndDate.value!!, pattern)
                onSheetDismiss()
            }
        )
    }

    if (isLoadingState.value) {
        LoadingDialog(null, null)
    }

    if (hasErrorState.value && errorMessageState.value.isNotEmpty()) {
        ErrorDialog(
            message = errorMessageState.value,
            icon = painterResource(2131231176),
            buttonText = stringResource(2131952683),
            onDismiss = { hasErrorState.value = false }
        )
    }

    // Role switch dialog; role names are shown through their string resources
    if (isRoleFilterVisible.value) {
        val title = stringResource(2131953000)
        val currentRole = when (userProfile.activeRole) {
            "Candidate" -> stringResource(2131951819)
            "Manager" -> stringResource(2131952508)
            else -> stringResource(2131953091)
        }
        val roles = userProfile.availableRoles.orEmpty().toList().map { role ->
            when (role) {
                "Candidate" -> stringResource(2131951819)
                "Manager" -> stringResource(2131952508)
                else -> stringResource(2131953091)
            }
        }
        val negativeText = stringResource(2131952649)
        val positiveText = stringResource(2131953366)
        RoleSwitchDialog(
            title,
            currentRole,
            roles,
            positiveText,
            negativeText,
            true,
            { role ->
                userProfile.activeRole = userProfile.availableRoles.orEmpty().toList()[roles.indexOf(role)]
                onConfirm()
            },
            onConfirm,
            onConfirm
        )
    }

}
