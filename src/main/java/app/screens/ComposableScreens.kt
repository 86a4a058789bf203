/*
 * Renders or drives several screen bodies from one Function4 whose integer kind picks the branch,
 * while eight Any? fields are cast back to whatever that branch needs. The constructor used fixes
 * both kind and field layout, so a field's name says nothing about its content: the same slot
 * holds a Context in one kind and a NavController in another. The composable kinds take the
 * Composer from the third argument and remember a back stack entry and a Koin view model. They
 * also read values that other screens left in the saved state handle and start a launched effect
 * to consume them. Kind 1 is not composable: it copies one time from a timesheet, chosen by the
 * dispatcher's current action label, and then navigates or dismisses.
 */
package app.screens

import actions.ApplyNavigator
import android.content.Context
import attachments.AttachmentHandler
import callbacks.ActionHandler
import callbacks.EventHandler
import app.candidate.ui.CandidateApplyViewModel
import app.candidate.ui.JobApplicationScreenKt
import clock.Dispatcher
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import common.CommonScreens
import details.LeaveScreens
import dialogs.DialogState
import forms.ApplyActions
import androidx.compose.foundation.pager.PagerState
import app.home.ui.HomeScreenKt
import app.leave.ui3.StaffLeaveViewModel
import mystaff.MyStaffScreens
import app.navigation.routes.AttachmentReturnLambda
import app.navigation.routes.AttachmentViewerAction
import app.navigation.routes.JobRoute
import app.navigation.routes.NavEventHandler
import app.navigation.routes.NavigationAction
import app.navigation.routes.NavigationAction2
import app.navigation.routes.ProfileRoute
import app.navigation.routes.ResultHandlerSuspendLambda
import navigation.ScopedNavEventHandler
import navigation2.MyStaffNavAction
import app.navigation2.MyStaffRoutes
import app.navigation3.NavigationActions as NavRouteAction
import app.navigation2.RouteCallback
import app.navigation2.SelectCountryCoroutine
import app.navigation3.LeaveRoutes
import navigation3.NavAction
import app.navigation3.NavigateAction
import app.navigation3.NavigateAction2
import app.navigation3.NavigationActions
import navigation3.OwnerSupplier
import app.navigation3.TimesheetRoutes
import prefs.SharedPrefs
import profile.ProfileActions
import app.attachments2.ProfileState
import profile.ProfileViewModel
import app.screens.ReloadAction
import app.staff.sections.ShiftState
import staff.MyStaffViewModel
import state.ApplyUiState
import app.staff.ui.StaffTimesheetEditViewModel
import app.types.ClockAction
import app.leave.ui2.FieldSupplier
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Shared content lambda for several screens; [kind] selects which screen is rendered.
 */
