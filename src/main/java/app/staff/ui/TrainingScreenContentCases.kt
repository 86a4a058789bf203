/*
 * Renders one of three staff screens as a two-argument composable function, picked by caseIndex.
 * Cases 0 and 1 build a StateScaffold with a top bar, its actions and an action bar, then wrap the
 * screen body in SharedComposables.ErrorContainer. Case 2 lays out the settings content in a
 * full-size lazy column. Each public constructor fixes the case and packs its arguments into the
 * same twenty-three shared fields, so what a field holds depends on the case that filled it, and
 * invoke casts it back to match. The caller passes the Composer as p1 and the changed flags as p2,
 * and invoke returns Unit.
 */
package app.staff.ui

// Moved out of TrainingScreenContent.kt, which keeps its case 3 (the course screen): the cases of
// the other screens (0, 1 the profile and 2 the settings) with their constructors, which wait for
// the many pieces they name (ListingViewModel, ProfileController, SettingsViewModel, RoleSwitchDialog,
// ScreenViewModel and more exist nowhere).

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import android.content.Context
import android.support.v4.media.session.SharedComposables
import app.actionbar.ActionBarContent
import app.callbacks.ClickCallback
import app.callbacks.DismissCallback
import app.callbacks.SubmitCallback
import app.callbacks.ToggleCallback
import app.confirm.ConfirmAction
import app.content.ContentPager
import app.content.ProfileContent
import app.courses.CourseListState
import app.dialogs.MessageDialog
import app.events.SnackbarEvents
import app.flags.StateToggle
import app.functions.NavigateFunction
import app.functions.OpenFunction
import app.grouping.GroupedStrings
import app.handlers.EventHandler
import app.listbar.ListBarActions
import app.listing.ListingContent
import app.listing.ListingViewModel
import app.navigation.AppNavigator
import app.profile.ProfileController
import app.profile.ProfileRefresher
import app.profile.ProfileRetry
import app.resources.StringResources
import app.roles.RoleSwitchDialog
import app.scaffold.StateScaffold
import app.session.UserSession
import app.settings.SettingsContent
import app.settings.SettingsViewModel
import app.ui.theme.AppColors
import app.topbar.RoleSwitchAction
import app.topbar.TopBarBack
import app.topbar.TopBarTitle
import app.topbaractions.TrainingTopBarActions
import app.training.TrainingAction
import app.training.course.TrainingComposables
import app.leave.ui2.TrainingViewModel
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.Course
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import z0.H0_2
import androidx.compose.material.ModalBottomSheetState

/**
 * Screen content shared by several screens; [caseIndex] selects which one is rendered.
 */
