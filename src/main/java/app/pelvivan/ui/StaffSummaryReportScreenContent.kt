/*
 * Builds the staff summary report form in Compose and feeds four load states into matching
 * loading, error and loaded handlers. Every piece of screen state comes from the caller as a State
 * or MutableState holder: invoke reads it to draw the form and writes to it from click and toggle
 * lambdas, so recomposition follows those holders. User choices (month, associate, client, period,
 * the two checkboxes, the generate button) are passed to top-level handlers together with the view
 * model and the holders they may touch. Three flag-driven dialogs are drawn after the form: a
 * loading dialog, a message dialog that shows clientName, and a month picker.
 */
package app.pelvivan.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.model.SearchAssociates
import com.lordazo.features.staffcore.domain.model.Assignment
import java.time.LocalDate
import app.attachment2.AttachmentViewModel
import app.navigation3.NavAction
import app.ui.button.PrimaryButton
import app.ui.checkbox.AppCheckbox
import app.ui.dialog.MessageDialog
import app.ui.dropdown.DropdownSelector
import app.ui.layout.fillRemaining
import app.ui.loading.LoadingDialog
import app.ui.picker.MonthYearPickerDialog
import app.ui.search.SearchableDropdown
import app.ui.state.UiStateHandler
import app.ui.textfield.ClickableTextField
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.util.date.formatDate
import app.util.date.formatLocalDate

/**
 * The holders are owned by the caller and are only read or reassigned here, never created, so
 * their values outlive this object; the same holder is often shared by several handlers, such as
 * associatesFilter, which reaches every loading, error and loaded branch and also gates the
 * loading dialog.
 */
