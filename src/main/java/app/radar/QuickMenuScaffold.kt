/*
 * Frames a screen in a Material scaffold with the app's top bar and an optional quick menu of the
 * routes the user may open. The menu lists home, then entries allowed by the staff and manager
 * roles and the active modules, then forms and settings. Its open state is shared by the top bar
 * and QuickMenuContent, which also lays out the caller's content with the scaffold's padding. The
 * list is built again on every composition from sharedPrefs, so it follows the session as it is at
 * that moment.
 */
package app.radar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import com.lordazo.features.core.domain.model.QuickMenuItem
import app.roster.options.FeatureFlags
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import app.attachment.SessionStore as SharedPrefs
import quickmenu.QuickMenuContent
import app.navigation.MainRoute as Route
import scaffold.AppTopBar
import scaffold.ScaffoldLambdas

// A screen's frame with its top bar and the quick menu of the user's modules (moved out of
// RadarCore's AppScaffold).

@Composable
@JvmName("AppScaffold")
fun AppScaffold(
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    sharedPrefs: SharedPrefs = org.koin.core.context.GlobalContext.get().get(),
    title: String,
    showSearch: Boolean = false,
    showFilter: Boolean = false,
    showAdd: Boolean = false,
    showMore: Boolean = false,
    showNotifications: Boolean = false,
    selectedMenu: String = "",
    subtitle: String = "",
    actionLabel: String = "",
    onSearchClick: () -> Unit = {},
    onFilterClick: () -> Unit = {},
    onQuickMenuItemSelected: (String) -> Unit = {},
    onAddClick: () -> Unit = {},
    onNavigationIconPressed: () -> Unit,
    onMoreClick: () -> Unit = {},
    onNotificationsClick: () -> Unit = {},
    showNavigationIcon: Boolean = true,
    useMenuIcon: Boolean = false,
    showTitle: Boolean = true,
    floatingActionButton: @Composable () -> Unit = ScaffoldLambdas.emptyFab,
    showQuickMenu: Boolean = false,
    isFloatingActionButtonDocked: Boolean = true,
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    topBarElevation: Dp = AppBarDefaults.TopAppBarElevation,
    topBarBrush: Brush? = null,
    bottomBar: @Composable () -> Unit = ScaffoldLambdas.emptyBottomBar,
    content: @Composable (PaddingValues) -> Unit
) {
    // rememberSaveable keeps the menu open or closed across configuration changes; it starts
    // closed.
    val quickMenuExpanded = rememberSaveable { mutableStateOf(false) }
    // Keyed on the state object, the toggle stays the same lambda between recompositions.
    val toggleQuickMenu = remember(quickMenuExpanded) { { quickMenuExpanded.value = !quickMenuExpanded.value } }

    // Home is always the first entry, whatever the roles.
    val quickMenuItems = arrayListOf(QuickMenuItem(2131231086, 2131952362, Route.HOME.value))
    // Staff get profile and assignments always, then each module entry only when getActiveModules
    // contains that route's value.
    if (sharedPrefs.isStaffRole()) {
        quickMenuItems.add(QuickMenuItem(2131231149, 2131952818, Route.PROFILE.value))
        quickMenuItems.add(QuickMenuItem(2131231037, 2131951736, Route.ASSIGNMENTS.value))
        if (sharedPrefs.getActiveModules().contains(Route.CLAIMS.value)) {
            quickMenuItems.add(QuickMenuItem(2131231056, 2131951859, Route.CLAIMS.value))
        }
        if (sharedPrefs.getActiveModules().contains(Route.LEAVE.value)) {
            quickMenuItems.add(QuickMenuItem(2131231101, 2131952415, Route.LEAVE.value))
        }
        // An active roster module adds two entries: the roster and the swap shift requests.
        if (sharedPrefs.getActiveModules().contains(Route.ROSTER.value)) {
            quickMenuItems.add(QuickMenuItem(2131231140, 2131952952, Route.ROSTER.value))
            quickMenuItems.add(QuickMenuItem(2131231163, 2131953208, Route.SWAP_SHIFT_REQUESTS.value))
        }
        if (sharedPrefs.getActiveModules().contains(Route.TIMESHEET.value)) {
            quickMenuItems.add(QuickMenuItem(2131231169, 2131953234, Route.TIMESHEET.value))
        }
        if (sharedPrefs.getActiveModules().contains(Route.PAYSLIP.value)) {
            quickMenuItems.add(QuickMenuItem(2131231142, 2131952754, Route.PAYSLIP.value))
        }
    }
    // Manager entries are added after the staff ones, not instead of them, so a user with both
    // roles gets routes such as roster, timesheet, claims and leave listed twice.
    if (sharedPrefs.isManagerRole()) {
        quickMenuItems.add(QuickMenuItem(2131231038, 2131952624, Route.MY_STAFF.value))
        if (sharedPrefs.getActiveModules().contains(Route.ROSTER.value)) {
            quickMenuItems.add(QuickMenuItem(2131231140, 2131952952, Route.ROSTER.value))
            // The weekly roster entry needs both an active roster module and
            // FeatureFlags.weeklyRosterEnabled.
            if (FeatureFlags.weeklyRosterEnabled) {
                quickMenuItems.add(QuickMenuItem(2131231140, 2131953341, Route.WEEKLY_ROSTER.value))
            }
            quickMenuItems.add(QuickMenuItem(2131231163, 2131953208, Route.SWAP_SHIFT_REQUESTS.value))
        }
        // For managers, timesheet, claims and leave follow the roster entries, in that order.
        if (sharedPrefs.getActiveModules().contains(Route.TIMESHEET.value)) {
            quickMenuItems.add(QuickMenuItem(2131231169, 2131953234, Route.TIMESHEET.value))
        }
        if (sharedPrefs.getActiveModules().contains(Route.CLAIMS.value)) {
            quickMenuItems.add(QuickMenuItem(2131231056, 2131951859, Route.CLAIMS.value))
        }
        if (sharedPrefs.getActiveModules().contains(Route.LEAVE.value)) {
            quickMenuItems.add(QuickMenuItem(2131231101, 2131952415, Route.LEAVE.value))
        }
    }
    // Forms and appraisal forms depend only on the active modules, not on either role.
    if (sharedPrefs.getActiveModules().contains(Route.FORMS.value)) {
        quickMenuItems.add(QuickMenuItem(2131231162, 2131952284, Route.FORMS.value))
    }
    if (sharedPrefs.getActiveModules().contains(Route.APPRAISAL_FORMS.value)) {
        quickMenuItems.add(QuickMenuItem(2131231161, 2131951709, Route.APPRAISAL_FORMS.value))
    }
    // Settings is always last, so with neither role and no modules the menu holds just home and
    // settings.
    quickMenuItems.add(QuickMenuItem(2131231156, 2131953034, Route.SETTINGS.value))

    // When the quick menu is shown, its own button takes the scaffold's FAB slot; the caller's
    // button is still handed to QuickMenuContent.
    val fab = if (showQuickMenu) ScaffoldLambdas.quickMenuFab else floatingActionButton

    // systemBarsPadding keeps the frame clear of the system bars. Drawer gestures are off, and the
    // top bar gets quickMenuExpanded so it can open the menu.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            AppTopBar(
                showSearch, showNavigationIcon, useMenuIcon, showTitle, showNotifications,
                onNotificationsClick, quickMenuExpanded, onNavigationIconPressed, showFilter, showAdd, showMore,
                onFilterClick, onAddClick, onMoreClick, onSearchClick, subtitle, actionLabel, title,
                topBarElevation, topBarBrush
            )
        },
        bottomBar = bottomBar,
        floatingActionButton = fab,
        floatingActionButtonPosition = floatingActionButtonPosition,
        isFloatingActionButtonDocked = isFloatingActionButtonDocked,
        drawerGesturesEnabled = false
    ) { paddingValues ->
        QuickMenuContent(
            paddingValues, content, showQuickMenu, quickMenuExpanded, quickMenuItems, selectedMenu,
            onQuickMenuItemSelected, toggleQuickMenu, floatingActionButton
        )
    }
}