class TrainingScreenContentCases private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val navigator: Any?,
    @JvmField val currentUser: Any?,
    @JvmField val uiState: MutableState<*>,
    @JvmField val controller: Any?,
    @JvmField val onDismiss: Function0<Unit>,
    @JvmField val actionHandler: Any?,
    @JvmField val messageState: MutableState<*>,
    @JvmField val viewModel: Any?,
    @JvmField val primaryAction: Function<*>,
    @JvmField val primaryErrorState: MutableState<*>,
    @JvmField val secondaryErrorState: MutableState<*>,
    @JvmField val tertiaryState: Any?,
    @JvmField val onBack: Any?,
    @JvmField val navigationState: Any?,
    @JvmField val items: Any?,
    @JvmField val context: Any?,
    @JvmField val listener: Any?,
    @JvmField val eventHandler: Any?,
    @JvmField val secondaryAction: Function0<*>,
    @JvmField val visibilityState: Any?,
    @JvmField val tertiaryAction: Function<*>,
    @JvmField val roleDialogState: Any?,
    @JvmField val errorDialogState: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds case 1, the profile screen, and fills the fields by position. The retry action goes
     * to currentUser, the list view model to actionHandler, the profile controller to viewModel
     * and the pager argument to context. Case 1 of invoke reads each of them back from exactly
     * those fields, so moving an argument here means changing that branch too.
     */
    constructor(
        navigator: AppNavigator,
        retryAction: ProfileRetry,
        uiState: MutableState<*>,
        controller: forms.FormNavigator,
        onDismiss: Function0<Unit>,
        listViewModel: ListingViewModel,
        messageState: MutableState<*>,
        profileController: ProfileController,
        primaryAction: NavigateFunction,
        primaryErrorState: MutableState<*>,
        secondaryErrorState: MutableState<*>,
        tertiaryState: MutableState<*>,
        onBack: Function0<Unit>,
        navigationState: MutableState<*>,
        items: List<*>,
        pagerState: p0.d_2,
        listener: MutableIntState,
        eventHandler: EventHandler,
        secondaryAction: NavigateFunction,
        visibilityState: MutableState<*>,
        tertiaryAction: NavigateFunction,
        roleDialogState: MutableState<*>,
        errorDialogState: MutableState<*>
    ) : this(
        1, navigator, retryAction, uiState, controller, onDismiss, listViewModel, messageState, profileController,
        primaryAction, primaryErrorState, secondaryErrorState, tertiaryState, onBack, navigationState, items,
        pagerState, listener, eventHandler, secondaryAction, visibilityState, tertiaryAction, roleDialogState,
        errorDialogState
    )

    /**
     * Builds case 0. The parameters come in a different order from the fields: onDismiss and
     * onBack come early and actionHandler comes late. Each one still lands in the field of its own
     * name, except the session, which goes to currentUser.
     */
    constructor(
        navigator: AppNavigator,
        session: UserSession,
        onDismiss: Function0<Unit>,
        onBack: Function0<Unit>,
        uiState: MutableState<*>,
        controller: forms.FormNavigator,
        viewModel: ScreenViewModel,
        messageState: MutableState<*>,
        eventHandler: EventHandler,
        primaryAction: ClickCallback,
        primaryErrorState: MutableState<*>,
        secondaryErrorState: MutableState<*>,
        tertiaryState: MutableState<*>,
        actionHandler: Function0<Unit>,
        navigationState: MutableState<*>,
        context: Context,
        listener: OpenFunction,
        items: List<*>,
        secondaryAction: DismissCallback,
        tertiaryAction: OpenFunction,
        visibilityState: MutableState<*>,
        roleDialogState: MutableState<*>,
        errorDialogState: MutableState<*>
    ) : this(
        0, navigator, session, uiState, controller, onDismiss, actionHandler, messageState, viewModel,
        primaryAction, primaryErrorState, secondaryErrorState, tertiaryState, onBack, navigationState, items,
        context, listener, eventHandler, secondaryAction, visibilityState, tertiaryAction, roleDialogState,
        errorDialogState
    )

    /**
     * Builds case 2, the settings screen, and reuses the shared fields by position rather than by
     * name. The settings view model goes to navigator, the screen state to onBack, the snackbar
     * events to navigationState, the sheet state to visibilityState and the refresher to
     * roleDialogState. Case 2 of invoke casts each field back to the type stored here, so the two
     * lists must stay aligned one to one.
     */
    constructor(
        settingsViewModel: SettingsViewModel,
        session: UserSession,
        screenState: UIState<*>,
        detailState: UIState<*>,
        listState: UIState<*>,
        uiState: MutableState<*>,
        messageState: MutableState<*>,
        primaryErrorState: MutableState<*>,
        events: SnackbarEvents,
        secondaryErrorState: MutableState<*>,
        sheetState: z1_2,
        context: Context,
        onDismiss: Function0<Unit>,
        refresher: ProfileRefresher,
        summaryState: UIState<*>,
        submitCallback: SubmitCallback,
        openAction: OpenFunction,
        selectionState: UIState<*>,
        toggleCallback: ToggleCallback,
        secondaryOpenAction: OpenFunction,
        tertiaryOpenAction: OpenFunction,
        secondaryAction: SubmitCallback,
        tertiaryAction: SubmitCallback
    ) : this(
        2, settingsViewModel, session, uiState, submitCallback, onDismiss, detailState, messageState, openAction,
        toggleCallback, primaryErrorState, secondaryErrorState, listState, screenState, events, tertiaryOpenAction,
        context, secondaryOpenAction, selectionState, secondaryAction, sheetState, tertiaryAction, refresher,
        summaryState
    )

    /**
     * Dispatches on caseIndex. A value outside 0 to 2 matches no branch, so nothing is drawn and
     * Unit is still returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val screenViewModel = viewModel as ScreenViewModel
                val appNavigator = navigator as AppNavigator
                val session = currentUser as UserSession
                val thirdState: State<*> = tertiaryState as MutableState<*>
                val sheetController = controller as forms.FormNavigator
                // The group is skipped only when two things hold: the changed bits selected by 0xb
                // equal 2, and the composer reports that it can skip. For example, changed 2 or 6
                // gives 2, since 6 and 0xb is 2, so the group is skipped. Changed 3 gives 3, so
                // the whole screen is composed again.
                if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // Reading uiState.value during composition makes this branch recompose
                    // whenever that state changes; the scaffold is drawn from that UIState.
                    val value = uiState.value as UIState<*>
                    val topBar = R0.ComposableLambdaCalls.rememberComposableLambda(1533374387, TopBarTitle(sheetController, appNavigator, 12), composer)
                    val back = onBack as Function0<Unit>
                    val topBarActions = R0.ComposableLambdaCalls.rememberComposableLambda(
                        -1309875759,
                        ScreenTopBarActions(sheetController, back, screenViewModel, messageState, 0),
                        composer
                    )
                    // The action bar lambda gets the event handler and click callback from the
                    // shared fields, along with the same view model that the top bar actions use.
                    val handler = eventHandler as EventHandler
                    val clickCallback = primaryAction as ClickCallback
                    StateScaffold.render(
                        value, topBar, topBarActions,
                        R0.ComposableLambdaCalls.rememberComposableLambda(445687334, ActionBarContent(sheetController, handler, clickCallback, screenViewModel, 8), composer),
                        composer, 3512
                    )
                    // The three error states are merged for one ErrorContainer. hasError is true
                    // when any of them reports an error, and both codes and messages keep the
                    // order first, second, third.
                    val messages = arrayOfNulls<String>(3)
                    val codes = IntArray(3)
                    val firstState: State<*> = primaryErrorState
                    val firstHasError = (firstState.value as UIState<*>).hasError
                    val secondState: State<*> = secondaryErrorState
                    val hasError = util.ArrayUtils.anyTrue(
                        booleanArrayOf(
                            firstHasError, (secondState.value as UIState<*>).hasError,
                            (thirdState.value as UIState<*>).hasError
                        )
                    )
                    // For example, error codes 0, 500 and 401 make unauthorized true, whichever
                    // state the 401 came from.
                    codes[0] = (firstState.value as UIState<*>).errorCode
                    codes[1] = (secondState.value as UIState<*>).errorCode
                    codes[2] = (thirdState.value as UIState<*>).errorCode
                    // 401 is the HTTP Unauthorized status. The codes from all three sources are
                    // checked against it and the result is passed to SharedComposables.ErrorContainer.
                    val unauthorized = util.ArrayUtils.contains(codes, 401)
                    messages[0] = (firstState.value as UIState<*>).errorMessage
                    messages[1] = (secondState.value as UIState<*>).errorMessage
                    messages[2] = (thirdState.value as UIState<*>).errorMessage
                    // For example, messages "Bad input", null and "Server down" leave "Server
                    // down" after the loop, because a later non-null message overwrites an earlier
                    // one.
                    var message = ""
                    // The last non-null message wins
                    for (i in 0 until 3) {
                        val candidate = messages[i]
                        if (candidate != null) {
                            message = candidate
                        }
                    }
                    // A message matched against "timeout" by K6.ScreenHelpers.containsIgnoringCase is replaced with a
                    // user-facing timeout hint. A message that is empty after the loop becomes the
                    // generic error text.
                    if (message.length > 0) {
                        if (K6.ScreenHelpers.containsIgnoringCase(message, "timeout")) {
                            message = "Timeout due to internet loading speed. Please refresh and try again"
                        }
                    } else {
                        message = "An error occurred. Please try again"
                    }
                    // The retry given to SharedComposables.ErrorContainer is ScreenViewModelAction with index 0, bound to the
                    // same view model that the body uses.
                    val retry = ScreenViewModelAction(screenViewModel, 0)
                    // The body lambda is built from the case-0 fields, including primaryErrorState
                    // and secondaryErrorState again. The body therefore sees the same states whose
                    // errors were merged above.
                    SharedComposables.ErrorContainer(
                        hasError, unauthorized, message, appNavigator, null, retry,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            1736877100,
                            ScreenBody(
                                screenViewModel, actionHandler as Function0<Unit>, tertiaryState as MutableState<*>,
                                primaryErrorState, secondaryErrorState, navigationState as MutableState<*>,
                                context as Context, listener as OpenFunction, items as List<*>,
                                secondaryAction as DismissCallback, tertiaryAction as OpenFunction,
                                visibilityState as MutableState<*>
                            ),
                            composer
                        ),
                        composer, 1572864, 16
                    )
                    // The role dialog sits in a replace group that is closed after the if, whether
                    // or not the dialog shows, so the group structure is the same on every pass.
                    val group = composer as androidx.compose.runtime.Composer
                    group.startReplaceGroup(-2080837647)
                    // roleDialogState holds a Boolean, and true opens the role switch dialog.
                    if ((roleDialogState as MutableState<*>).value as Boolean) {
                        val title = StringResources.get(group, 2131953000)
                        // The current role gets its label by plain string equality. Candidate and
                        // Manager have their own strings, and any other value falls to the third
                        // string.
                        val currentRoleLabel = when (session.currentRole()) {
                            "Candidate" -> GroupedStrings.get(group, -2080829869, 2131951819, group, false)
                            "Manager" -> GroupedStrings.get(group, -2080827055, 2131952508, group, false)
                            else -> GroupedStrings.get(group, -2080824945, 2131953091, group, false)
                        }
                        group.startReplaceGroup(-2080820971)
                        // Roles go through zg.IterableCopies.toList before labelling, and the list is presized
                        // from zg.r_2.y(roles, 10). The role dialog therefore shows one label per
                        // element of that result, in its order.
                        val roles = zg.IterableCopies.toList(session.roles()) as Iterable<*>
                        val roleLabels = ArrayList<String>(zg.r_2.y(roles, 10))
                        // Each role is labelled with the same three strings as the current role,
                        // under different group keys, so an unknown role also gets the third
                        // string.
                        for (role in roles) {
                            roleLabels.add(
                                when (role) {
                                    "Candidate" -> GroupedStrings.get(group, -3249294, 2131951819, group, false)
                                    "Manager" -> GroupedStrings.get(group, -3246352, 2131952508, group, false)
                                    else -> GroupedStrings.get(group, -3244114, 2131953091, group, false)
                                }
                            )
                        }
                        group.endReplaceGroup()
                        // The secondary button text is passed to RoleSwitchDialog.show before the
                        // primary one.
                        val primaryButtonText = StringResources.get(group, 2131952649)
                        val secondaryButtonText = StringResources.get(group, 2131953366)
                        // The same onDismiss is handed over three times. It goes once into
                        // RoleSwitchAction, together with the session and navigator, and twice as
                        // the dialog's own callbacks.
                        val dismiss = onDismiss
                        RoleSwitchDialog.show(
                            title, currentRoleLabel, roleLabels, secondaryButtonText, primaryButtonText, true,
                            RoleSwitchAction(session, appNavigator, dismiss, 3), dismiss, dismiss, group,
                            113443328, 0
                        )
                    }
                    group.endReplaceGroup()
                    // errorDialogState also holds a Boolean. When it is true, a MessageDialog
                    // shows messageState's text, and its only non-null function argument is
                    // onBack.
                    if ((errorDialogState as MutableState<*>).value as Boolean) {
                        MessageDialog.show(
                            null, null, messageState.value as String, 0, false,
                            K6.ScreenHelpers.painter(2131231176, group, 0), StringResources.get(group, 2131952683), null, null,
                            false, false, false, onBack as Function0<Unit>, null, null, group, 262144, 3078, 56155
                        )
                    }
                }
            }
            // Case 1 follows case 0 with the profile pieces. The list view model comes from
            // actionHandler, the profile controller from viewModel and the retry from currentUser.
            1 -> {
                val appNavigator = navigator as AppNavigator
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val listViewModel = actionHandler as ListingViewModel
                val thirdState: State<*> = tertiaryState as MutableState<*>
                val sheetController = controller as forms.FormNavigator
                if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val value = uiState.value as UIState<*>
                    val topBar = R0.ComposableLambdaCalls.rememberComposableLambda(-385526590, TopBarTitle(sheetController, appNavigator, 13), composer)
                    // The list bar actions get onDismiss, where case 0's top bar actions get
                    // onBack.
                    val topBarActions = R0.ComposableLambdaCalls.rememberComposableLambda(
                        1466348132,
                        ListBarActions(sheetController, onDismiss, listViewModel, messageState, 3),
                        composer
                    )
                    val profileController = viewModel as ProfileController
                    val navigateFunction = primaryAction as NavigateFunction
                    StateScaffold.render(
                        value, topBar, topBarActions,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            1421823380,
                            ActionBarContent(sheetController, profileController, listViewModel, navigateFunction, 9),
                            composer
                        ),
                        composer, 3512
                    )
                    // Errors are merged here in the same way as in case 0, over the same three
                    // states, with the same 401 check and message rules.
                    val messages = arrayOfNulls<String>(3)
                    val codes = IntArray(3)
                    val firstState: State<*> = primaryErrorState
                    val firstHasError = (firstState.value as UIState<*>).hasError
                    val secondState: State<*> = secondaryErrorState
                    val hasError = util.ArrayUtils.anyTrue(
                        booleanArrayOf(
                            firstHasError, (secondState.value as UIState<*>).hasError,
                            (thirdState.value as UIState<*>).hasError
                        )
                    )
                    codes[0] = (firstState.value as UIState<*>).errorCode
                    codes[1] = (secondState.value as UIState<*>).errorCode
                    codes[2] = (thirdState.value as UIState<*>).errorCode
                    val unauthorized = util.ArrayUtils.contains(codes, 401)
                    messages[0] = (firstState.value as UIState<*>).errorMessage
                    messages[1] = (secondState.value as UIState<*>).errorMessage
                    messages[2] = (thirdState.value as UIState<*>).errorMessage
                    var message = ""
                    // The last non-null message wins
                    for (i in 0 until 3) {
                        val candidate = messages[i]
                        if (candidate != null) {
                            message = candidate
                        }
                    }
                    if (message.length > 0) {
                        if (K6.ScreenHelpers.containsIgnoringCase(message, "timeout")) {
                            message = "Timeout due to internet loading speed. Please refresh and try again"
                        }
                    } else {
                        message = "An error occurred. Please try again"
                    }
                    // Unlike case 0, the retry handed to ErrorContainer is the ProfileRetry from
                    // the constructor, and the same object goes into ProfileContent.
                    val retryAction = currentUser as ProfileRetry
                    // Case 1 draws no dialogs of its own. roleDialogState, messageState and
                    // errorDialogState all go into ProfileContent, and context, which holds the
                    // pager argument, is passed on as a PagerState.
                    SharedComposables.ErrorContainer(
                        hasError, unauthorized, message, appNavigator, null, retryAction,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            387922281,
                            ProfileContent(
                                retryAction, onDismiss, onBack as Function0<Unit>, secondaryErrorState,
                                primaryErrorState, tertiaryState as MutableState<*>, navigationState as MutableState<*>,
                                items as List<*>, context as androidx.compose.foundation.pager.PagerState, listener as MutableIntState, eventHandler as EventHandler,
                                secondaryAction as NavigateFunction, listViewModel, visibilityState as MutableState<*>,
                                tertiaryAction as NavigateFunction, roleDialogState as MutableState<*>, messageState,
                                errorDialogState as MutableState<*>
                            ),
                            composer
                        ),
                        composer, 1572864, 16
                    )
                }
            }
            // Case 2 has no scaffold and no error container. It only draws a background-filled
            // lazy column of the settings content.
            2 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                // This is the same skip test as in the other cases, with the changed flags taken
                // straight from p2.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // The background modifier is built once per call and given as the first
                    // argument to lk.ListCalls.lazyColumn.
                    val modifier = androidx.compose.foundation.ModifierCalls.background(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxSize,
                        AppColors.background, androidx.compose.ui.graphics.RectangleShape
                    )
                    // SettingsContent receives the fields in the types that the case-2 constructor
                    // stored. For example, onBack is read as a UIState, roleDialogState as a
                    // ProfileRefresher and items as an OpenFunction.
                    lk.ListCalls.lazyColumn(
                        modifier, null, null, false, null, null, null, false,
                        SettingsContent(
                            navigator as SettingsViewModel, currentUser as UserSession, onBack as UIState<*>,
                            actionHandler as UIState<*>, tertiaryState as UIState<*>, uiState, messageState,
                            primaryErrorState, navigationState as SnackbarEvents, secondaryErrorState,
                            visibilityState as ModalBottomSheetState, context as Context, onDismiss, roleDialogState as ProfileRefresher,
                            errorDialogState as UIState<*>, controller as SubmitCallback, viewModel as OpenFunction,
                            eventHandler as UIState<*>, primaryAction as ToggleCallback, listener as OpenFunction,
                            items as OpenFunction, secondaryAction as SubmitCallback, tertiaryAction as SubmitCallback
                        ),
                        composer, 6, 254
                    )
                }
            }
        }
        // Every branch, and any unmatched caseIndex, ends here with Unit.
        return Unit
    }
}