internal class StaffSummaryReportScreenContent(private val summaryState: MutableState<UIState<SearchAssociates?, Exception?>>, private val controller: Function0<Unit>, private val associatesFilter: MutableState<Boolean>, private val expandedFlag: MutableState<Boolean>, private val formState: PelviVanViewModel, private val clientName: MutableState<String>, private val permissionState: MutableState<Boolean>, private val pendingAction: State<Int?>, private val filterState: MutableState<UIState<List<String>?, Exception?>>, private val assignmentsState: MutableState<Boolean>, private val assignmentsExpanded: State<Boolean?>, private val clientAssignmentsState: MutableState<UIState<List<Assignment>?, Exception?>>, private val clientFilter: MutableState<String>, private val assignmentFilter: MutableState<String>, private val dateRangeFilter: MutableState<String>, private val reportState: MutableState<UIState<MutableList<Assignment>, Exception>>, private val sessionStore: FormNavigator, private val reportNavigator: AttachmentViewModel, private val reportConfig: NavAction, private val reportMonth: MutableState<LocalDate>, private val showMonthPicker: MutableState<Boolean>, private val callbacks: PeriodSelectionHandler, private val showFirstToggle: MutableState<Boolean>, private val showSecondToggle: MutableState<Boolean>, private val context: Context) {
    @Composable
    operator fun invoke() {
        // Every input field below shares this modifier, so all of them are 55 dp high and span the
        // full width.
        val fieldModifier = Modifier.height(55.dp).fillMaxWidth(1f)
        // Each load state drives its own loading, error and loaded handling
        UiStateHandler(
            summaryState.value,
            { StateLoadingContent(controller, associatesFilter, expandedFlag) },
            { StateErrorContent(formState, associatesFilter, expandedFlag, clientName, permissionState) },
            { AssociatesSuccessContent(associatesFilter, pendingAction, formState, expandedFlag) }
        )
        // Uses the same loading and error content as the associate state, but passes
        // assignmentsState in place of expandedFlag, which is the expanded flag of the client
        // dropdown rather than the associate one.
        UiStateHandler(
            filterState.value,
            { StateLoadingContent(controller, associatesFilter, assignmentsState) },
            { StateErrorContent(formState, associatesFilter, assignmentsState, clientName, permissionState) },
            { ClientsSuccessContent(assignmentsExpanded, associatesFilter, assignmentsState) }
        )
        // Its loaded branch receives clientFilter, assignmentFilter and dateRangeFilter, the
        // holders that the client, period and date range selectors below display.
        UiStateHandler(
            clientAssignmentsState.value,
            { AssignmentsLoadingContent(controller, associatesFilter) },
            { AssignmentsErrorContent(associatesFilter, formState, clientName, permissionState) },
            { AssignmentsSuccessContent(associatesFilter, formState, clientFilter, assignmentFilter, dateRangeFilter) }
        )
        // This is the only handler given sessionStore, reportNavigator and reportConfig;
        // reportState is read from nowhere else in invoke.
        UiStateHandler(
            reportState.value,
            { ReportLoadingContent(sessionStore, controller) },
            { ReportErrorContent(clientName, permissionState, sessionStore, formState) },
            { ReportSuccessContent(sessionStore, reportNavigator, formState, reportConfig) }
        )
        // The outer column scrolls as a whole, so the divider and the generate button scroll with
        // the form rather than staying pinned.
        Column(modifier = Modifier.fillMaxSize().background(AppColors.Background).verticalScroll(rememberScrollState())) {
            Column(modifier = fillRemaining(Modifier.padding(horizontal = 20.dp, vertical = 15.dp))) {
                Text(text = stringResource(2131953092), style = Typography.headerStyle(currentComposer))
                Spacer(modifier = Modifier.height(5.dp))
                Text(text = stringResource(2131953093), style = Typography.bodyStyle(currentComposer))
                Spacer(modifier = Modifier.height(10.dp))
                val monthLabel = stringResource(2131952566)
                // The field is read-only, and a tap only sets showMonthPicker, which makes the
                // picker dialog at the end of invoke appear; the pattern "MMMM yyyy" shows the
                // full month name and the four-digit year, with no day.
                ClickableTextField(
                    modifier = fieldModifier,
                    containerColor = AppColors.Surface,
                    label = monthLabel,
                    readOnly = true,
                    value = formatLocalDate(reportMonth.value, "MMMM yyyy"),
                    textStyle = Typography.inputStyle(currentComposer),
                    labelStyle = Typography.inputLabelStyle(currentComposer),
                    contentPadding = PaddingValues(start = 10.dp, top = 16.dp, end = 10.dp, bottom = 0.dp),
                    trailingIcon = { MonthFieldTrailingIcon() },
                    onClick = { showMonthPicker.value = true }
                )
                Spacer(modifier = Modifier.height(10.dp))
                val associateLabel = stringResource(2131953096)
                // Until the flow emits, the initial Pair("", false) makes the field show an empty
                // value; only the first element of the pair is displayed.
                val selectedAssociate = formState.associateSelection.collectAsState(Pair("", false)).value.first
                // While the summary has no data, during loading or after an error, the dropdown
                // gets an empty option list instead of failing on null.
                val staffAssignments = summaryState.value.data?.associateNames ?: emptyList()
                // onExpandedChange ignores the value it is handed and simply inverts expandedFlag,
                // so each call toggles the list open or closed.
                SearchableDropdown(
                    fieldModifier = fieldModifier,
                    modifier = Modifier.fillMaxWidth(0.92f),
                    label = associateLabel,
                    enabled = true,
                    value = selectedAssociate,
                    onValueSelected = { selected -> onAssociateSelected(selected, formState, callbacks, summaryState) },
                    expanded = expandedFlag.value,
                    onExpandedChange = { expandedFlag.value = !expandedFlag.value },
                    options = staffAssignments
                )
                Spacer(modifier = Modifier.height(10.dp))
                val clientLabel = stringResource(2131952380)
                val selectedClient = formState.clientSelection.collectAsState(Pair("", false)).value.first
                // Same toggle pattern as the associate dropdown, driven by assignmentsState;
                // options fall back to an empty list while filterState has no data.
                SearchableDropdown(
                    fieldModifier = fieldModifier,
                    modifier = Modifier.fillMaxWidth(0.92f),
                    label = clientLabel,
                    enabled = true,
                    value = selectedClient,
                    onValueSelected = { selected -> onClientSelected(selected, formState, callbacks) },
                    expanded = assignmentsState.value,
                    onExpandedChange = { assignmentsState.value = !assignmentsState.value },
                    options = filterState.value.data ?: emptyList()
                )
                Spacer(modifier = Modifier.height(10.dp))
                val clientsLabel = stringResource(2131951866)
                val successData = clientAssignmentsState.value.data.orEmpty()
                // The selector is enabled only when the assignments contain at least two distinct
                // client names; for example, assignments for clients A, A and B give two distinct
                // names, so it is enabled with options [A, B] in first-seen order, while A, A
                // alone gives one name and leaves it disabled.
                val clientExists = successData.distinctBy { it.clientName }.size > 1
                val clients = successData.distinctBy { it.clientName }.map { it.clientName }
                DropdownSelector(
                    fieldModifier = fieldModifier,
                    modifier = Modifier.fillMaxWidth(0.92f),
                    enabled = clientExists,
                    options = clients,
                    label = clientsLabel,
                    selectedOption = clientFilter.value,
                    onOptionSelected = { selected -> onClientFilterSelected(selected, formState, clientFilter, clientAssignmentsState, assignmentFilter, dateRangeFilter, false) }
                )
                Spacer(modifier = Modifier.height(10.dp))
                val periodLabel = stringResource(2131952776)
                // The period list keeps only assignments whose client matches clientFilter
                // ignoring case, and formats each as start and end dates joined by " - ", both in
                // dd/MM/yyyy. Because enabled depends only on successData being non-empty, the
                // selector can be enabled while this list is empty, for example when clientFilter
                // matches no client name.
                val reports = successData.filter { it.clientName.equals(clientFilter.value, ignoreCase = true) }
                    .map { formatDate(it.startDate, "dd/MM/yyyy") + " - " + formatDate(it.endDate, "dd/MM/yyyy") }
                DropdownSelector(
                    fieldModifier = fieldModifier,
                    modifier = Modifier.fillMaxWidth(0.92f),
                    enabled = successData.isNotEmpty(),
                    options = reports,
                    label = periodLabel,
                    selectedOption = assignmentFilter.value,
                    onOptionSelected = { selected -> onAssignmentPeriodSelected(selected, formState, assignmentFilter, clientAssignmentsState, clientFilter) }
                )
                Spacer(modifier = Modifier.height(10.dp))
                val dateRangeLabel = stringResource(2131951733)
                // This selector is always disabled with no options, so it only displays
                // dateRangeFilter and cannot change it from here.
                DropdownSelector(
                    fieldModifier = fieldModifier,
                    modifier = Modifier.fillMaxWidth(0.92f),
                    enabled = false,
                    options = emptyList(),
                    label = dateRangeLabel,
                    selectedOption = dateRangeFilter.value
                )
                Spacer(modifier = Modifier.size(10.dp))
                Row(modifier = Modifier.fillMaxWidth().padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The checkbox draws showFirstToggle but does not write it directly; the new
                    // value goes to onFirstOptionChanged along with the holder.
                    AppCheckbox(
                        modifier = Modifier.padding(end = 10.dp).size(16.dp),
                        checked = showFirstToggle.value,
                        checkedColor = AppColors.Primary,
                        onCheckedChange = { checked -> onFirstOptionChanged(checked, formState, showFirstToggle) }
                    )
                    Text(text = stringResource(2131952385), style = Typography.bodyStyle(currentComposer))
                }
                Spacer(modifier = Modifier.size(5.dp))
                Row(modifier = Modifier.fillMaxWidth().padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Same wiring as the first checkbox, using showSecondToggle and
                    // onSecondOptionChanged.
                    AppCheckbox(
                        modifier = Modifier.padding(end = 10.dp).size(16.dp),
                        checked = showSecondToggle.value,
                        checkedColor = AppColors.Primary,
                        onCheckedChange = { checked -> onSecondOptionChanged(checked, formState, showSecondToggle) }
                    )
                    Text(text = stringResource(2131953058), style = Typography.bodyStyle(currentComposer))
                }
            }
            HorizontalDivider()
            Row(
                modifier = Modifier.background(AppColors.Surface).padding(horizontal = 15.dp, vertical = 16.dp).fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The label is upper-cased at composition time. The click handler receives
                // clientName and permissionState, the same pair that feeds the message dialog
                // below.
                PrimaryButton(
                    text = stringResource(2131952299).uppercase(),
                    onClick = { onGenerateReportClick(clientName, permissionState, formState, context) },
                    modifier = Modifier.weight(1f)
                )
            }
        }
        // associatesFilter is the flag handed to every load-state handler above, so whichever of
        // them sets it controls this dialog.
        if (associatesFilter.value) {
            LoadingDialog(null, null)
        }
        // The dialog text comes from clientName; confirming only clears permissionState and leaves
        // clientName as it was, so the message stays stored until something else overwrites it.
        if (permissionState.value) {
            MessageDialog(
                message = clientName.value,
                icon = painterResource(2131231176),
                confirmText = stringResource(2131952683),
                onConfirm = { permissionState.value = false }
            )
        }
        // The picker opens at the current reportMonth. Dismissing only hides it, while a selection
        // goes to onReportMonthSelected together with both reportMonth and showMonthPicker.
        if (showMonthPicker.value) {
            MonthYearPickerDialog(
                reportMonth.value,
                0,
                0,
                onDateSelected = { date -> onReportMonthSelected(date, formState, reportMonth, showMonthPicker) },
                onDismiss = { showMonthPicker.value = false }
            )
        }
    }
}
