/*
 * Shows the manager's roster home: a bar of menu, title, notification and chat buttons over the
 * schedule, which renders the tabs and dialogs. It ties a start observer to the lifecycle. It then
 * creates every piece of state that the schedule's tabs, pickers and dialogs share, and passes all
 * of it down in a single call. Because that state is remembered here, it lasts across
 * recompositions of the schedule and is dropped when this screen leaves composition.
 */
package app.rosterhome

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.attachment.SessionStore
import app.navigation2.RouteCallback
import app.chat.ui.RetryOrSettingsAction
import app.navigation3.NavigationActions
import app.roster.RosterStartObserver
import app.roster.RosterViewModel
import app.roster.ScheduleScreenContent
import app.ui.theme.AppColors
import com.lordazo.R
import forms.FormNavigator

/** The manager graph's roster home. */
object RosterHome {
    /**
     * The frame of the manager's schedule: its bar (the menu button opens the menu's drawer,
     * [sessionLauncher]; the bell and the chat button call their callbacks) over the first commit's
     * schedule, ScheduleScreenContent (its tabs: the selected date's shifts by job site, the second
     * date's by assignment, the month; the error, date and month pickers and dialogs that they
     * open), with the states they share. The roster reloads each time the screen starts, and again
     * once a dropped shift's answer comes.
     */
    @Composable
    fun RosterHomeScreen(
        context: Context,
        formNavigator: FormNavigator,
        sessionStore: SessionStore,
        scaffoldState: ScaffoldState,
        viewModel: RosterViewModel,
        sessionLauncher: () -> Unit,
        onModule: (Any?) -> Unit,
        onShift: RouteCallback,
        onChat: () -> Unit,
        onChatRoom: NavigationActions,
        onNotifications: () -> Unit,
        onMessages: NavigationActions,
        navigator: () -> Unit,
    ) {
        // The observer is bound to the lifecycle owner at this point in the tree.
        val owner = LocalLifecycleOwner.current
        // Keyed on the owner and the view model: when either changes, the old observer is removed
        // and a new one is added for the current pair.
        DisposableEffect(owner, viewModel) {
            val observer = RosterStartObserver(viewModel)
            owner.lifecycle.addObserver(observer)
            // Removing the observer on dispose keeps the lifecycle from holding it after the
            // screen has gone.
            onDispose { owner.lifecycle.removeObserver(observer) }
        }
        // Three labels in tab order; the pager's page count follows their number, so a fourth
        // label would add a page.
        val tabs = listOf(stringResource(R.string.schedule_tab_job_sites), stringResource(R.string.assignments),
            stringResource(R.string.schedule_tab_month))
        val pagerState = rememberPagerState { tabs.size }
        // The schedule starts on the first tab.
        val tabIndex = remember { mutableIntStateOf(0) }
        // The site filter starts as JobSites, and the shift filter below starts empty.
        val siteFilter = remember { mutableStateOf("JobSites") }
        val shiftFilter = remember { mutableStateOf("") }
        val busy = remember { mutableStateOf(false) }
        val showDatePicker = remember { mutableStateOf(false) }
        // Each toggle is remembered, so the schedule gets the same lambda on every recomposition;
        // each call flips its flag, from closed to open and back.
        val togglePicker = remember { { showDatePicker.value = !showDatePicker.value } }
        val message = remember { mutableStateOf("") }
        val showMessage = remember { mutableStateOf(false) }
        val toggleMessage = remember { { showMessage.value = !showMessage.value } }
        val showRoles = remember { mutableStateOf(false) }
        val showWarning = remember { mutableStateOf(false) }
        val toggleWarning = remember { { showWarning.value = !showWarning.value } }
        val showMonthPicker = remember { mutableStateOf(false) }
        val toggleMonthPicker = remember { { showMonthPicker.value = !showMonthPicker.value } }
        // Rebuilt only when the view model changes, so a retry always calls loadRoster on the
        // current one.
        val reload = remember(viewModel) { RetryOrSettingsAction { viewModel.loadRoster() } }
        Column(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = sessionLauncher) { Icon(Icons.Filled.Menu, contentDescription = null) }
                // A weight of 1 lets the title take the spare width, which pushes the bell and
                // chat buttons to the end.
                Text(stringResource(R.string.roster), Modifier.weight(1f), color = AppColors.textPrimary, style = MaterialTheme.typography.h6)
                IconButton(onClick = onNotifications) { Icon(Icons.Filled.Notifications, contentDescription = null) }
                IconButton(onClick = onChat) { Icon(Icons.Filled.Email, contentDescription = null) }
            }
            // The arguments are positional, and several share a type as Boolean states or toggles,
            // so swapping two still compiles yet wires one dialog to another's flag. The first
            // lambda only closes the roles list.
            ScheduleScreenContent(sessionLauncher, sessionStore, { showRoles.value = false }, viewModel, onChatRoom,
                toggleWarning, onMessages, togglePicker, toggleMessage, toggleMonthPicker, viewModel.secondDateUiState, message,
                viewModel.shiftDropUiState, formNavigator, reload, viewModel.startDateUiState, viewModel.monthUiState, tabs,
                pagerState, tabIndex, siteFilter, onShift, context, shiftFilter, busy, showRoles, showWarning, showDatePicker,
                showMessage, showMonthPicker)
        }
    }
}
