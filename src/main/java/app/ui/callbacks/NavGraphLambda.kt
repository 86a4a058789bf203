/*
 * One Function1 callback class that several screens share for unrelated jobs, with `kind` choosing
 * the branch that `invoke` runs. Each constructor stores its captured values in the same eight
 * untyped fields, and each branch casts them back to its own types. A field's meaning therefore
 * depends on which constructor built the instance and which kind it carries. The Uri branches hand
 * the picked Uri to an upload or resolve coroutine on Dispatchers.IO. The remarks branches check
 * the text and call a view model, the location branch copies a fix into states, and the submit
 * branch runs error and required-field checks before saving. The two graph branches each register
 * two composable destinations on the NavGraphBuilder they receive. The argument passed to invoke
 * must have the type its branch expects, or the cast throws ClassCastException.
 */
package app.ui.callbacks

import android.content.Context
import android.location.Location
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.actions.CapturedAction
import app.attachment.SessionStore
import app.attachments2.AttachmentSection
import app.attachments2.AttachmentsViewModel
import app.attachments2.ProfileState
import app.attachments2.UploadAttachmentCoroutine
import app.candidate.ui.ApplyDialogType
import app.candidate.ui.ResolveAttachmentCoroutine
import app.candidate.ui3.NoEnterTransition
import app.claims.ManagerClaimsViewModel
import app.clockin.actions.loadAssignments
import app.clockin.actions.StaffViewModel
import app.roster.ui5.AppUtils.setBooleanState
import app.dialog.ErrorDialogs
import app.navigation2.ViewShiftContent
import app.leave.LeaveManagerViewModel
import app.leave.ui3.StaffLeaveViewModel
import app.location.LocationStartAction
import app.navigation3.NavigationActions
import app.navigation.FormTransition
import app.navigation.FormRoute as NavRoutes
import app.navigation2.RosterTransition
import app.navigation2.WeeklyRosterContent
import app.navigation2.WeeklyRosterRoutes
import app.types.ClockAction
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffcore.domain.model.Description
import forms.FormNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.form.AddEditFormContent
import app.form.FormsRouteContent
import navigation.ApplicationViewModelHolder
import androidx.compose.material.ScaffoldState as ScreenContext
import state.ApplyUiState
import app.ui.util2.ComposeAndroidUtils as TextMatching

class NavGraphLambda : Function1<Any?, Unit> {
    /**
     * Fixed at construction. Four constructors set it directly (9, 0, 8 and 6), and three take it
     * from roleState, so for those the caller chooses the branch.
     */
    private val kind: Int
    /**
     * Most constructors store a Context here. The kind-8 constructor stores a ScreenContext
     * instead, and branch 8 reads it back as one.
     */
    private val context: Any?
    private val payload: Any?
    private val stateOne: Any?
    private val stateTwo: Any?
    private val stateThree: Any?
    private val stateFour: Any?
    private val extra: Any?
    private val scope: Any?

    /**
     * kind selects the callback:
     *  0, 2, 5 = launch a coroutine for a picked [Uri]
     *  1 = claim remarks submitted
     *  3 = leave remarks submitted
     *  4 = assignment index selected
     *  6 = location received
     *  7 = submit, after checking error states and required fields
     *  8 = forms navigation graph
     *  other = weekly roster navigation graph
     */

