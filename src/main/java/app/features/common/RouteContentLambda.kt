/*
 * Supplies one four-argument function object that renders, or reacts for, several screens, with an
 * integer kind set by the constructor deciding which branch invoke runs. Each constructor stores
 * its arguments into the same nine untyped fields, and invoke casts them back to the types its
 * branch expects, so a field's meaning depends on kind rather than on its name. Kind 0 reacts to a
 * loaded staff profile by submitting or clearing an assignment invite; kinds 1 to 7 pass their
 * stored view models, preferences, dialogs and navigation helpers to a screen's render call, using
 * the Composer from the third argument; any other kind renders one page of a pager. Invoke always
 * returns Unit.
 */
package app.features.common

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import assignment.AssignmentInviteViewModel
import attendance.AttendanceViewModel
import attendanceui.AttendanceScreen
import callbacks.BackCallback
import callbacks.HomeCallback
import callbacks.MenuCallback
import claimform.ClaimFormScreen
import claimnav.ClaimDetailNavigation
import claimnav.ClaimNavigation
import claimnav.ScopedNavigation
import app.jaldelio.viewmodel.JaldeLioViewModel as ClaimsViewModel
import claimsui.ClaimListScreen
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import config.AppConfig
import app.ui.dialog.DateTimeUtils
import detail.DetailViewModel
import device.DeviceUtils
import dialog.LoadingDialogState
import home.HomeActions
import home.HomeConfig
import home.HomeViewModel
import homenav.HomeNavigation
import homenav.HomeScopedNavigation
import app.home.ui.HomeScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.leave2.LeaveScreen
import leave.LeaveViewModel
import leavenav.LeaveDetailNavigation
import leavenav.LeaveNavigation
import loading.LoadingToggle
import messages.MessageHostState
import org.koin.core.context.GlobalContext
import preferences.UserPreferences
import profilenav.ProfileNavigation
import profilepager.OverviewPage
import roster.RosterScreen
import roster.RosterViewModel
import rostercallbacks.RosterBackCallback
import rostercallbacks.RosterMenuCallback
import rosternav.ShiftNavigation
import rosternav.ShiftPageNavigation
import app.home.ui.HomeScreenKt
import schedule.ScheduleViewModel
import shiftlist.ShiftListPage