class ComposableScreensMerger private constructor(
    @JvmField val kind: Int,
    @JvmField val stateA: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val list: Any?,
    @JvmField val formState: Any?,
    @JvmField val selection: Any?,
    @JvmField val node: Any?,
    @JvmField val callback: Any?,
    @JvmField val handler: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Builds kind 0, the refreshable content. Both node and handler hold a LazyListState, and
     * stateA must hold a UIState, because invoke casts its value to one.
     */
    constructor(
        stateA: androidx.compose.runtime.MutableState<*>,
        viewModel: Dispatcher,
        list: List<*>,
        formState: androidx.compose.foundation.pager.PagerState,
        selection: androidx.compose.runtime.MutableIntState,
        node: LazyListState,
        callback: MyStaffNavAction,
        handler: LazyListState
    ) : this(0, stateA, viewModel, list, formState, selection, node, callback, handler)

    /**
     * Builds any kind from raw values, with kind as the last argument. Note that handler comes
     * before callback here, the reverse of the primary constructor's order, so swapping them
     * silently breaks the casts in invoke.
     */
    constructor(
        stateA: Any?,
        viewModel: Any?,
        list: Any?,
        formState: Any?,
        selection: Any?,
        node: Any?,
        handler: Any?,
        callback: Any?,
        kind: Int
    ) : this(kind, stateA, viewModel, list, formState, selection, node, callback, handler)

    /**
     * Builds kind 1, the clock result callback. list carries the FormNavigator, formState the
     * Context, selection the NavAction, node the Function0, stateA the time state and callback the
     * id state.
     */
    constructor(
        list: forms.FormNavigator,
        viewModel: Dispatcher,
        formState: Context,
        selection: NavAction,
        node: Function0<*>,
        handler: ShiftState,
        stateA: androidx.compose.runtime.MutableState<*>,
        callback: androidx.compose.runtime.MutableState<*>
    ) : this(1, stateA, viewModel, list, formState, selection, node, callback, handler)

    /**
     * p1 is read only by kinds 0 and 1, p2 by kind 1 and the back stack entry kinds, and p3 is the
     * Composer in every kind except 1. p4 is never read. Every cast throws ClassCastException if
     * the constructor was given the wrong types.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Compose's marker that rememberedValue returns when the slot holds nothing yet. Each
        // remember block below compares against it by identity to decide whether to compute and
        // store a value.
        val emptyState = androidx.compose.runtime.Composer.Empty

        // Kinds 0 to 6 have their own branch, and every other value falls through to the staff
        // timesheet route.
        when (kind) {
            0 -> {
                val isLoading = p1 as Boolean
                val composer = p3 as androidx.compose.runtime.Composer
                // The refresh flag comes from the UIState inside stateA. Because the value is read
                // during composition, a change to that state recomposes this content.
                val isRefreshing = util.ArrayUtils.anyTrue(
                    booleanArrayOf(((stateA as androidx.compose.runtime.MutableState<*>).value as UIState).isRefreshing)
                )
                val dispatcher = viewModel as Dispatcher
                // The pull-to-refresh callback handed to RefreshableContent is built from the
                // dispatcher.
                val refreshAction = ClockViewModelAction(dispatcher, 1)
                // The inner AnnouncementSheet receives the remaining fields plus p1 as its loading
                // flag. It is wrapped in a remembered composable lambda so that its instance
                // survives recomposition.
                CommonScreens.RefreshableContent(
                    null,
                    isRefreshing,
                    refreshAction,
                    R0.ComposableLambdaCalls.rememberComposableLambda(
                        -1702839774,
                        AnnouncementSheet(
                            list as List<*>,
                            formState as androidx.compose.foundation.pager.PagerState,
                            isLoading,
                            selection as androidx.compose.runtime.MutableIntState,
                            dispatcher,
                            node as LazyListState,
                            callback as MyStaffNavAction,
                            handler as LazyListState
                        ),
                        composer
                    ),
                    composer,
                    3072,
                    1
                )
            }

            1 -> {
                // p1 reports whether the form should be shown. p2 may be null, and in that case
                // only the show step runs.
                val success = p1 as Boolean
                val timesheet = p2 as Timesheet?
                val idState = callback as androidx.compose.runtime.MutableState<String?>
                val navAction = selection as NavAction
                val controller = list as forms.FormNavigator
                val dispatcher = viewModel as Dispatcher
                val timeState = stateA as androidx.compose.runtime.MutableState<String?>
                val context = formState as Context

                if (success) {
                    controller.show()
                }

                if (timesheet != null) {
                    val state = dispatcher.currentActionLabel()
                    val clockIn = ClockAction.CLOCK_IN
                    val startBreak = ClockAction.START_BREAK
                    val endBreak = ClockAction.END_BREAK

                    // Maps the current action label to one timesheet field. Second and third
                    // breaks carry a " 2" or " 3" suffix on the localized label, so "Start break
                    // 2" (if START_BREAK resolves to "Start break") selects breakClockInTime2. The
                    // unsuffixed labels never equal the suffixed ones, so the order of checks
                    // causes no overlap. A label that matches nothing leaves timeState unchanged.
                    if (state == context.getString(clockIn.value)) {
                        timeState.value = timesheet.clockInTime
                    } else if (state == context.getString(startBreak.value)) {
                        timeState.value = timesheet.breakClockInTime
                    } else if (state == context.getString(endBreak.value)) {
                        timeState.value = timesheet.breakClockOutTime
                    } else if (state == context.getString(startBreak.value) + " 2") {
                        timeState.value = timesheet.breakClockInTime2
                    } else if (state == context.getString(endBreak.value) + " 2") {
                        timeState.value = timesheet.breakClockOutTime2
                    } else if (state == context.getString(startBreak.value) + " 3") {
                        timeState.value = timesheet.breakClockInTime3
                    } else if (state == context.getString(endBreak.value) + " 3") {
                        timeState.value = timesheet.breakClockOutTime3
                    } else if (state == context.getString(ClockAction.CLOCK_OUT.value)) {
                        timeState.value = timesheet.clockOutTime
                    }

                    // The label is read again before resetAction runs, so it still holds the
                    // action just handled.
                    if (dispatcher.currentActionLabel() == context.getString(clockIn.value)) {
                        navAction.invoke()
                    } else if ((idState.value as String).length > 0) {
                        navAction.invoke()
                    } else {
                        // With no id stored yet, the form is dismissed and the timesheet's id is
                        // kept for the next call. Later calls therefore take the navigation branch
                        // above.
                        controller.dismiss()
                        idState.value = timesheet.id
                        (node as Function0<*>).invoke()
                    }

                    // Clears the dispatcher's action after all label checks have used it, then
                    // notifies the shift state. Both steps happen on every non-null timesheet,
                    // whichever branch was taken.
                    dispatcher.resetAction()
                    (handler as ShiftState).invoke()
                }
            }

            2 -> {
                val composer = p3 as androidx.compose.runtime.Composer
                composer.startReplaceGroup(-756680724)
                // In kinds 2 and 3, stateA is the NavController.
                val appRoutes = stateA as NavController
                // The apply route's back stack entry is looked up once and kept for this
                // composition. NavController.getBackStackEntry throws IllegalArgumentException if
                // that route is not on the back stack.
                var remembered = composer.rememberedValue()
                if (remembered === emptyState) {
                    remembered = appRoutes.getBackStackEntry(JobRoute.JOB_APPLY.value)
                    composer.updateRememberedValue(remembered)
                }
                val routeEntry = remembered as NavBackStackEntry?
                composer.endReplaceGroup()

                // Results that another screen wrote back are read from the current entry's saved
                // state handle. Arguments for this screen are read from the previous entry below.
                val args = appRoutes.currentBackStackEntry?.savedStateHandle
                val uri = args?.c("returnedAttachmentAfterNaming")
                composer.startReplaceGroup(-756669299)
                // uriState stays null when no attachment was returned, so the result handler has
                // nothing to apply.
                val uriState = if (uri == null) null else Rg.H_2.T(uri, composer)
                composer.endReplaceGroup()

                // jobId, templateId and the job JSON come from the screen that navigated here. Any
                // of them is null if it was not set.
                val jobId = appRoutes.previousBackStackEntry?.savedStateHandle?.b("jobId") as String?
                val templateId = appRoutes.previousBackStackEntry?.savedStateHandle?.b("templateId") as String?
                val jobJson = appRoutes.previousBackStackEntry?.savedStateHandle?.b("jobApplication") as String?

                // Koin view model, scoped to the route's back stack entry when present
                composer.startReplaceableGroup(1509148315)
                // Koin must be started before this content composes, otherwise composition throws
                // here.
                val koinApp = Oj.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
                val scope = (koinApp.b as Wj.a_2).d
                // The view model owner is the remembered route entry when there is one. Otherwise
                // the owner from f.GroupSteps.s is used.
                val routeOwner = if (routeEntry == null) null else Jj.a_2(routeEntry.e(), null)
                val owner: Jj.a_2
                if (routeOwner == null) {
                    owner = f.GroupSteps.s(composer, 1509148620, composer, false)
                } else {
                    composer.startReplaceableGroup(1509148578)
                    composer.endReplaceGroup()
                    owner = routeOwner
                }
                composer.startReplaceableGroup(-3686552)
                val changed = composer.changed(null) or composer.changed(null)
                var vmValue = composer.rememberedValue()
                // The view model is created only when nothing is remembered yet and is reused on
                // later recompositions.
                if (changed || vmValue === emptyState) {
                    vmValue = G.ShimmerCircles.z(scope, FieldSupplier(owner, 3), CandidateApplyViewModel::class)
                    composer.updateRememberedValue(vmValue)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val vm = vmValue as CandidateApplyViewModel

                // The UI state is rebuilt on each composition from the view model's current job,
                // apply, upload and loading values.
                val state = ApplyUiState()
                state.controller = viewModel as forms.FormNavigator
                state.jobState = vm.jobState.value
                state.applyState = vm.applyState.value
                state.uploadState = vm.uploadState.value
                state.loading = vm.loadingState.value

                val applyActions = list as ApplyActions
                val routeAction = NavigationAction2(1, appRoutes)
                val attachmentHandler = callback as AttachmentHandler
                val attachmentAction = AttachmentViewerAction(attachmentHandler, appRoutes, 0)
                val closing = NavigationAction(1, appRoutes)
                val form = formState as PagerState
                val dialogState = selection as DialogState
                // Collects every callback the apply screen can fire into one navigator: view
                // model, form actions, route, attachment viewer, close, pager and dialog.
                val nav = ApplyNavigator(vm, applyActions, routeAction, attachmentAction, closing, form, dialogState, 2)

                // With the constant key true, this effect starts once when the branch enters
                // composition and is not restarted on recomposition.
                J0.ComposeCalls.launchedEffect(composer, true, ResultHandlerSuspendLambda(uriState, vm, args, null))
                // The job JSON is parsed with the Moshi adapter held in node only when it is
                // present. Otherwise null is passed as the job application.
                JobApplicationScreenKt.PlannerAdapter(
                    jobId,
                    templateId,
                    if (jobJson != null) (node as com.squareup.moshi.JsonAdapter<*>).fromJson(jobJson) as JobApplication else null,
                    handler as ScaffoldState,
                    state,
                    nav,
                    composer,
                    18874880
                )
            }

            3 -> {
                // In kind 3, node holds the scaffold state. It is shown as the snackbar host and
                // is also given to the navigation event handler.
                val snackbarHost = node as ScaffoldState
                val composer = p3 as androidx.compose.runtime.Composer
                composer.startReplaceGroup(-649919343)
                val appRoutes = stateA as NavController
                var remembered = composer.rememberedValue()
                if (remembered === emptyState) {
                    // The profile route's entry is remembered once without a key, in the same way
                    // kind 2 remembers the apply entry.
                    remembered = appRoutes.getBackStackEntry(ProfileRoute.PROFILE_ROUTE.value)
                    composer.updateRememberedValue(remembered)
                }
                val routeEntry = remembered as NavBackStackEntry?
                composer.endReplaceGroup()

                val args = appRoutes.currentBackStackEntry?.savedStateHandle
                val uri = args?.c("returnedAttachmentAfterNaming")
                composer.startReplaceGroup(-649907794)
                val uriState = if (uri == null) null else Rg.H_2.T(uri, composer)
                composer.endReplaceGroup()

                // A phone code chosen on another screen arrives under "selectPhoneCode". It is
                // held in its own state, which stays null when absent.
                val phoneCode = args?.c("selectPhoneCode")
                composer.startReplaceGroup(-649903218)
                val phoneState = if (phoneCode == null) null else Rg.H_2.T(phoneCode, composer)
                var rememberedText = n.ComposerSteps.nextGroupRemembered(composer, false, -649901249)
                if (rememberedText === emptyState) {
                    // This is the text that the return effect fills in. Because ProfileState reads
                    // its value during composition, every update recomposes the profile screen.
                    rememberedText = androidx.compose.runtime.mutableStateOf(null, androidx.compose.runtime.structuralEqualityPolicy())
                    composer.updateRememberedValue(rememberedText)
                }
                val textState = rememberedText as androidx.compose.runtime.MutableState<String?>
                composer.endReplaceGroup()

                // Koin view model, scoped to the route's back stack entry when present
                composer.startReplaceableGroup(1509148315)
                // The same Koin lookup as in kind 2, keyed to the profile route's entry.
                val koinApp = Oj.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
                val scope = (koinApp.b as Wj.a_2).d
                val routeOwner = if (routeEntry == null) null else Jj.a_2(routeEntry.e(), null)
                val owner: Jj.a_2
                if (routeOwner == null) {
                    owner = f.GroupSteps.s(composer, 1509148620, composer, false)
                } else {
                    composer.startReplaceableGroup(1509148578)
                    composer.endReplaceGroup()
                    owner = routeOwner
                }
                composer.startReplaceableGroup(-3686552)
                val changed = composer.changed(null) or composer.changed(null)
                var vmValue = composer.rememberedValue()
                if (changed || vmValue === emptyState) {
                    vmValue = G.ShimmerCircles.z(scope, FieldSupplier(owner, 6), ProfileViewModel::class)
                    composer.updateRememberedValue(vmValue)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val vm = vmValue as ProfileViewModel

                // Lazily injected shared preferences from the Koin root scope
                composer.startReplaceableGroup(1903845737)
                // A second root scope lookup provides shared preferences, and it also throws if
                // Koin is not started.
                val koinApp2 = Oj.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
                val scope2 = (koinApp2.b as Wj.a_2).d
                composer.startReplaceableGroup(-3686552)
                val prefsChanged = composer.changed(null) or composer.changed(null)
                var lazyValue = composer.rememberedValue()
                if (prefsChanged || lazyValue === emptyState) {
                    // LazyThreadSafetyMode.NONE adds no locking. The preferences are resolved on
                    // the first value read below and cached afterwards.
                    lazyValue = oj.a_2.m(kotlin.LazyThreadSafetyMode.NONE, Xj.a_2(scope2, 10))
                    composer.updateRememberedValue(lazyValue)
                }
                composer.endReplaceGroup()
                val sharedPrefsLazy = lazyValue as kotlin.Lazy<*>
                composer.endReplaceGroup()

                // Both reads go through the same Lazy, so prefs and sharedPrefs are one instance.
                val prefs = sharedPrefsLazy.value as SharedPrefs
                val profileState = ProfileState(vm, prefs, viewModel as forms.FormNavigator, textState.value)
                val sharedPrefs = sharedPrefsLazy.value as SharedPrefs
                val actionHandler = list as ActionHandler
                val navigationAction = NavigationAction(11, appRoutes)
                val routeAction = NavigationAction2(8, appRoutes)
                val backStackAction = NavigationAction2(9, appRoutes)
                val attachmentAction = AttachmentViewerAction(handler as AttachmentHandler, appRoutes, 1)
                val detailsAction = NavigationAction(12, appRoutes)
                // Navigation events are handled in the coroutine scope held in callback and can
                // show messages through the snackbar host.
                val eventHandler = NavEventHandler(callback as kotlinx.coroutines.CoroutineScope, snackbarHost, appRoutes, 0)
                val form = formState as PagerState
                val finishAction = NavigationAction(13, appRoutes)
                val dialogState = selection as DialogState

                // Every profile callback is set on one actions object before the screen composes.
                // A field left unset here reaches ProfileScreen with its default value.
                val actions = ProfileActions(0)
                actions.viewModel = vm
                actions.sharedPrefs = sharedPrefs
                actions.actionHandler = actionHandler
                actions.navigationAction = navigationAction
                actions.routeAction = routeAction
                actions.backStackAction = backStackAction
                actions.attachmentAction = attachmentAction
                actions.detailsAction = detailsAction
                actions.eventHandler = eventHandler
                actions.formState = form
                actions.finishAction = finishAction
                actions.dialogState = dialogState

                // With the constant key true, this effect starts once and receives the phone code
                // state, the attachment state, the handle, the text state and the view model.
                J0.ComposeCalls.launchedEffect(composer, true, AttachmentReturnLambda(phoneState, uriState, args, textState, vm, null))
                CommonScreens.ProfileScreen(null, null, snackbarHost, profileState, actions, composer, 36864)
            }

            4 -> {
                // p2 is the back stack entry of the route being shown. Its arguments feed the
                // staff screen.
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as androidx.compose.runtime.Composer
                composer.startReplaceGroup(608008599)
                // Unlike kinds 2 and 3, the remembered entry is keyed on the back stack entry, so
                // it is looked up again whenever the entry changes.
                val entryChanged = composer.changed(backStackEntry)
                val appRoutes = stateA as NavController
                var remembered = composer.rememberedValue()
                if (entryChanged || remembered === emptyState) {
                    remembered = appRoutes.getBackStackEntry(MyStaffRoutes.MY_STAFF_ROUTE.value)
                    composer.updateRememberedValue(remembered)
                }
                val routeEntry = remembered as NavBackStackEntry?
                composer.endReplaceGroup()

                val args = appRoutes.currentBackStackEntry?.savedStateHandle
                // A country picked on another screen is read from "SelectCountry". The launched
                // effect moves it into selectedCountry.
                val country = args?.c("SelectCountry")
                composer.startReplaceGroup(608020165)
                val countryState = if (country == null) null else Rg.H_2.T(country, composer)
                var rememberedCountry = n.ComposerSteps.nextGroupRemembered(composer, false, 608022134)
                if (rememberedCountry === emptyState) {
                    rememberedCountry = androidx.compose.runtime.mutableStateOf(null, androidx.compose.runtime.structuralEqualityPolicy())
                    composer.updateRememberedValue(rememberedCountry)
                }
                val selectedCountry = rememberedCountry as androidx.compose.runtime.MutableState<String?>
                composer.endReplaceGroup()
                J0.ComposeCalls.launchedEffect(composer, true, SelectCountryCoroutine(countryState, args, selectedCountry, null))

                // Arguments equal to "noValue" are passed on as absent
                val shiftDayId = backStackEntry.arguments?.getString("shiftDayId")!!
                // Each argument uses "noValue" to mean absent: "noValue" becomes null, and any
                // other string passes through unchanged. Every !! throws if the route omits one of
                // these five arguments.
                val shiftDayArg = if (shiftDayId != "noValue") backStackEntry.arguments?.getString("shiftDayId") else null
                val patternId = backStackEntry.arguments?.getString("additionalShiftPatternIdForRostering")!!
                val patternArg = if (patternId != "noValue") {
                    backStackEntry.arguments?.getString("additionalShiftPatternIdForRostering")
                } else {
                    null
                }
                val selectedDate = backStackEntry.arguments?.getString("selectedDate")!!
                val dateArg = if (selectedDate != "noValue") backStackEntry.arguments?.getString("selectedDate") else null
                val clientName = backStackEntry.arguments?.getString("clientName")!!
                val clientArg = if (clientName != "noValue") backStackEntry.arguments?.getString("clientName") else null
                val role = backStackEntry.arguments?.getString("role")!!
                val roleArg = if (role != "noValue") backStackEntry.arguments?.getString("role") else null

                // In kind 4 the fields are remapped again: viewModel holds the Context, list the
                // FormNavigator, formState the preferences and selection the scaffold state.
                val context = viewModel as Context
                val controller = list as forms.FormNavigator
                val sharedPrefs = formState as SharedPrefs
                val snackbarHost = selection as ScaffoldState
                // Reading the country state during composition recomposes this screen once the
                // effect stores a selection.
                val countryValue = selectedCountry.value

                // Koin view model, scoped to the route's back stack entry when present
                composer.startReplaceableGroup(1509148315)
                // The same Koin lookup, owned by the staff route's entry when it is on the back
                // stack.
                val koinApp = Oj.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
                val scope = (koinApp.b as Wj.a_2).d
                val routeOwner = if (routeEntry == null) null else Jj.a_2(routeEntry.e(), null)
                val owner: Jj.a_2
                if (routeOwner == null) {
                    owner = f.GroupSteps.s(composer, 1509148620, composer, false)
                } else {
                    composer.startReplaceableGroup(1509148578)
                    composer.endReplaceGroup()
                    owner = routeOwner
                }
                composer.startReplaceableGroup(-3686552)
                val changed = composer.changed(null) or composer.changed(null)
                var vmValue = composer.rememberedValue()
                if (changed || vmValue === emptyState) {
                    vmValue = G.ShimmerCircles.z(scope, FieldSupplier(owner, 11), MyStaffViewModel::class)
                    composer.updateRememberedValue(vmValue)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()

                // Passes four route actions, differing only in their code, along with the event
                // handler held in callback.
                MyStaffScreens.MyStaffScreen(
                    context,
                    controller,
                    sharedPrefs,
                    snackbarHost,
                    countryValue,
                    vmValue as MyStaffViewModel,
                    node as AttachmentHandler,
                    shiftDayArg,
                    patternArg,
                    dateArg,
                    clientArg,
                    roleArg,
                    handler as DialogState,
                    NavRouteAction(1, appRoutes),
                    NavRouteAction(2, appRoutes),
                    NavRouteAction(3, appRoutes),
                    NavRouteAction(4, appRoutes),
                    callback as EventHandler,
                    composer,
                    18874952
                )
            }

            // Kinds 5, 6 and the fallback build a composable lambda and call it directly with the
            // Composer from p3. p2 must be the current back stack entry in each of them.
            5 -> {
                // The timesheet requests of a status, moved out as app.navigation2.TimesheetRequestsRoute
                // (SharedPrefs -> SessionStore, TimesheetStatusFilter -> PelviVanViewModel, StatusHandler ->
                // ManagerMenuAction, EventHandler -> Function0); the routes come from callback.
                val content: @androidx.compose.runtime.Composable () -> Unit = {
                    app.navigation2.TimesheetRequestsRoute(
                        stateA as Context,
                        viewModel as app.attachment.SessionStore,
                        list as forms.FormNavigator,
                        formState as ScaffoldState,
                        selection as app.timesheet.ui2.PelviVanViewModel,
                        node as app.manager.menu.ManagerMenuAction,
                        handler as () -> Unit,
                        callback as NavController,
                        p2 as NavBackStackEntry,
                    )
                }
                (content as (androidx.compose.runtime.Composer, Int) -> Unit)(p3 as androidx.compose.runtime.Composer, 1)
            }

            // The session store is resolved from Koin's global context, so Koin must be started
            // before this kind composes.
            6 -> {
                // The leave details, moved out as app.navigation3.LeaveDetailRoute; the routes come
                // from callback and the context from stateA.
                val content: @androidx.compose.runtime.Composable () -> Unit = {
                    app.navigation3.LeaveDetailRoute(
                        stateA as Context,
                        org.koin.core.context.GlobalContext.get().get<app.attachment.SessionStore>(),
                        callback as NavController,
                        p2 as NavBackStackEntry,
                    )
                }
                (content as (androidx.compose.runtime.Composer, Int) -> Unit)(p3 as androidx.compose.runtime.Composer, 1)
            }

            else -> {
                // The staff timesheet screen (AppNavGraph's kind 7), moved out as
                // app.navigation3.StaffTimesheetRoute (SharedPrefs -> SessionStore; ActionHandler and
                // ReloadAction -> Function0, the menu and a manager's back); the routes come from handler.
                val content: @androidx.compose.runtime.Composable () -> Unit = {
                    app.navigation3.StaffTimesheetRoute(
                        stateA as app.attachment.SessionStore,
                        viewModel as ScaffoldState,
                        selection as () -> Unit,
                        node as () -> Unit,
                        handler as NavController,
                        p2 as NavBackStackEntry,
                    )
                }
                (content as (androidx.compose.runtime.Composer, Int) -> Unit)(p3 as androidx.compose.runtime.Composer, 1)
            }
        }
        // Every kind returns Unit, which satisfies the Function4 return type.
        return Unit
    }
}
