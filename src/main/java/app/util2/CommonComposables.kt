/*
 * Holds composable entry points, called as static methods, that build dialogs and screens. Each
 * one wraps content composables defined elsewhere and passes them local UI state along with the
 * caller's arguments. The dialogs keep their editable values in remember, so edits survive
 * recomposition; those values are seeded from the arguments only on first composition and then
 * handed to a DialogHost. The screen and calendar entry points add loaders, navigation actions and
 * layout around their content. No state passes between the methods; each call owns the state it
 * remembers.
 */
package app.util2

// Moved out of CommonHelpers: its dialogs and sections, which are left out for want of the pieces they call.

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import assignment.AssignmentDataLoader
import app.teltalor.assignment.AssignmentFormContent
import app.teltalor.assignment.EdgePosition
import breakdialog.BreakDurationContent
import breaktime.BreakTimeViewModel
import buttons.ButtonFooter
import calendar.CalendarHeader
import calendarnav.CalendarAction
import clickactions.FooterClickAction
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.teltalor.domain.model.NewAssignment
import compat.DialogHost
import controls.ActionButton
import datehandlers.AssignmentDateSelected
import datehandlers.DateFieldHandler
import datepicker.showDateTimeSelector
import dates.DateHelpers
import di.KoinHolder
import dialogs.DialogConfig
import infosection.InfoAction
import infosection.InfoBackAction
import infosection.InfoContent
import infosection.InfoLoader
import infosection.InfoViewModel
import java.time.LocalDate
import layoutscope.fillRemaining
import modifiers.responsiveModifier
import mystaff.MyStaffViewModel
import navhost.AppNavigator
import org.koin.core.KoinApplication
import prefs.SharedPrefs
import scaffold.ScreenHostState
import screens.addDestination
import shifts.ShiftOptions
import app.ui.theme.AppColors
import toolbar.ToolbarActions
import app.types.Weekday
import workday.CalendarStepAction
import app.staff.ui.MonthGridContent
import workday.WorkDayCalendarState
import workday.WorkDayLegend
import workday.WorkDaySingletons
import app.util2.CommonHelpers.Companion.getStringResource

object CommonComposables {

        /**
         * Works on a copy of newAssignmentData held in state. The form reads and writes that copy,
         * and a date picker opens on top whenever the form sets showDatePickerDialog.
         */
        @Composable
        @JvmStatic
        fun showAssignmentDialog(
            context: Context?,
            shiftList: List<*>?,
            shiftNames: List<*>?,
            positionList: List<*>?,
            currentManagerId: String,
            saveShift: Boolean,
            showBatchAssignmentDialog: Boolean,
            fileUri: String?,
            isPermissionGranted: Boolean,
            newAssignmentData: NewAssignment,
            startDateTimePlaceholder: ShiftOptions?,
            endDateTimePlaceholder: MyStaffViewModel?,
            assignButtonPlaceholder: DateFieldHandler?,
            onCancel: () -> Unit,
            toggleErrorDialog: (Boolean) -> Unit,
        ) {
            // Screen width and height in dp, as floats, which the form receives for its sizing.
            val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
            val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()

            val rowModifier = Modifier
                .padding(start = 15.dp, top = 10.dp, end = 15.dp)
                .height(55.dp)
                .fillMaxWidth()

            val showDatePickerDialog = remember {
                mutableStateOf(false)
            }
            val currentEdgePosition = remember {
                mutableStateOf(EdgePosition.START)
            }
            val currentAssignmentData = remember {
                // Form edits replace this state's value, while the caller's newAssignmentData is
                // still passed unchanged to the loader and the form.
                mutableStateOf<NewAssignment?>(newAssignmentData.copy())
            }
            // Remembered so the same lambda instance is kept across recompositions. It swaps in a
            // whole new assignment value, which recomposes everything that reads the state.
            val positionCallback: (NewAssignment) -> Unit = remember {
                { currentAssignmentData.value = it }
            }
            val currentMultiApproverLevel = remember {
                mutableStateOf(1)
            }
            // Any failure gives an empty title: a null assignment, a missing "jobOrderName" key,
            // or a value that is not a String.
            val assignmentTitle = try {
                currentAssignmentData.value!!.template["jobOrderName"] as String
            } catch (e: Exception) {
                ""
            }
            // If the key is missing or the value is not a map, a new empty map is built on each
            // composition that takes this path.
            val multiLevelApprovers = try {
                currentAssignmentData.value!!.template["multiLevelApprovers"] as MutableMap<String, Any>
            } catch (e: Exception) {
                LinkedHashMap<String, Any>()
            }

            // Keyed on the constant true, so AssignmentDataLoader runs once when the dialog enters
            // composition and is not restarted when the arguments change later.
            LaunchedEffect(
                true,
                AssignmentDataLoader(
                    isPermissionGranted,
                    endDateTimePlaceholder,
                    newAssignmentData,
                    shiftList,
                    shiftNames,
                    currentAssignmentData,
                    null,
                ),
            )
            // The dialog host's dismiss request does nothing, so an outside dismissal leaves the
            // dialog open. The caller's onCancel goes to the form instead.
            val dismissRequest: () -> Unit = remember { {} }
            DialogHost(dismissRequest, DialogConfig(3)) {
                AssignmentFormContent(
                    screenWidth, screenHeight, onCancel, currentAssignmentData, isPermissionGranted, shiftList,
                    rowModifier, assignmentTitle, saveShift, shiftNames, showBatchAssignmentDialog, positionList,
                    positionCallback, startDateTimePlaceholder, endDateTimePlaceholder, currentEdgePosition,
                    showDatePickerDialog, multiLevelApprovers, currentManagerId, currentMultiApproverLevel, fileUri,
                    toggleErrorDialog, context, newAssignmentData, assignButtonPlaceholder,
                )
            }
            // Seeds the picker from the template's start or end date, depending on which edge the
            // form last selected. Both are read as "dd/MM/yyyy" strings.
            if (showDatePickerDialog.value) {
                val edgeDateText = if (currentEdgePosition.value == EdgePosition.START) {
                    currentAssignmentData.value!!.template["startDate"] as String
                } else {
                    currentAssignmentData.value!!.template["endDate"] as String
                }
                val edgeDate = DateHelpers.parse(edgeDateText, "dd/MM/yyyy")
                // Created once each time the picker branch is entered. It captures only state
                // holders, so it always sees their current values.
                val dateCallback = remember {
                    AssignmentDateSelected(positionCallback, currentEdgePosition, currentAssignmentData, showDatePickerDialog)
                }
                // Clearing the flag drops this branch on the next recomposition, which removes the
                // picker and forgets its remembered callbacks.
                val closeCallback: () -> Unit = remember {
                    { showDatePickerDialog.value = false }
                }
                showDateTimeSelector(
                    initialDate = edgeDate,
                    onDateSelected = dateCallback,
                    onDismiss = closeCallback,
                )
            }
        }