// Content lambda shared by several destinations; [kind] selects which content is shown.
@Suppress("UNCHECKED_CAST")
class RouteContentLambda : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Branch selector read on every invoke and fixed at construction; 0 to 7 pick a named branch,
     * and any other value, such as the 8 set by the pager constructor, falls through to the page
     * branch.
     */
    private val kind: Int
    /**
     * Each remaining field is a slot whose type depends on kind; for example source holds a
     * Context for kinds 0, 1, 2, 6 and 7, UserPreferences for kinds 3, 4 and 5, and a PagerState
     * for the pager branch.
     */
    private val source: Any?
    private val callback: Any?
    private val argument: Any?
    private val viewModel: Any?
    private val extra: Any?
    private val handler: Any?
    private val scope: Any?
    private val navController: Any?
    private val loader: Any?

    constructor(
        source: Context, callback: Function0<*>, argument: Function0<*>, viewModel: Function0<*>,
        extra: Function0<*>, handler: MessageHostState, scope: CoroutineScope,
        navController: NavHostController, loader: LoadingDialogState
    ) {
        // Kind 1 needs no view model from the caller, because the home branch resolves
        // HomeViewModel and UserPreferences itself; this constructor stores only the context, four
        // callbacks, message host, coroutine scope, controller and loading dialog.
        kind = 1
        this.source = source
        this.callback = callback
        this.argument = argument
        this.viewModel = viewModel
        this.extra = extra
        this.handler = handler
        this.scope = scope
        this.navController = navController
        this.loader = loader
    }

    /**
     * The role of each argument depends on kind: p1 is a Boolean loading flag only for kind 0, p2
     * is the staff profile for kind 0, the back stack entry for kind 2 and the page index for the
     * pager branch, and p3 is the Composer for every kind except 0.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 must be a non-null Boolean or the cast fails; a true flag only shows the
                // dialog, and this branch dismisses it only when the invite details are
                // incomplete.
                val isLoading = p1 as Boolean
                val profile = p2 as StaffProfile?
                val linkType = extra as String?
                val context = source as Context
                val loadingDialog = loader as LoadingDialogState
                val inviteViewModel = handler as AssignmentInviteViewModel
                if (isLoading) {
                    loadingDialog.show()
                }
                // With a null profile the branch stops after the loading check.
                if (profile != null) {
                    // In this kind the scope slot holds a MutableState<String> that receives the
                    // message text, built by formatting a string resource with the profile's
                    // email.
                    val emailMessage = scope as MutableState<String>
                    val template = context.getString(2131952835)
                    emailMessage.value = String.format(template, profile.email)
                    val linkId = argument as String?
                    val linkDate = viewModel as String?
                    if (linkId != null && linkDate != null && linkType != null) {
                        // The link date is passed with source pattern ddMMMyyyy and target pattern
                        // dd/MMM/yyyy, so the submitted date uses the slash-separated form.
                        val date = DateTimeUtils.reformat(24, linkDate, "ddMMMyyyy", "dd/MMM/yyyy")
                        // Only assignment ids are submitted; an empty assignment list gives an
                        // empty id list, which is still sent.
                        val assignmentIds = profile.assignments.map { it.id }
                        // The UI state is set to loading before the coroutine is launched, so
                        // observers see it at once rather than after dispatch.
                        inviteViewModel.uiState.value = UIState(true)
                        // launch returns without waiting, so clearInvite on the next line runs
                        // before submitAssignments completes; the link id, date and type come from
                        // this object's fields, not from the view model, so clearing the invite
                        // does not change what is submitted.
                        inviteViewModel.viewModelScope.launch(Dispatchers.Main) {
                            inviteViewModel.submitAssignments(assignmentIds, linkId, date, linkType)
                        }
                        inviteViewModel.clearInvite()
                    } else {
                        loadingDialog.dismiss()
                        (navController as MutableState<String>).value = context.getString(2131953161)
                        inviteViewModel.clearInvite()
                        (callback as Function0<*>).invoke()
                    }
                }
            }
            1 -> {
                // Home screen branch; the message host sits in handler in this kind.
                val hostState = handler as MessageHostState
                val composer = p3 as Composer
                // Koin lookups, each remembered as a lazy value
                composer.startReplaceableGroup(1903845737)
                val homeScope = GlobalContext.get().scopeRegistry.rootScope
                composer.startReplaceableGroup(-3686552)
                val homeKeysChanged = composer.changed(null) or composer.changed(null)
                var rememberedHome = composer.rememberedValue()
                if (homeKeysChanged || rememberedHome === Composer.Empty) {
                    // With LazyThreadSafetyMode.NONE the lazy does no locking, and the Koin lookup
                    // runs only on the first read of value further below.
                    rememberedHome = lazy(LazyThreadSafetyMode.NONE) { homeScope.get<HomeViewModel>() }
                    composer.updateRememberedValue(rememberedHome)
                }
                // Every start call must be closed by its matching end in this nesting order, or
                // the composer's group structure no longer lines up across recompositions.
                composer.endReplaceableGroup()
                val homeViewModelLazy = rememberedHome as Lazy<HomeViewModel>
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1903845737)
                val preferencesScope = GlobalContext.get().scopeRegistry.rootScope
                composer.startReplaceableGroup(-3686552)
                val preferencesKeysChanged = composer.changed(null) or composer.changed(null)
                var rememberedPreferences = composer.rememberedValue()
                if (preferencesKeysChanged || rememberedPreferences === Composer.Empty) {
                    rememberedPreferences = lazy(LazyThreadSafetyMode.NONE) { preferencesScope.get<UserPreferences>() }
                    composer.updateRememberedValue(rememberedPreferences)
                }
                composer.endReplaceableGroup()
                val preferencesLazy = rememberedPreferences as Lazy<UserPreferences>
                composer.endReplaceableGroup()
                // Reading both values here triggers the lookups; the lazy wrappers themselves are
                // still passed on, so the helpers below share the same resolved objects.
                val homeViewModel = homeViewModelLazy.value
                val preferences = preferencesLazy.value
                val isTablet = DeviceUtils.isTablet(source as Context)
                val config = HomeConfig(homeViewModel, preferences, isTablet)
                // Reading the lazy again returns the instance already resolved, so the config and
                // the actions hold the same HomeViewModel.
                val currentHomeViewModel = homeViewModelLazy.value
                val firstCallback = callback as Function0<*>
                val secondCallback = argument as Function0<*>
                val coroutineScope = scope as CoroutineScope
                val controller = navController as NavHostController
                // The preferences lazy, not its value, goes to the scoped navigation, and the
                // HomeViewModel lazy goes to the profile navigation; both are already resolved by
                // this point.
                val scopedNavigation = HomeScopedNavigation(coroutineScope, hostState, controller, preferencesLazy, 0)
                val profileNavigation = ProfileNavigation(15, controller, homeViewModelLazy)
                // The four HomeNavigation helpers share the controller and differ only in their
                // integer argument, which their own code interprets.
                val firstHomeNavigation = HomeNavigation(10, controller)
                val secondHomeNavigation = HomeNavigation(11, controller)
                val thirdHomeNavigation = HomeNavigation(12, controller)
                val fourthHomeNavigation = HomeNavigation(13, controller)
                val thirdCallback = viewModel as Function0<*>
                val loadingDialog = loader as LoadingDialogState
                // Both loading toggles wrap the same dialog state.
                val firstLoadingToggle = LoadingToggle(loadingDialog, 13)
                val secondLoadingToggle = LoadingToggle(loadingDialog, 14)
                val fourthCallback = extra as Function0<*>
                // HomeActions takes the view model, the four stored callbacks, the navigation
                // helpers and the toggles by position; swapping two arguments of the same type
                // would still compile but change which action each one receives.
                HomeScreen.render(
                    null, null, hostState, config,
                    HomeActions(
                        currentHomeViewModel, firstCallback, secondCallback, scopedNavigation, profileNavigation,
                        firstHomeNavigation, secondHomeNavigation, thirdHomeNavigation, fourthHomeNavigation,
                        thirdCallback, firstLoadingToggle, secondLoadingToggle, fourthCallback
                    ),
                    composer, 36864
                )
            }
            // Claim list screen for a route whose back stack entry carries a claimStatusType
            // argument.
            2 -> {
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val context = source as Context
                val preferences = argument as UserPreferences
                val loadingDialog = loader as LoadingDialogState
                val hostState = viewModel as MessageHostState
                val claimsViewModel = extra as ClaimsViewModel
                val appConfig = handler as AppConfig
                // The !! makes the argument a precondition: a missing arguments bundle or key
                // throws NullPointerException during composition.
                val claimStatusType = entry.arguments?.getString("claimStatusType")!!
                val menuCallback = callback as MenuCallback
                val controller = navController as NavHostController
                // Two HomeNavigation helpers are built anew on every call from the same
                // controller, and in this kind the scope slot holds the BackCallback.
                ClaimListScreen.render(
                    context, preferences, loadingDialog, hostState, claimsViewModel, appConfig, claimStatusType,
                    menuCallback, HomeNavigation(14, controller), scope as BackCallback,
                    HomeNavigation(15, controller), composer, 295496
                )
            }
            // Claim form: UserPreferences sits in source and the message host in argument, while
            // handler and callback hold the menu and back callbacks.
            3 -> {
                val composer = p3 as Composer
                val preferences = source as UserPreferences
                val loadingDialog = loader as LoadingDialogState
                val hostState = argument as MessageHostState
                val claimsViewModel = viewModel as ClaimsViewModel
                val homeCallback = extra as HomeCallback
                val coroutineScope = scope as CoroutineScope
                val controller = navController as NavHostController
                // The same message host state and coroutine scope are given both to the screen and
                // to the ScopedNavigation helper.
                ClaimFormScreen.render(
                    preferences, loadingDialog, hostState, claimsViewModel, homeCallback,
                    ScopedNavigation(coroutineScope, hostState, controller, 1), handler as MenuCallback,
                    ClaimNavigation(23, controller), HomeNavigation(16, controller), HomeNavigation(17, controller),
                    callback as BackCallback, composer, 262720
                )
            }
            // Attendance screen, laid out like the claim form branch with the menu callback in
            // handler and the back callback in callback, but with an AttendanceViewModel in
            // viewModel.
            4 -> {
                val composer = p3 as Composer
                val preferences = source as UserPreferences
                val loadingDialog = loader as LoadingDialogState
                val hostState = argument as MessageHostState
                val attendanceViewModel = viewModel as AttendanceViewModel
                val homeCallback = extra as HomeCallback
                val menuCallback = handler as MenuCallback
                val coroutineScope = scope as CoroutineScope
                val controller = navController as NavHostController
                AttendanceScreen.render(
                    preferences, loadingDialog, hostState, attendanceViewModel, homeCallback, menuCallback,
                    ScopedNavigation(coroutineScope, hostState, controller, 3), ClaimNavigation(28, controller),
                    HomeNavigation(28, controller), HomeNavigation(29, controller), callback as BackCallback,
                    composer, 262720
                )
            }
            // Leave screen: it uses the same slot layout as kinds 3 and 4, and besides a
            // ScopedNavigation it passes five LeaveNavigation helpers and one
            // ClaimDetailNavigation, all built from the one controller.
            5 -> {
                val composer = p3 as Composer
                val preferences = source as UserPreferences
                val hostState = argument as MessageHostState
                val loadingDialog = loader as LoadingDialogState
                val leaveViewModel = viewModel as LeaveViewModel
                val homeCallback = extra as HomeCallback
                val coroutineScope = scope as CoroutineScope
                val controller = navController as NavHostController
                LeaveScreen.render(
                    preferences, hostState, loadingDialog, leaveViewModel, homeCallback,
                    ScopedNavigation(coroutineScope, hostState, controller, 6), handler as MenuCallback,
                    LeaveNavigation(8, controller), ClaimDetailNavigation(7, controller),
                    LeaveNavigation(9, controller), LeaveNavigation(10, controller),
                    LeaveNavigation(11, controller), LeaveNavigation(12, controller),
                    callback as BackCallback, composer, 266304
                )
            }
            // Roster home: only the manager flag is taken from the stored preferences, and it is
            // read on each invoke rather than stored.
            6 -> {
                val composer = p3 as Composer
                val isManager = (argument as UserPreferences).isManager()
                val context = source as Context
                val loadingDialog = loader as LoadingDialogState
                val hostState = viewModel as MessageHostState
                val rosterViewModel = extra as RosterViewModel
                val appConfig = handler as AppConfig
                val menuCallback = callback as RosterMenuCallback
                val controller = navController as NavHostController
                // Here the scope slot holds a RosterBackCallback and callback holds the
                // RosterMenuCallback, matching the constructor that sets kind 6.
                HomeScreenKt.HomeScreen(
                    context, isManager, loadingDialog, hostState, rosterViewModel, appConfig, menuCallback,
                    ShiftNavigation(9, controller), ShiftNavigation(10, controller),
                    LeaveDetailNavigation(6, controller), scope as RosterBackCallback,
                    ShiftNavigation(11, controller), composer, 2363400
                )
            }
            // Roster screen: the context, dialog, message host, view model, preferences and home
            // callback come from the slots, and the back callback is the RosterBackCallback in
            // callback.
            7 -> {
                val composer = p3 as Composer
                val context = source as Context
                val loadingDialog = loader as LoadingDialogState
                val hostState = argument as MessageHostState
                val rosterViewModel = viewModel as RosterViewModel
                val preferences = extra as UserPreferences
                val homeCallback = handler as HomeCallback
                val coroutineScope = scope as CoroutineScope
                val controller = navController as NavHostController
                // Every navigation helper is a new object on each invoke, each bound to the same
                // controller; only their integer arguments tell them apart.
                RosterScreen.render(
                    context, loadingDialog, hostState, rosterViewModel, preferences, homeCallback,
                    ScopedNavigation(coroutineScope, hostState, controller, 10), LeaveDetailNavigation(10, controller),
                    ShiftNavigation(28, controller), ShiftNavigation(29, controller),
                    ShiftPageNavigation(0, controller), ShiftNavigation(20, controller),
                    ShiftNavigation(21, controller), ShiftNavigation(22, controller),
                    ShiftNavigation(23, controller), LeaveDetailNavigation(8, controller),
                    LeaveDetailNavigation(9, controller), ShiftNavigation(24, controller),
                    ShiftNavigation(25, controller), ShiftNavigation(26, controller),
                    ShiftNavigation(27, controller), callback as RosterBackCallback, composer, 2359368
                )
            }
            else -> {
                // Pager page content: p2 is the page index and must be a Number, and p3 is the
                // Composer; page 0 is the overview and every other index shows the shift list.
                val page = (p2 as Number).toInt()
                val composer = p3 as Composer
                val listState = callback as MutableState<UIState<*>>
                // For example, page 0 renders OverviewPage from the current values of the three
                // UIState holders in scope, navController and handler, while page 1 or 2 renders
                // ShiftListPage from the state in callback.
                if (page == 0) {
                    // Distinct replace-group keys for the two branches let Compose treat a switch
                    // between overview and list as replacing one group with another.
                    composer.startReplaceGroup(-1171927852)
                    // Each holder's value is cast to UIState, so a holder carrying any other value
                    // fails with ClassCastException.
                    OverviewPage.render(
                        (scope as MutableState<*>).value as UIState<*>,
                        (navController as MutableState<*>).value as UIState<*>,
                        (handler as MutableState<*>).value as UIState<*>,
                        loader as AppConfig, source as PagerState, argument as DetailViewModel,
                        viewModel as ShiftPageNavigation, composer, 4680
                    )
                    // Closes the overview group before leaving the branch; the list branch closes
                    // its own group the same way.
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1171219750)
                    // Null data is shown as an empty list, and the loading flag comes from the
                    // same state value.
                    val data = listState.value.data as List<*>?
                    ShiftListPage.render(
                        data ?: emptyList<Any?>(), listState.value.isLoading,
                        (extra as ScheduleViewModel).listActions, composer, 8
                    )
                    composer.endReplaceGroup()
                }
            }
        }
        // No branch produces a value; Unit satisfies the Function4 return type for every kind.
        return Unit
    }

    /**
     * Sets kind 6 for the roster home branch; the parameter order differs from the field order,
     * with preferences first and the roster back callback stored in scope.
     */
    constructor(
        argument: UserPreferences, source: Context, loader: LoadingDialogState, viewModel: MessageHostState,
        extra: RosterViewModel, handler: AppConfig, callback: RosterMenuCallback, scope: RosterBackCallback,
        navController: NavHostController
    ) {
        kind = 6
        this.argument = argument
        this.source = source
        this.loader = loader
        this.viewModel = viewModel
        this.extra = extra
        this.handler = handler
        this.callback = callback
        this.scope = scope
        this.navController = navController
    }

    /**
     * Takes the kind from the caller; the stored values must match what that kind's branch casts
     * them to, because nothing checks them here and a mismatch fails only when invoke runs.
     */
    constructor(
        source: Any?, argument: Any?, loader: LoadingDialogState, viewModel: Any?, extra: Any?, handler: Any?,
        callback: Function0<*>, scope: Any?, navController: NavHostController, kind: Int
    ) {
        this.kind = kind
        this.source = source
        this.argument = argument
        this.loader = loader
        this.viewModel = viewModel
        this.extra = extra
        this.handler = handler
        this.callback = callback
        this.scope = scope
        this.navController = navController
    }

    /**
     * Like the previous constructor, but with the message host, a view model, two callbacks and a
     * coroutine scope typed at the call site; the kind still comes from the caller.
     */
    constructor(
        source: Any?, loader: LoadingDialogState, argument: MessageHostState, viewModel: ViewModel, extra: Any?,
        handler: Function0<*>, callback: Function0<*>, scope: CoroutineScope, navController: NavHostController,
        kind: Int
    ) {
        this.kind = kind
        this.source = source
        this.loader = loader
        this.argument = argument
        this.viewModel = viewModel
        this.extra = extra
        this.handler = handler
        this.callback = callback
        this.scope = scope
        this.navController = navController
    }

    constructor(
        loader: AppConfig, source: PagerState, argument: DetailViewModel, viewModel: ShiftPageNavigation,
        extra: ScheduleViewModel, scope: MutableState<*>, navController: MutableState<*>,
        handler: MutableState<*>, callback: MutableState<*>
    ) {
        // Kind 8 has no case of its own and falls through to the pager branch; the four
        // MutableState holders supply the overview's three states and, in callback, the shift list
        // state.
        kind = 8
        this.loader = loader
        this.source = source
        this.argument = argument
        this.viewModel = viewModel
        this.extra = extra
        this.scope = scope
        this.navController = navController
        this.handler = handler
        this.callback = callback
    }

    constructor(
        loader: LoadingDialogState, source: Context, argument: String?, viewModel: String?, extra: String?,
        handler: AssignmentInviteViewModel, callback: Function0<*>, scope: MutableState<String>,
        navController: MutableState<String>
    ) {
        // Kind 0 runs the profile-driven invite flow; the two MutableState<String> holders go into
        // scope and navController, where that branch writes its message texts.
        kind = 0
        this.loader = loader
        this.source = source
        this.argument = argument
        this.viewModel = viewModel
        this.extra = extra
        this.handler = handler
        this.callback = callback
        this.scope = scope
        this.navController = navController
    }
}
