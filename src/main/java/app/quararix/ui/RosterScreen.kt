/*
 * Hosts the weekly roster screen. RosterContent creates the screen's state, wraps it in
 * AppScaffold, and forwards that state, the toggles and view model snapshots to another
 * RosterContent overload that draws the content. Loading goes through loadWeeklyRoster, which a
 * lifecycle observer calls with a reset on every resume. The selected week date and site id start
 * from SessionStore values and survive recreation through rememberSaveable, while dialog, picker
 * and message state is plain remember and resets with the composition.
 */
package app.quararix.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.attachment.SessionStore
import forms.FormNavigator
import app.navigation.MainRoute
import app.navigation.routes.NavEventHandler
import app.navigation3.NavAction
import app.navigation2.RouteCallback
import app.radar.AppScaffold
import app.ui.dialog.DateTimeUtils
import androidx.compose.material.ScaffoldState as ScreenContext
import com.lordazo.features.quararix.domain.model.ManagerStaffShiftByRange
import java.time.LocalDate

/**
 * Owns the page counter, selected week date and search text that loadWeeklyRoster later reads and
 * writes, so both must share these same state objects.
 */
@Composable
fun RosterContent(
    context: Context,
    sharedPrefs: SessionStore,
    screenContext: ScreenContext,
    navigator: FormNavigator,
    viewModel: QuaraRixViewModel,
    eventHandlerForNavigation: NavEventHandler,
    launcher: Function0<Unit>,
    formaction: RouteCallback,
    padding2: NavAction,
    innerpadding: NavAction,
    fragment: Function0<Unit>
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()

    val message = remember { mutableStateOf("") }
    // Resolves a string resource with the given context and stores it in message, so children can
    // set text by resource id alone.
    val showMessage: (Int) -> Unit = { resId -> message.value = context.getString(resId) }
    // The session's default start date is only the initial value. After that, the user's choice is
    // kept across recreation.
    val isweekdateselection = rememberSaveable { mutableStateOf(sharedPrefs.defaultStartDate) }
    val filter2 = rememberSaveable { mutableStateOf(sharedPrefs.siteId) }
    val filter3 = rememberSaveable { mutableStateOf("") }
    val page = rememberSaveable { mutableIntStateOf(0) }
    val datepicked = remember { mutableStateOf<LocalDate?>(null) }
    val error = remember { mutableStateOf<ManagerStaffShiftByRange.Assignment?>(null) }
    val isLoading = remember { mutableStateOf(false) }
    val inputText = remember { mutableStateOf("") }
    val showPicker = remember { mutableStateOf(false) }
    val showDatePicker = remember { mutableStateOf(false) }
    // Each toggle lambda is remembered so the same instance is passed on every recomposition. It
    // flips its flag, so two calls restore the previous value.
    val toggleDatePicker = remember { { showDatePicker.value = !showDatePicker.value } }
    val showModuleMenu = remember { mutableStateOf(false) }
    val toggleModuleMenu = remember { { showModuleMenu.value = !showModuleMenu.value } }
    val showConfirmDialog = remember { mutableStateOf(false) }
    val toggleConfirmDialog = remember { { showConfirmDialog.value = !showConfirmDialog.value } }
    // Reading these values during composition makes later changes to those view model states
    // recompose this screen with fresh snapshots.
    val staffshift = viewModel.staffShiftsState.value
    val shiftpatterns = viewModel.shiftPatternsState.value
    val shiftaction = viewModel.actionState.value

    // Reloads the roster from the first page whenever the screen comes back to the foreground.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Passing true sets page back to 0, so every resume reloads the first page for the
                // current week date and search text.
                loadWeeklyRoster(viewModel, sharedPrefs, page, isweekdateselection, filter3, true)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when lifecycleOwner changes, keeps an old observer
        // from triggering reloads for a lifecycle no longer shown.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    AppScaffold(
        screenContext = screenContext,
        // resource id of the screen title
        title = stringResource(id = 2131953341),
        isprofilefab = sharedPrefs.hasChatModule(),
        isshowcloseButton = true,
        isRoleMenu = sharedPrefs.availableRoles.orEmpty().size > 1,
        ismodulemenu = true,
        route = MainRoute.WEEKLY_ROSTER.value,
        siteid = "0",
        associateid = "0",
        padding = innerpadding,
        fragaction = eventHandlerForNavigation,
        routefromBlock = padding2,
        onLogout = launcher,
        onModuleClick = toggleModuleMenu,
        roleClick = false
    ) {

        // Passes the state holders themselves rather than their values, so the child can both read
        // and change them.
        RosterContent(
            uiState = shiftpatterns,
            listState = shiftaction,
            userProfile = sharedPrefs,
            onDateClick = toggleDatePicker,
            onConfirm = toggleModuleMenu,
            navigator = fragment,
            isLoadingState = showPicker,
            viewModel = viewModel,
            errorMessageState = inputText,
            hasErrorState = isLoading,
            hostState = navigator,
            appContext = context,
            eventHandler = showMessage,
            isDialogVisible = message,
            shiftSelection = page,
            selectedDate = isweekdateselection,
            searchQuery = filter3,
            dataState = staffshift,
            shiftsState = filter2,
            topInset = screenWidth,
            itemSelectListener = formaction,
            rangeEndDate = datepicked,
            selectedAssignment = error,
            isAssignmentVisible = showConfirmDialog,
            isDatePickerVisible = showDatePicker,
            onSheetDismiss = toggleConfirmDialog,
            isRoleFilterVisible = showModuleMenu
        )
    }

}


/**
 * Builds a seven-day date range from the selected week date and asks the view model for that page
 * of staff shifts, filtered by the search text.
 */
fun loadWeeklyRoster(
    viewModel: QuaraRixViewModel,
    prefs: SessionStore,
    page: MutableIntState,
    isweekdateselection: MutableState<LocalDate>,
    filter3: MutableState<String>,
    reset: Boolean
) {
    // A reset starts again from the first page.
    if (reset) {
        page.intValue = 0
    }
    val week = prefs.getWeekStartingDay()
    // The page is read after any reset, so the offset sent is 0 whenever reset is true.
    val offset = page.intValue
    // Dates are formatted day/month/year, so for a selected Monday the range runs through the
    // following Sunday, seven days inclusive.
    val start = DateTimeUtils.formatDateOrToday(
        pattern = "dd/MM/yyyy",
        date = isweekdateselection.value
    )
    // plusDays returns a new date, so the selected week date in state is left unchanged.
    val end = DateTimeUtils.formatDateOrToday(pattern = "dd/MM/yyyy", date = isweekdateselection.value.plusDays(6))

    // This only starts the load. The shifts are not returned to this function.
    viewModel.loadStaffShifts(offset, week, start, end, filter3.value)
}