    constructor(context: Context, sessionStore: SessionStore, hostState: ScreenContext, formNavigator: FormNavigator, sessionLauncher: Function0<Unit>,
            fragmentAction: Function0<Unit>, navController: NavHostController, scopeHolder: CoroutineScope) {
        // No branch of invoke matches 9, so this instance takes the else branch, which builds the
        // weekly roster graph.
        this.kind = 9
        this.context = context
        this.payload = sessionStore
        this.stateOne = hostState
        this.stateTwo = formNavigator
        this.stateThree = sessionLauncher
        this.stateFour = fragmentAction
        this.extra = navController
        this.scope = scopeHolder
    }
    /**
     * Used for the Uri upload branch. The scope launches the upload, and the remaining values are
     * passed straight to UploadAttachment.
     */
    constructor(scopeHolder: CoroutineScope, viewModel: StaffProfileViewModel, context: Context, upcomingActivities: MutableState<String>, upcomingCount: MutableState<String>,
            claimsNav: NavigationActions, uploadingSign: MutableState<String?>, uploadSuccess: MutableState<Boolean?>) {
        this.kind = 0
        this.scope = scopeHolder
        this.payload = viewModel
        this.context = context
        this.stateOne = upcomingActivities
        this.stateTwo = upcomingCount
        this.extra = claimsNav
        this.stateThree = uploadingSign
        this.stateFour = uploadSuccess
    }
    /**
     * The kind comes from roleState. The remarks branches read stateThree, filled here from
     * remarks, as the State that holds the id of the selected item, not as the remarks text.
     */
    constructor(context: Context, attachments: () -> Unit, currentEntitlement: List<*>, errorMessage: ViewModel, videoLauncher: () -> Unit,
            errorVisible: MutableState<Any?>, remarksErrorMessage: MutableState<Any?>, remarks: MutableState<Any?>, roleState: Int) {
        this.kind = roleState
        this.context = context
        this.scope = attachments
        this.payload = currentEntitlement
        this.stateFour = errorMessage
        this.extra = videoLauncher
        this.stateOne = errorVisible
        this.stateTwo = remarksErrorMessage
        this.stateThree = remarks
    }
    /**
     * Builds the forms graph callback. The navigation, scaffold and form values are handed to the
     * two destination contents.
     */
    constructor(permissionLauncher: SessionStore, otpSent: ScreenContext, isErr: () -> Unit, approvalLauncher: () -> Unit,
            navController: NavHostController, scope: CoroutineScope, rejectTarget: FormNavigator, errorState: () -> Unit) {
        this.kind = 8
        this.payload = permissionLauncher
        this.context = otpSent
        this.stateOne = isErr
        this.stateTwo = approvalLauncher
        this.stateThree = navController
        this.scope = scope
        this.stateFour = rejectTarget
        this.extra = errorState
    }
    /**
     * Uses the same field slots as the other roleState constructors, but puts recordId in extra
     * and leaveForm in stateFour. The branch chosen by roleState decides how they are cast.
     */
    constructor(isErrorObserver: Any?, errorObserver: Any?, result: Context, recordId: Any?, isErr: MutableState<Any?>,
            remarksErrorMessage: MutableState<Any?>, remarks: MutableState<Any?>, leaveForm: MutableState<Any?>, roleState: Int) {
        this.kind = roleState
        this.scope = isErrorObserver
        this.payload = errorObserver
        this.context = result
        this.extra = recordId
        this.stateOne = isErr
        this.stateTwo = remarksErrorMessage
        this.stateThree = remarks
        this.stateFour = leaveForm
    }
    /**
     * Differs from the previous constructor only in slot placement: recordId goes to stateFour and
     * the errorMessage callback goes to extra, where branches that run a callback look for it.
     */
    constructor(isErrorObserver: Any?, errorObserver: Any?, result: Context, recordId: Any?, errorMessage: () -> Unit,
            remarks: MutableState<Any?>, errorState: MutableState<Any?>, flightNumber: MutableState<Any?>, roleState: Int) {
        this.kind = roleState
        this.scope = isErrorObserver
        this.payload = errorObserver
        this.context = result
        this.stateFour = recordId
        this.extra = errorMessage
        this.stateOne = remarks
        this.stateTwo = errorState
        this.stateThree = flightNumber
    }
    /**
     * Builds the location callback. The list decides whether the captured action runs when a fix
     * arrives.
     */
    constructor(scope: List<*>, action: CapturedAction, context: LocationStartAction, result: Context, isErrorObserver: MutableState<Any?>,
            errorForm: MutableState<Any?>, errorObserver: MutableState<Any?>, isErrorWithMessage: MutableState<Any?>) {
        this.kind = 6
        this.scope = scope
        this.payload = action
        this.extra = context
        this.context = result
        this.stateOne = isErrorObserver
        this.stateTwo = errorForm
        this.stateThree = errorObserver
        this.stateFour = isErrorWithMessage
    }