        /**
         * The from, till and previous-time selections are copied into state on first composition
         * only. Argument changes after that are ignored because these remember calls have no keys.
         */
        @Composable
        @JvmStatic
        fun showBreakDurationDialog(
            context: Context?,
            selectedBreakFrom: Int,
            selectedBreakTiil: Int,
            previousTime: String?,
            breakDurationOptions: List<*>,
            unitTill: ArrayList<*>?,
            timeList: BreakTimeViewModel?,
            onNegativeButtonClick: () -> Unit,
            showError: (String) -> Unit,
        ) {
            // Despite its name, this is only the DialogHost's no-op dismiss request.
            val showTillDropdown: () -> Unit = remember { {} }
            val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()

            val selectedFrom = remember { mutableStateOf(selectedBreakFrom) }
            val selectedTill = remember { mutableStateOf(selectedBreakTiil) }
            val lastSelectedBreakTime = remember { mutableStateOf(previousTime) }

            DialogHost(showTillDropdown, DialogConfig(3)) {
                BreakDurationContent(
                    screenWidth, onNegativeButtonClick, breakDurationOptions, selectedFrom, selectedTill,
                    unitTill, lastSelectedBreakTime, timeList, showError, context,
                )
            }
        }

        /**
         * Runs InfoLoader once on entry, then registers a destination with the host that has a
         * title, a back button, and toolbar actions. The toolbar actions get the list state, and
         * the content gets the search text.
         */
        @Composable
        @JvmStatic
        fun showInfoSection(
            hostState: ScreenHostState,
            navigator: AppNavigator?,
            viewModel: InfoViewModel?,
        ) {
            val listState = rememberLazyListState()
            // Plain remember keeps the search text across recompositions but not across recreation
            // of the activity.
            val searchText = remember { mutableStateOf("") }
            LaunchedEffect(true, InfoLoader(viewModel, null))

            addDestination(
                hostState = hostState,
                screenTitle = getStringResource(2131951836),
                showBackButton = true,
                onActionClick = InfoAction(1, navigator, viewModel),
                onBackStackChangedCallback = InfoBackAction(viewModel, 0),
                showTopBar = true,
                actions = { ToolbarActions(viewModel, listState) },
                content = { InfoContent(navigator, viewModel, searchText) },
            )
        }

        @Composable
        @JvmStatic
        fun showActionFooter(
            modifier: Modifier,
            context: Context?,
            targetId: String?,
            name: String?,
            content: @Composable (Modifier) -> Unit,
        ) {
            // The content receives a modifier made by fillRemaining over this column. The divider
            // and footer row are placed after it.
            Column(modifier.fillMaxSize()) {
                content(fillRemaining(this, Modifier))
                HorizontalDivider()
                Row(
                    Modifier
                        .background(AppColors.footerColor, RectangleShape)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // The string resource is uppercased first, and then String.format fills its
                    // first placeholder, if it has one, with an empty string.
                    ButtonFooter(
                        text = String.format(
                            getStringResource(2131952961).uppercase(),
                            "",
                        ),
                        onClick = FooterClickAction(targetId, context, name, 21),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(15.dp),
                        backgroundColor = AppColors.footerColor,
                    )
                }
            }
        }

