/*
 * Packs the content callbacks of several screens into one four-argument function whose behavior is
 * picked by an integer index. Each constructor sets that index and fills seven untyped capture
 * fields in its own arrangement. invoke switches on the index and casts the captures and its
 * arguments back to the types that constructor stored. It then either emits Compose content
 * through the supplied Composer or, in the quiz branch, updates quiz state directly. The captures
 * never change after construction, so adding or reordering one means changing the constructor and
 * its branch together.
 */
package app.listing

import android.content.Context
import app.actions.FormActionLambda
import app.actions.ShiftActionLambda
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.common.ScreenHelpers
import app.core.UserSession
import app.form.FormViewModel
import app.formentry.EntryFormViewModel
import app.formentry.FormEntryLambda
import app.formfields.FormFieldTabs
import app.formsummary.FormSummaryTabs
import app.home.StaffHomeLambda
import app.home.StaffHomeViewModel
import app.lazycallbacks.LazyCallback
import app.navcallbacks.NavigationLambda
import app.navcallbacks.RouteNavigationLambda
import app.navcallbacks.SharedNavigationLambda
import app.owners.OwnerParametersLambda
import app.profile.ProfileViewModel
import app.quiz.QuizViewModel
import app.readonly.ReadOnlyLambda
import app.refresh.RefreshContainers
import app.routecallbacks.ClaimNavigationLambda
import app.routecallbacks.TabSelectionLambda
import app.routes.BackActionLambda
import app.navigation3.ClaimRoutes
import app.routes.OwnerLambda
import app.routes.QuizFinishLambda
import app.routes.RouteActionLambda
import app.navigation3.TimesheetRoutes
import app.routes.WalletNavigationLambda
import app.screencallbacks.LazyViewModelLambda
import app.screencallbacks.NavControllerLambda
import app.screencallbacks.SessionActionLambda
import app.screens.ClaimScreens
import app.screens.HomeTabs
import app.screens.ProfileScreens
import app.screens.FendaZaLists
import app.session.SessionHandler
import app.sessionscreen.SessionScreens
import app.shared.SharedStateViewModel
import app.shell.AppBarController
import app.shell.TopBarController
import app.staff.ui.StaffTimesheetEditViewModel
import app.staffscreens.StaffScreens
import app.valdadex.ui.ValdaDexViewModel
import app.valdadex.ui.WalletRefreshState
import app.state.StateUpdateLambda
import app.time.DateFormatter
import app.types.FormMode
import app.types.QuizStatus
import app.walletcontent.TransactionListContent
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffmywallet.domain.model.Transaction
import com.lordazo.features.staffmywallet.domain.model.WalletTransaction
import com.lordazo.features.staffroster.domain.model.OpenShift
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import com.lordazo.features.stafftraining.domain.Quiz
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Content lambda for pager pages, navigation destinations and list callbacks.
 * The captured values are interpreted according to [index].
 */