    /**
     * Every field is Any? and is cast to generic types such as MutableState<String>, which the
     * runtime cannot check, so these casts are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val viewModel: StaffProfileViewModel = this.payload as StaffProfileViewModel
                val context: Context = this.context as Context
                val upcomingActivities: MutableState<String> = this.stateOne as MutableState<String>
                val upcomingCount: MutableState<String> = this.stateTwo as MutableState<String>
                val claimsNav: NavigationActions = this.extra as NavigationActions
                val uploadingSign: MutableState<String?> = this.stateThree as MutableState<String?>
                val uploadSuccess: MutableState<Boolean?> = this.stateFour as MutableState<Boolean?>
                // The argument must be a Uri. invoke returns as soon as the launch is queued, and
                // the upload itself runs on Dispatchers.IO in the captured scope.
                val uri: Uri = p1 as Uri
                (this.scope as CoroutineScope).launch(Dispatchers.IO) { UploadAttachment(viewModel, context, uri, upcomingActivities, upcomingCount, claimsNav, uploadingSign, uploadSuccess).upload() }
                return
            }
            // Submits claim remarks. Blank text shows an error dialog; otherwise the selected
            // claim is found and its payNoBill call is made.
            1 -> {
                val context: Context = this.context as Context
                val attachments: () -> Unit = this.scope as () -> Unit
                val currentEntitlement: List<Claim> = this.payload as List<Claim>
                val errorMessage: ManagerClaimsViewModel = this.stateFour as ManagerClaimsViewModel
                val videoLauncher: () -> Unit = this.extra as () -> Unit
                val errorVisible: MutableState<String?> = this.stateOne as MutableState<String?>
                val remarksErrorMessage: MutableState<Any?> = this.stateTwo as MutableState<Any?>
                val selectedId: State<Any?> = this.stateThree as State<Any?>
                val remarks: String = p1 as String
                // Trimming makes whitespace-only input count as empty, so "   " shows the error
                // dialog and nothing is submitted.
                if (remarks.trim().length == 0) {
                    ErrorDialogs.showError(2131952135, errorVisible, context, attachments)
                } else {
                    // The message is written before the view model call, so it is already set when
                    // the call and the follow-up callback run.
                    remarksErrorMessage.value = context.getString(2131953174)
                    // first throws NoSuchElementException when no claim's id equals the selected
                    // value. That includes a null selection when no claim has a null id.
                    val claim: Claim = currentEntitlement.first { it.id == selectedId.value as String? }
                    val claimId = claim.id
                    val active = claim.payNoBill.active
                    // Passes the claim's existing payNoBill remarks alongside the newly typed
                    // remarks, plus a false flag and the claim's current active flag.
                    errorMessage.payNoBill(claimId, claim.payNoBill.remarks, remarks, false, active)
                    // Runs only after payNoBill returns, and only on the non-blank path.
                    videoLauncher.invoke()
                }
                return
            }
            // The ResolveAttachmentCoroutine instance is itself the launch block, so all of its
            // inputs are captured when the launch is made.
            2 -> {
                (this.scope as CoroutineScope).launch(Dispatchers.IO, block = ResolveAttachmentCoroutine(this.payload as ApplyUiState, this.context as Context, p1 as Uri, this.stateFour as ApplicationViewModelHolder, this.extra as () -> Unit, this.stateOne as MutableState<String>, this.stateTwo as MutableState<ApplyDialogType>, this.stateThree as MutableState<String>))
                return
            }
            // Mirrors branch 1 for leave: the same blank check and lookup, then rejectLeave with
            // the typed remarks instead of payNoBill.
            3 -> {
                val context: Context = this.context as Context
                val attachments: () -> Unit = this.scope as () -> Unit
                val currentEntitlement: List<Leave> = this.payload as List<Leave>
                val errorMessage: LeaveManagerViewModel = this.stateFour as LeaveManagerViewModel
                val videoLauncher: () -> Unit = this.extra as () -> Unit
                val errorVisible: MutableState<String?> = this.stateOne as MutableState<String?>
                val remarksErrorMessage: MutableState<Any?> = this.stateTwo as MutableState<Any?>
                val selectedId: State<Any?> = this.stateThree as State<Any?>
                val remarks: String = p1 as String
                if (remarks.trim().length == 0) {
                    ErrorDialogs.showError(2131952135, errorVisible, context, attachments)
                } else {
                    remarksErrorMessage.value = context.getString(2131953175)
                    // Throws NoSuchElementException when no leave has the selected id, the same as
                    // the claim lookup in branch 1.
                    val leave: Leave = currentEntitlement.first { it.id == selectedId.value as String? }
                    errorMessage.rejectLeave(leave.id, remarks, false)
                    videoLauncher.invoke()
                }
                return
            }
            // Handles an assignment index. An index of -1 means nothing is selected; any other
            // index selects an assignment and may submit.
            4 -> {
                val staffViewModel: StaffViewModel = this.scope as StaffViewModel
                val userPrefs: UIState<*> = this.payload as UIState<*>
                val context: Context = this.context as Context
                val submitLambda: () -> Unit = this.stateFour as () -> Unit
                val onInvalidSelection: () -> Unit = this.extra as () -> Unit
                val isErr: MutableState<Any?> = this.stateOne as MutableState<Any?>
                val errorObserver: MutableState<Any?> = this.stateTwo as MutableState<Any?>
                val openTimePicker: MutableState<Boolean> = this.stateThree as MutableState<Boolean>
                val index: Int = p1 as Int
                if (index != -1) {
                    // Clears the selected assignment before the scroll index moves to the new row.
                    staffViewModel.onAssignmentSelected.invoke(null)
                    staffViewModel.onScrollIndexChange.invoke(index)
                    val data: List<Assignment>? = userPrefs.data as List<Assignment>?
                    val selectedAssignment: Assignment? = data?.get(index)
                    // The cost-center check applies only when searchText equals the clock-in
                    // label, ignoring case. Any other text submits at once.
                    if (staffViewModel.searchText.value.equals(context.getString(ClockAction.CLOCK_IN.value), ignoreCase = true)) {
                        // More than one cost center defers the submit. For example, ["A","B"]
                        // becomes "A,B", the error flag and loading state are set, and
                        // loadAssignments runs on Main. Zero or one cost center submits directly.
                        if ((selectedAssignment?.costCenters ?: emptyList()).size > 1) {
                            val costCenters: String = (selectedAssignment?.costCenters ?: emptyList()).joinToString(",")
                            isErr.value = true
                            staffViewModel.timesheetDetailState.value = UIState(true)
                            staffViewModel.viewModelScope.launch(Dispatchers.Main, block = { loadAssignments(staffViewModel, costCenters) })
                        } else {
                            submitLambda.invoke()
                        }
                    } else {
                        submitLambda.invoke()
                    }
                } else {
                    // For -1, the message is set and the time picker state is opened before
                    // onInvalidSelection runs, so that callback sees both.
                    errorObserver.value = context.getString(2131953271)
                    setBooleanState(openTimePicker, true)
                    onInvalidSelection.invoke()
                }
                return
            }
            // The upload object is built here, on the calling thread, and only its call runs on
            // Dispatchers.IO.
            5 -> {
                val upload = UploadAttachmentCoroutine(this.payload as ProfileState, this.context as Context, p1 as Uri, this.extra as AttachmentsViewModel, this.stateOne as MutableState<String>, this.stateTwo as MutableState<AttachmentSection>, this.stateThree as MutableState<String>, this.stateFour as MutableState<Boolean>)
                (this.scope as CoroutineScope).launch(Dispatchers.IO) { upload() }
                return
            }
            6 -> {
                val items: List<*> = this.scope as List<*>
                val action: CapturedAction = this.payload as CapturedAction
                val locationStart: LocationStartAction = this.extra as LocationStartAction
                val context: Context = this.context as Context
                val isErrorObserver: MutableState<Any?> = this.stateOne as MutableState<Any?>
                val errorForm: MutableState<Any?> = this.stateTwo as MutableState<Any?>
                val errorObserver: MutableState<Any?> = this.stateThree as MutableState<Any?>
                val isErrorWithMessage: MutableState<Any?> = this.stateFour as MutableState<Any?>
                val location: Location = p1 as Location
                // Latitude, longitude and accuracy are stored before any action runs, so the
                // action and the start call see the new fix.
                isErrorObserver.value = location.latitude
                errorForm.value = location.longitude
                // Accuracy is truncated toward zero, so 12.8 m is stored as 12.
                errorObserver.value = location.accuracy.toInt()
                // The captured action runs only when the list has items. An exception from it is
                // not caught here.
                if (!items.isEmpty()) {
                    action.invoke()
                }
                // Only failures from locationStart are caught. They are turned into the error
                // message state instead of propagating.
                try {
                    locationStart.invoke()
                } catch (e: Exception) {
                    isErrorWithMessage.value = context.getString(2131953272)
                }
                return
            }
            // Submit for a leave form. The argument is true for an update and false for a new
            // request.
            7 -> {
                val onError: () -> Unit = this.scope as () -> Unit
                val staffLeaveViewModel: StaffLeaveViewModel = this.payload as StaffLeaveViewModel
                val context: Context = this.context as Context
                val navigateAction: () -> Unit = this.extra as () -> Unit
                val uiState: State<UIState<*>> = this.stateOne as State<UIState<*>>
                val errorObserver: MutableState<String?> = this.stateTwo as MutableState<String?>
                val detailsState: State<UIState<*>> = this.stateThree as State<UIState<*>>
                val isErr: State<UIState<*>> = this.stateFour as State<UIState<*>>
                val isUpdate: Boolean = p1 as Boolean
                // The fallback text, used when the reported error has a null or empty message.
                var message: String = "An error occurred. Please try again"
                var firstError: String = ""
                // The three states are checked in order (uiState, detailsState, isErr), and only
                // the first with hasError is reported. The later states are not examined.
                if (uiState.value.hasError) {
                    // Wrapping in a one-element array and indexing [0] yields the error message
                    // unchanged.
                    val error: String? = arrayOf(uiState.value.errorMessage)[0]
                    if (error != null) {
                        firstError = error
                    }
                    if (firstError.length > 0) {
                        // A message that TextMatching reports as matching "timeout" is replaced
                        // with the connection hint. Any other non-empty message is shown as it is.
                        if (TextMatching.matchesIgnoreCase(firstError, "timeout")) {
                            message = "Timeout due to internet loading speed. Please refresh and try again"
                        } else {
                            message = firstError
                        }
                    }
                    errorObserver.value = message
                    onError.invoke()
                } else if (detailsState.value.hasError) {
                    val error: String? = arrayOf(detailsState.value.errorMessage)[0]
                    if (error != null) {
                        firstError = error
                    }
                    if (firstError.length > 0) {
                        if (TextMatching.matchesIgnoreCase(firstError, "timeout")) {
                            message = "Timeout due to internet loading speed. Please refresh and try again"
                        } else {
                            message = firstError
                        }
                    }
                    errorObserver.value = message
                    onError.invoke()
                } else if (isErr.value.hasError) {
                    val error: String? = arrayOf(isErr.value.errorMessage)[0]
                    if (error != null) {
                        firstError = error
                    }
                    if (firstError.length > 0) {
                        if (TextMatching.matchesIgnoreCase(firstError, "timeout")) {
                            message = "Timeout due to internet loading speed. Please refresh and try again"
                        } else {
                            message = firstError
                        }
                    }
                    errorObserver.value = message
                    onError.invoke()
                } else {
                    // The required-field checks run only when none of the three states has an
                    // error. Attachments are checked first, and the first failure shows a dialog
                    // and returns.
                    val attachments: Iterable<Attachment> = staffLeaveViewModel.attachments
                    if (attachments.any { it.isRequired && it.isEmptyAttachment() }) {
                        ErrorDialogs.showError(2131952111, errorObserver, context, onError)
                        return
                    }
                    // configurationState must hold an Iterable of Description; any other value
                    // throws ClassCastException.
                    val descriptions: Iterable<Description> = staffLeaveViewModel.configurationState.value as Iterable<Description>
                    // Trimming makes a whitespace-only description count as missing for required
                    // entries.
                    if (descriptions.any { it.isRequired && it.description.trim().length == 0 }) {
                        ErrorDialogs.showError(2131952111, errorObserver, context, onError)
                        return
                    }
                    // An update saves through updateLeave(false). A new request does not save
                    // here; it only runs the navigate callback.
                    if (isUpdate) {
                        staffLeaveViewModel.updateLeave(false)
                    } else {
                        navigateAction.invoke()
                    }
                }
                return
            }
            8 -> {
                val permissionLauncher: SessionStore = this.payload as SessionStore
                val otpSent: ScreenContext = this.context as ScreenContext
                val isErr: () -> Unit = this.stateOne as () -> Unit
                val approvalLauncher: () -> Unit = this.stateTwo as () -> Unit
                val navController: NavHostController = this.stateThree as NavHostController
                val scope: CoroutineScope = this.scope as CoroutineScope
                val rejectTarget: FormNavigator = this.stateFour as FormNavigator
                val errorState: () -> Unit = this.extra as () -> Unit
                // The argument must be the NavGraphBuilder being built. Both destinations below
                // are added to it.
                val destination: NavGraphBuilder = p1 as NavGraphBuilder
                // The forms list destination uses no enter animation and FormTransition instances
                // for the other three transitions.
                destination.composable(
                    route = NavRoutes.FORMS.value,
                    enterTransition = NoEnterTransition() as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
                    exitTransition = FormTransition(5) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
                    popEnterTransition = FormTransition(6) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
                    popExitTransition = FormTransition(7) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
                    content = destinationContent(composableLambdaInstance(545308506, true, FormsRouteContent(permissionLauncher, otpSent, isErr, approvalLauncher, navController, scope)))
                )
                // Both path arguments are declared as strings, so the back stack entry gives their
                // path segments as text.
                val conditionSelector = listOf(
                    navArgument("formId") { type = NavType.StringType },
                    navArgument("mode") { type = NavType.StringType }
                )
                // The route needs both segments. A path made of the ADD_EDIT_FORM value followed
                // by /42/view gives formId "42" and mode "view".
                destination.composable(
                    route = NavRoutes.ADD_EDIT_FORM.value + "/{formId}/{mode}",
                    arguments = conditionSelector,
                    enterTransition = FormTransition(8) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
                    exitTransition = FormTransition(9) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
                    popEnterTransition = FormTransition(10) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
                    popExitTransition = FormTransition(11) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
                    content = destinationContent(composableLambdaInstance(-404952189, true, AddEditFormContent(permissionLauncher, otpSent, rejectTarget, errorState, approvalLauncher, navController)))
                )
                return
            }
            else -> {
                // Reached for kind 9 and for any kind without its own branch. It reads the field
                // layout of the first constructor.
                val context: Context = this.context as Context
                val permissionLauncher: SessionStore = this.payload as SessionStore
                val otpSent: ScreenContext = this.stateOne as ScreenContext
                val rejectTarget: FormNavigator = this.stateTwo as FormNavigator
                val approvalLauncher: Function0<Unit> = this.stateThree as Function0<Unit>
                val filePickerLauncher: Function0<Unit> = this.stateFour as Function0<Unit>
                val navController: NavHostController = this.extra as NavHostController
                val scope: CoroutineScope = this.scope as CoroutineScope
                val destination: NavGraphBuilder = p1 as NavGraphBuilder
                // The weekly roster start destination has no enter animation. Its exit and pop
                // transitions come from RosterTransition instances.
                destination.composable(
                    route = WeeklyRosterRoutes.WEEKLY_ROSTER.value,
                    enterTransition = NoEnterTransition() as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
                    exitTransition = RosterTransition(6) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
                    popEnterTransition = RosterTransition(7) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
                    popExitTransition = RosterTransition(8) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
                    content = destinationContent(composableLambdaInstance(499725636, true, WeeklyRosterContent(context, permissionLauncher, otpSent, rejectTarget, approvalLauncher, filePickerLauncher, navController, scope)))
                )
                // The view shift destination takes no arguments and gets every transition from
                // RosterTransition instances.
                destination.composable(
                    route = WeeklyRosterRoutes.VIEW_SHIFT.value,
                    enterTransition = RosterTransition(9) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
                    exitTransition = RosterTransition(10) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
                    popEnterTransition = RosterTransition(11) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
                    popExitTransition = RosterTransition(12) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
                    content = destinationContent(composableLambdaInstance(860389805, true, ViewShiftContent(navController, context, otpSent, rejectTarget, filePickerLauncher)))
                )
                return
            }
        }
    }
}

/**
 * A composable lambda as a destination's content. A cast to the function type checks the arity
 * that the lambda reports first (2) and fails; the unchecked cast leaves the JVM's check, which the
 * lambda passes.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> destinationContent(lambda: Any): T = lambda as T