        /**
         * Sizes a month grid of day cells from the number of week rows the month needs. The week
         * start comes from SharedPrefs, resolved through the Koin root scope.
         */
        @Composable
        @JvmStatic
        fun showWorkDayCalendar(
            isTabletOrDesktop: Boolean,
            workDayInfoData: UIState,
            animatedDateString: List<*>?,
            currentDate: LocalDate,
            showMonthYearPicker: Boolean,
            onSelectDate: (LocalDate) -> Unit,
            chevronCallback: WorkDayCalendarState?,
            onPrevWeek: CalendarAction?,
            onHeaderDateClick: () -> Unit,
            onNextWeek: CalendarAction,
            showLegend: Boolean,
        ) {
            // Throws IllegalStateException if Koin has not been started, before anything is drawn.
            val koinApplication = KoinHolder.app ?: throw IllegalStateException("KoinApplication has not been started")
            val scope = koinApplication.scopeRegistry.rootScope

            // remember with constant keys resolves SharedPrefs once per entry into composition.
            val sharedPrefs = remember(null, null) {
                scope.get<SharedPrefs>(SharedPrefs::class, null, null)
            }
            // A null data value becomes an empty list.
            val workingDays = workDayInfoData.data as List<*>? ?: emptyList<Any>()

            val workingDaysIsoDows = Weekday.getWeekdays(sharedPrefs.getWeekStartDay()).map { it.value }

            val weeks = rememberSaveable { mutableIntStateOf(0) }
            val weekCount = weeks.intValue
            // The height comes from the row count saved by an earlier pass. For example, 4 rows
            // give 430 dp and 5 rows give 480 dp, with 30 dp added when the legend shows. On first
            // composition the count is 0, so the 540 or 570 branch applies until the count written
            // below takes effect.
            val calendarHeight = if (weekCount == 4) {
                if (showLegend) 460 else 430
            } else if (weekCount == 5) {
                if (showLegend) 510 else 480
            } else {
                if (showLegend) 570 else 540
            }
            Column(modifier = Modifier.height(calendarHeight.dp)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, top = 12.dp, end = 15.dp, bottom = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both arrows use CalendarStepAction with the same arguments, except the last
                    // one: 0 for previous and 1 for next.
                    CalendarHeader(
                        modifier = Modifier.weight(1f, true),
                        isTabletOrDesktop = isTabletOrDesktop,
                        currentDate = currentDate,
                        showArrows = true,
                        onPreviousClick = CalendarStepAction(chevronCallback, currentDate, showMonthYearPicker, onPrevWeek, 0),
                        onNextClick = CalendarStepAction(chevronCallback, currentDate, showMonthYearPicker, onPrevWeek, 1),
                        onHeaderDateClick = onHeaderDateClick,
                    )
                    Spacer(Modifier.size(10.dp))
                    // The onNextWeek button is disabled on tablet or desktop layouts.
                    ActionButton(
                        onClick = onNextWeek,
                        modifier = responsiveModifier(Modifier.weight(1f, true), isTabletOrDesktop, null),
                        enabled = !isTabletOrDesktop,
                        content = WorkDaySingletons.buttonContent,
                    )
                }
                val startsOnMonday = sharedPrefs.getWeekStartDay().equals("Monday", ignoreCase = true)
                // Counts the blank cells before the 1st. Any saved week start other than "Monday"
                // (ignoring case) counts as Sunday. Example: a Monday start and a month beginning
                // on Wednesday (value 3) give (3 - 1 + 7) % 7 = 2 blanks.
                val offset = (currentDate.withDayOfMonth(1).dayOfWeek.value - (if (startsOnMonday) 1 else 7) + 7) % 7
                val fullWeeks = (currentDate.lengthOfMonth() + offset) / 7
                // Rounds up to whole rows. For example, 31 days plus 2 blanks is 33 cells, which
                // is 4 full weeks with 5 left over, so 5 rows.
                weeks.intValue = if ((currentDate.lengthOfMonth() + offset) % 7 != 0) fullWeeks + 1 else fullWeeks
                // Seven fixed columns, one per weekday. fillRemaining gives the grid the column's
                // leftover height.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(7),
                    modifier = fillRemaining(
                        this,
                        Modifier
                            .padding(horizontal = 10.dp)
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally),
                    ),
                    content = MonthGridContent(
                        workingDaysIsoDows,
                        currentDate,
                        offset,
                        isTabletOrDesktop,
                        animatedDateString,
                        workingDays,
                        showMonthYearPicker,
                        onSelectDate,
                        onPrevWeek,
                    ),
                )
                // The legend animates in and out. The heights above already reserve its 30 dp.
                AnimatedVisibility(visible = showLegend) {
                    WorkDayLegend(isTabletOrDesktop)
                }
            }
        }
}