class ScreenContentLambda : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Picks the branch in invoke. Every constructor except the first fixes it to 0, 1, 2, 3, 4, 8
     * or 9, and the first takes it from the caller. Branch 9 has no case of its own and runs in
     * the else arm, which also receives any other unmatched value.
     */
    val index: Int
    /**
     * The capture fields hold different types per index, so each must be read only with the casts
     * of the matching branch. For example, captureF holds a Context for 0, 4, 5, 6 and 7, a
     * NavigationLambda for 1, a QuizViewModel for 2, a ScaffoldState for 3, a WalletRefreshState
     * for 8 and the mode String for 9.
     */
    val captureF: Any?
    val captureE: Any?
    val captureG: Any?
    val captureB: Any?
    val captureC: Any?
    val captureD: Any?
    val captureH: Any?

    constructor(
        context: Context,
        captureE: Any?,
        captureG: Any?,
        captureB: Any?,
        captureC: Any?,
        appBar: AppBarController,
        navController: NavController,
        index: Int
    ) {
        // Branches 5, 6 and 7 read these untyped captures differently. Branch 5 expects captureE
        // as z0.Z1_2, captureG as forms.FormNavigator, captureB as SharedStateViewModel and captureC as
        // TopBarController. Branches 6 and 7 expect captureE as UserSession, captureG as z0.Z1_2
        // and captureB as forms.FormNavigator. Branch 6 expects captureC as ProfileViewModel and branch 7
        // expects it as TopBarController.
        this.index = index
        captureF = context
        this.captureE = captureE
        this.captureG = captureG
        this.captureB = captureB
        this.captureC = captureC
        // captureD and captureH are typed by this constructor, and branches 5, 6 and 7 each cast
        // them back to AppBarController and NavController.
        captureD = appBar
        captureH = navController
    }

    /**
     * Builds the index 0 callback for the two-page swap pager. available feeds both lists, and the
     * other values are handed unchanged to every FendaZaItemLambda that the branch creates.
     */
    constructor(
        context: Context,
        onBack: Function0<*>,
        captureB: androidx.compose.runtime.MutableState<*>,
        captureC: androidx.compose.runtime.MutableState<*>,
        swapState: H5.f_2,
        available: FendaZaAvailable,
        captureD: androidx.compose.runtime.MutableState<*>
    ) {
        index = 0
        captureE = available
        captureF = context
        captureG = onBack
        this.captureB = captureB
        this.captureC = captureC
        captureH = swapState
        this.captureD = captureD
    }

    /**
     * Builds the index 4 callback for the form destination. The form view model is not captured
     * here; the branch resolves it lazily during composition.
     */
    constructor(
        context: Context,
        sheetState: ScaffoldState,
        focus: forms.FormNavigator,
        onSubmit: Function2<*, *, *>,
        onBack: Function0<*>,
        sharedViewModel: SharedStateViewModel,
        navController: NavController
    ) {
        index = 4
        captureF = context
        captureE = sheetState
        captureB = focus
        captureC = onSubmit
        captureG = onBack
        captureD = sharedViewModel
        captureH = navController
    }

    /**
     * Builds the index 1 callback for the two-page home pager. captureB is the tab state, captureC
     * feeds page 0 and captureD feeds every other page.
     */
    constructor(
        session: UserSession,
        captureB: androidx.compose.runtime.MutableState<*>,
        navigation: NavigationLambda,
        tabSelection: TabSelectionLambda,
        captureC: androidx.compose.runtime.MutableState<*>,
        homeViewModel: StaffHomeViewModel,
        captureD: androidx.compose.runtime.MutableState<*>
    ) {
        index = 1
        captureE = session
        this.captureB = captureB
        captureF = navigation
        captureG = tabSelection
        this.captureC = captureC
        captureH = homeViewModel
        this.captureD = captureD
    }

    /**
     * Builds the index 3 callback for the session destination. captureG and captureC are the two
     * plain callbacks passed last to SessionScreen, in that order.
     */
    constructor(
        session: UserSession,
        sheetState: ScaffoldState,
        focus: forms.FormNavigator,
        captureG: Function0<*>,
        captureC: Function0<*>,
        handler: SessionHandler,
        navController: NavController
    ) {
        index = 3
        captureE = session
        captureF = sheetState
        captureB = focus
        this.captureG = captureG
        this.captureC = captureC
        captureD = handler
        captureH = navController
    }

    /**
     * Builds the index 8 callback for the wallet list. captureE is a UIState value, not a State,
     * so the refreshing flag the branch reads stays at its value when this instance was built.
     */
    constructor(
        uiState: UIState<*>,
        refreshState: WalletRefreshState,
        listState: LazyListState,
        walletViewModel: ValdaDexViewModel,
        onTransactionClick: Function1<*, *>,
        onRefresh: Function0<*>,
        navigation: WalletNavigationLambda
    ) {
        index = 8
        captureE = uiState
        captureF = refreshState
        captureB = listState
        captureC = walletViewModel
        captureD = onTransactionClick
        captureG = onRefresh
        captureH = navigation
    }

    /**
     * Builds the index 9 callback, served by the else arm, for the fields page and the summary
     * page of the entry form.
     */
    constructor(
        readOnly: ReadOnlyLambda,
        mode: String,
        session: UserSession,
        formViewModel: EntryFormViewModel,
        captureB: androidx.compose.runtime.MutableState<*>,
        captureC: androidx.compose.runtime.MutableState<*>,
        captureD: androidx.compose.runtime.MutableState<*>
    ) {
        index = 9
        captureE = readOnly
        captureF = mode
        captureG = session
        captureH = formViewModel
        this.captureB = captureB
        this.captureC = captureC
        this.captureD = captureD
    }

    /**
     * Builds the index 2 callback that reacts to a quiz being started or stopped. It emits no UI
     * and never reads the Composer argument.
     */
    constructor(
        focus: forms.FormNavigator,
        quizViewModel: QuizViewModel,
        onQuestionChange: Function1<*, *>,
        onStartTimer: Function1<*, *>,
        onFinish: QuizFinishLambda,
        captureB: androidx.compose.runtime.MutableState<*>,
        captureC: androidx.compose.runtime.MutableState<*>
    ) {
        index = 2
        captureE = focus
        captureF = quizViewModel
        captureG = onQuestionChange
        captureD = onStartTimer
        captureH = onFinish
        this.captureB = captureB
        this.captureC = captureC
    }

    /**
     * p4 is never read. p2 is a page number in branches 0, 1 and 9, a NavBackStackEntry in 5 and
     * 7, a Quiz in 2 and a WalletTransaction in 8. p1 is a Boolean in 2 and 8, and p3 is the
     * Composer in every branch but 2. Any mismatch fails with ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Marker for an empty remembered slot in the composer
        val emptyMarker = androidx.compose.runtime.Composer.Empty
        when (index) {
            0 -> {
                val swapState = captureH as H5.f_2
                val page = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.Composer
                val available = captureE as FendaZaAvailable
                // Page 0 lists potential swaps and page 1 lists open shifts. Any other page emits
                // only an empty group, so an extra pager page shows nothing.
                if (page != 0) {
                    if (page != 1) {
                        val q = composer as androidx.compose.runtime.Composer
                        q.startReplaceGroup(742166578)
                        q.endReplaceGroup()
                    } else {
                        val q = composer as androidx.compose.runtime.Composer
                        q.startReplaceGroup(740713825)
                        val openShifts: List<OpenShift> = available.openShifts
                        // swapState and available are passed in the reverse order from the page-0
                        // call. Keep each call in the argument order of the FendaZaItemLambda
                        // constructor it targets.
                        FendaZaLists.OpenShiftList(
                            openShifts,
                            FendaZaItemLambda(
                                captureF as Context,
                                captureG as Function0<Unit>,
                                captureB as androidx.compose.runtime.MutableState<*>,
                                captureC as androidx.compose.runtime.MutableState<*>,
                                swapState,
                                available,
                                captureD as androidx.compose.runtime.MutableState<*>
                            ),
                            ShiftActionLambda(15, swapState, available),
                            q,
                            64
                        )
                        // Each arm closes the group it opened before leaving, which keeps the
                        // Composer's group stack balanced whichever page runs.
                        q.endReplaceGroup()
                    }
                } else {
                    val q = composer as androidx.compose.runtime.Composer
                    q.startReplaceGroup(739397224)
                    // Unlike page 1, this list receives only the item callback and no
                    // ShiftActionLambda.
                    val potentialSwaps: List<Shift> = available.potentialSwaps
                    StaffScreens.PotentialSwapList(
                        potentialSwaps,
                        FendaZaItemLambda(
                            captureF as Context,
                            captureG as Function0<Unit>,
                            captureB as androidx.compose.runtime.MutableState<*>,
                            captureC as androidx.compose.runtime.MutableState<*>,
                            available,
                            swapState,
                            captureD as androidx.compose.runtime.MutableState<*>
                        ),
                        q,
                        64
                    )
                    q.endReplaceGroup()
                }
            }
            1 -> {
                val page = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.Composer
                val tabState = captureB as androidx.compose.runtime.MutableState<*>
                val homeViewModel = captureH as StaffHomeViewModel
                // Page 0 shows the requests tab. Any other page calls G.ShimmerCircles.d with
                // captureD's UIState and a StaffHomeLambda built with 2 instead of 1.
                if (page == 0) {
                    val q = composer as androidx.compose.runtime.Composer
                    q.startReplaceGroup(-1073245879)
                    // Reading .value here, during composition, makes this page recompose when
                    // captureC's state changes.
                    val value = (captureC as androidx.compose.runtime.MutableState<*>).value as UIState<*>
                    val session = captureE as UserSession
                    // A new StaffHomeLambda is created on every composition of this page; unlike
                    // onTabChange, it is not remembered.
                    val onItemClick = StaffHomeLambda(homeViewModel, 1)
                    // The tab-change callback is remembered in its own inner group. It is rebuilt
                    // only when tabState differs from the last composition or the slot is still
                    // empty, so ordinary recompositions pass the same StateUpdateLambda.
                    q.startReplaceGroup(-173161723)
                    val changed = q.changed(tabState)
                    var remembered = q.rememberedValue()
                    if (changed || remembered === emptyMarker) {
                        remembered = StateUpdateLambda(tabState, 8)
                        q.updateRememberedValue(remembered)
                    }
                    val onTabChange = remembered as Function1<Any?, Unit>
                    q.endReplaceGroup()
                    HomeTabs.RequestsTab(
                        session,
                        value,
                        onItemClick,
                        onTabChange,
                        captureF as NavigationLambda,
                        captureG as TabSelectionLambda,
                        q,
                        4608
                    )
                    // Closes the outer page-0 group after the inner remember group has already
                    // been closed.
                    q.endReplaceGroup()
                } else {
                    val q = composer as androidx.compose.runtime.Composer
                    q.startReplaceGroup(-1072678176)
                    G.ShimmerCircles.d(
                        (captureD as androidx.compose.runtime.MutableState<*>).value as UIState<*>,
                        StaffHomeLambda(homeViewModel, 2),
                        q,
                        64
                    )
                    q.endReplaceGroup()
                }
            }
            2 -> {
                val started = p1 as Boolean
                val quiz = p2 as Quiz?
                val currentQuestion = captureB as androidx.compose.runtime.MutableState<*>
                val focus = captureE as forms.FormNavigator
                val quizViewModel = captureF as QuizViewModel
                // A true started flag only shows the focus target, and the quiz argument is then
                // ignored. A false flag with a null quiz does nothing at all.
                if (started) {
                    focus.show()
                }
                if (!started && quiz != null) {
                    focus.dismiss()
                    // The resolved index selects one of three paths: -1 begins the quiz, an index
                    // equal to the question count finishes it, and any other index only stores the
                    // quiz. Every path then saves progress at the end.
                    val questionIndex = ScreenHelpers.resolveQuestionIndex(currentQuestion)
                    if (questionIndex == -1) {
                        // On -1 the quiz is marked ongoing and saved before captureG is told to
                        // advance. With a current question value of 0, captureG receives 1.
                        quiz.status = QuizStatus.ONGOING.value
                        quizViewModel.updateQuiz(quiz)
                        quizViewModel.saveProgress()
                        (captureG as Function1<Any?, Any?>).invoke((currentQuestion.value as Number).toInt() + 1)
                        if (!((captureC as androidx.compose.runtime.MutableState<*>).value as Boolean)) {
                            // The timer starts only when captureC holds false, with the limit
                            // converted to seconds. For example, 1 hour and 30 minutes gives 3600
                            // + 1800 = 5400, passed as a Long.
                            val hoursInSeconds = quiz.timeConstraint.hours * 3600
                            val totalSeconds = quiz.timeConstraint.minutes * 60 + hoursInSeconds
                            (captureD as Function1<Any?, Any?>).invoke(totalSeconds.toLong())
                        }
                    } else if (questionIndex == quiz.questions.size) {
                        (captureH as QuizFinishLambda).invoke()
                    } else {
                        quizViewModel.updateQuiz(quiz)
                    }
                    quizViewModel.saveProgress()
                }
            }
            3 -> {
                val composer = p3 as androidx.compose.runtime.Composer
                val session = captureE as UserSession
                val sheetState = captureF as ScaffoldState
                val focus = captureB as forms.FormNavigator
                val handler = captureD as SessionHandler
                val navController = captureH as NavController
                // Every navigation callback in this branch is bound to the same captured
                // NavController. SessionActionLambda also receives the handler, the sheet state
                // and the session.
                val sessionAction = SessionActionLambda(handler, sheetState, navController, session, 0)
                SessionScreens.SessionScreen(
                    session,
                    sheetState,
                    focus,
                    sessionAction,
                    RouteNavigationLambda(19, navController),
                    NavigationLambda(12, navController),
                    RouteNavigationLambda(20, navController),
                    captureG as Function0<Unit>,
                    captureC as Function0<Unit>,
                    composer,
                    32832
                )
            }
            4 -> {
                val q = p3 as androidx.compose.runtime.Composer
                // This group wraps the view-model lookup and is closed by the second
                // endReplaceGroup below, after the inner remember group.
                q.startReplaceableGroup(1903845737)
                // Throws IllegalStateException when Oj.a_2.b is null, before FormScreen is ever
                // called.
                val koinApplication = Oj.a_2.b
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope = (koinApplication.b as Wj.a_2).d
                q.startReplaceableGroup(-3686552)
                // Both keys are the constant null, so they never count as changed. The Lazy is
                // therefore created only when the remembered slot is empty and is reused across
                // recompositions.
                val changed = q.changed(null) or q.changed(null)
                var remembered = q.rememberedValue()
                if (changed || remembered === emptyMarker) {
                    // LazyThreadSafetyMode.NONE does no locking. The value is produced on the
                    // first read of .value, which happens a few lines below during composition.
                    remembered = lazy(LazyThreadSafetyMode.NONE, Xj.a_2(rootScope, 25))
                    q.updateRememberedValue(remembered)
                }
                q.endReplaceGroup()
                val formViewModel = remembered as Lazy<*>
                q.endReplaceGroup()
                // The first .value read resolves the view model, and later reads return that same
                // instance.
                val value = (formViewModel.value as FormViewModel).uiState.value as UIState<*>
                val events = (formViewModel.value as FormViewModel).events
                val context = captureF as Context
                val sheetState = captureE as ScaffoldState
                val focus = captureB as forms.FormNavigator
                val onSubmit = captureC as Function2<Any?, Any?, Unit>
                // LazyViewModelLambda and LazyCallback receive the Lazy itself, so they reach the
                // same view model instance that was read above.
                val viewModelAction = LazyViewModelLambda(formViewModel, 3)
                val lazyCallback = LazyCallback(1, formViewModel)
                val sharedViewModel = captureD as SharedStateViewModel
                val navController = captureH as NavController
                // SharedNavigationLambda combines the shared view model with navController.
                // captureG is the last callback passed before the Composer.
                ScreenHelpers.FormScreen(
                    context,
                    sheetState,
                    focus,
                    onSubmit,
                    null,
                    null,
                    value,
                    events,
                    viewModelAction,
                    lazyCallback,
                    SharedNavigationLambda(sharedViewModel, navController, 2),
                    null,
                    NavControllerLambda(7, navController),
                    captureG as Function0<Unit>,
                    q,
                    4104,
                    4194
                )
            }
            5 -> {
                val entry = p2 as NavBackStackEntry
                val q = p3 as androidx.compose.runtime.Composer
                q.startReplaceGroup(-1466754801)
                // The back-stack lookup is remembered and repeated only when the composed entry
                // differs from the previous composition, so a new destination entry refreshes
                // claimsEntry.
                val changed = q.changed(entry)
                val navController = captureH as NavController
                var remembered = q.rememberedValue()
                if (changed || remembered === emptyMarker) {
                    remembered = navController.getBackStackEntry(ClaimRoutes.CLAIMS_ROUTE.value)
                    q.updateRememberedValue(remembered)
                }
                val claimsEntry = remembered as NavBackStackEntry?
                q.endReplaceGroup()
                // This group, closed by the second endReplaceGroup further down, encloses owner
                // selection and view-model creation. The else arm below opens and closes an empty
                // group, so the two owner paths leave different group structures.
                q.startReplaceableGroup(1509148315)
                val koinApplication = Oj.a_2.b
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope = (koinApplication.b as Wj.a_2).d
                // When a claims entry exists, the owner is built from it, so the view model
                // follows that entry. When the lookup gives null, the owner comes from f.GroupSteps.s
                // instead.
                var owner: Jj.a_2? = if (claimsEntry == null) null else Jj.a_2(claimsEntry.e(), null)
                if (owner == null) {
                    owner = f.GroupSteps.s(q, 1509148620, q, false)
                } else {
                    q.startReplaceableGroup(1509148578)
                    q.endReplaceGroup()
                }
                q.startReplaceableGroup(-3686552)
                val keysChanged = q.changed(null) or q.changed(null)
                var viewModel = q.rememberedValue()
                if (keysChanged || viewModel === emptyMarker) {
                    // Both keys are null, so the JaldeLioViewModel is created only when the slot
                    // holds emptyMarker.
                    viewModel = G.ShimmerCircles.z(rootScope, OwnerParametersLambda(owner, 23), JaldeLioViewModel::class)
                    q.updateRememberedValue(viewModel)
                }
                q.endReplaceGroup()
                val claimViewModel = viewModel as JaldeLioViewModel
                q.endReplaceGroup()
                // ClaimsScreen gets three ClaimNavigationLambda instances, built with 23, 24 and
                // 25, all on the same navController. The other captures are cast to the branch 5
                // types listed in the first constructor.
                ClaimScreens.ClaimsScreen(
                    captureF as Context,
                    captureE as ScaffoldState,
                    captureG as forms.FormNavigator,
                    claimViewModel,
                    captureB as SharedStateViewModel,
                    ClaimNavigationLambda(23, navController),
                    captureC as TopBarController,
                    ClaimNavigationLambda(24, navController),
                    captureD as AppBarController,
                    ClaimNavigationLambda(25, navController),
                    q,
                    37384
                )
            }
            6 -> {
                val composer = p3 as androidx.compose.runtime.Composer
                val context = captureF as Context
                val session = captureE as UserSession
                val sheetState = captureG as ScaffoldState
                val focus = captureB as forms.FormNavigator
                val profileViewModel = captureC as ProfileViewModel
                val navController = captureH as NavController
                // The profile branch reads neither p1 nor p2 and passes the captures straight
                // through; RouteActionLambda is the only object it builds.
                ProfileScreens.ProfileScreen(
                    context,
                    session,
                    sheetState,
                    focus,
                    profileViewModel,
                    RouteActionLambda(12, navController),
                    captureD as AppBarController,
                    composer,
                    2359368
                )
            }
            7 -> {
                val entry = p2 as NavBackStackEntry
                val q = p3 as androidx.compose.runtime.Composer
                // Uses the same remembered lookup as branch 5, but for the timesheet route, and
                // reruns it only when the composed entry changes.
                q.startReplaceGroup(1409779276)
                val changed = q.changed(entry)
                val navController = captureH as NavController
                var remembered = q.rememberedValue()
                if (changed || remembered === emptyMarker) {
                    remembered = navController.getBackStackEntry(TimesheetRoutes.TIMESHEET_ROUTE.value)
                    q.updateRememberedValue(remembered)
                }
                val timesheetEntry = remembered as NavBackStackEntry?
                q.endReplaceGroup()
                val context = captureF as Context
                val session = captureE as UserSession
                val sheetState = captureG as ScaffoldState
                val focus = captureB as forms.FormNavigator
                q.startReplaceableGroup(1509148315)
                val koinApplication = Oj.a_2.b
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope = (koinApplication.b as Wj.a_2).d
                // The owner comes from the timesheet entry when one is found; a null lookup falls
                // back to f.GroupSteps.s.
                var owner: Jj.a_2? = if (timesheetEntry == null) null else Jj.a_2(timesheetEntry.e(), null)
                if (owner == null) {
                    owner = f.GroupSteps.s(q, 1509148620, q, false)
                } else {
                    q.startReplaceableGroup(1509148578)
                    q.endReplaceGroup()
                }
                // Both remember keys are null, so the StaffTimesheetEditViewModel is created only
                // while the slot is empty and is then reused. It is built through OwnerLambda, not
                // the OwnerParametersLambda of branch 5.
                q.startReplaceableGroup(-3686552)
                val keysChanged = q.changed(null) or q.changed(null)
                var viewModel = q.rememberedValue()
                if (keysChanged || viewModel === emptyMarker) {
                    viewModel = G.ShimmerCircles.z(rootScope, OwnerLambda(owner, 18), StaffTimesheetEditViewModel::class)
                    q.updateRememberedValue(viewModel)
                }
                q.endReplaceGroup()
                val timesheetViewModel = viewModel as StaffTimesheetEditViewModel
                q.endReplaceGroup()
                // When entry.arguments is null, isEditTimesheet!! throws NullPointerException. A
                // bundle without the key yields false from getBoolean.
                val bundle = entry.arguments
                val isEditTimesheet: Boolean? = bundle?.getBoolean("isEditTimesheet")
                StaffScreens.TimesheetScreen(
                    context,
                    session,
                    sheetState,
                    focus,
                    timesheetViewModel,
                    isEditTimesheet!!,
                    captureC as TopBarController,
                    captureD as AppBarController,
                    BackActionLambda(28, navController),
                    q,
                    36936
                )
            }
            8 -> {
                val selected = p1 as Boolean
                val walletTransaction = p2 as WalletTransaction?
                val composer = p3 as androidx.compose.runtime.Composer
                // A null wallet transaction or a null transactions list gives an empty grouping
                // rather than an error.
                val transactions: List<Transaction>? = walletTransaction?.transactions
                // Transactions are grouped by the month-and-year text of their time. groupBy keeps
                // keys in first-seen order and each list in input order, so two transactions from
                // the same month land in one list, in their original order.
                val transactionsByMonth = (transactions ?: emptyList()).groupBy {
                    DateFormatter.format(it.time, "MMMM yyyy")
                }
                // TransactionListContent is rebuilt on each composition from the selected flag,
                // the new grouping and the remaining captures.
                RefreshContainers.RefreshContainer(
                    null,
                    util.ArrayUtils.anyTrue(booleanArrayOf((captureE as UIState<*>).isRefreshing)),
                    captureF as WalletRefreshState,
                    R0.ComposableLambdaCalls.rememberComposableLambda(
                        -1683070986,
                        TransactionListContent(
                            selected,
                            transactionsByMonth,
                            captureB as LazyListState,
                            captureC as ValdaDexViewModel,
                            captureD as Function1<Any?, Unit>,
                            captureG as Function0<Unit>,
                            captureH as WalletNavigationLambda
                        ),
                        composer
                    ),
                    composer,
                    3072,
                    1
                )
            }
            else -> {
                // Serves the index 9 constructor: page 0 shows the fields tab and every other page
                // shows the summary tab. captureD, captureB and captureC are read as State,
                // matching the MutableState values that constructor stores.
                val page = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.Composer
                val listState = captureD as androidx.compose.runtime.State<*>
                val formViewModel = captureH as EntryFormViewModel
                val readOnly = captureE as ReadOnlyLambda
                val selections = captureB as androidx.compose.runtime.State<*>
                val mode = captureF as String
                val detailsState = captureC as androidx.compose.runtime.State<*>
                // An empty default, used whenever the details UIState carries no data.
                var fallbackMap: Map<*, *> = emptyMap<Any?, Any?>()
                if (page == 0) {
                    val q = composer as androidx.compose.runtime.Composer
                    q.startReplaceGroup(1000714131)
                    val value = selections.value as Map<*, *>
                    // Fields are editable only when readOnly returns false and mode equals
                    // FormMode.ADD or FormMode.EDIT. With mode EDIT and readOnly false the flag is
                    // true, and any other mode string gives false.
                    val data = (detailsState.value as UIState<*>).data as Map<*, *>?
                    FormFieldTabs.FieldsTab(
                        value,
                        data ?: fallbackMap,
                        (detailsState.value as UIState<*>).isLoading,
                        !(readOnly.invoke() as Boolean) &&
                            (mode == FormMode.ADD.value || mode == FormMode.EDIT.value),
                        (captureG as UserSession).userRole(),
                        FormActionLambda(16, formViewModel),
                        FormEntryLambda(formViewModel, 2),
                        q,
                        72
                    )
                    q.endReplaceGroup()
                } else {
                    val q = composer as androidx.compose.runtime.Composer
                    q.startReplaceGroup(1002430291)
                    val value = selections.value as Map<*, *>
                    val data = (detailsState.value as UIState<*>).data as Map<*, *>?
                    if (data != null) {
                        fallbackMap = data
                    }
                    // A null list falls back to an empty list. The summary counts as loading while
                    // either the details state or the list state is loading.
                    var fallbackList: List<*> = emptyList<Any?>()
                    val listData = (listState.value as UIState<*>).data as List<*>?
                    if (listData != null) {
                        fallbackList = listData
                    }
                    val loading = (detailsState.value as UIState<*>).isLoading ||
                        (listState.value as UIState<*>).isLoading
                    // The read-only flag here is the exact negation of page 0's editable flag, so
                    // the two tabs agree for the same readOnly and mode.
                    FormSummaryTabs.SummaryTab(
                        value,
                        fallbackMap,
                        fallbackList,
                        loading,
                        readOnly.invoke() as Boolean ||
                            mode != FormMode.ADD.value && mode != FormMode.EDIT.value,
                        formViewModel.onFieldChange,
                        q,
                        29248
                    )
                    q.endReplaceGroup()
                }
            }
        }
    }
}
