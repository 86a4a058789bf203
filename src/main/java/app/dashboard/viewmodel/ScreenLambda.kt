/*
 * Implements one four-argument function object whose integer tag, fixed at construction, picks one
 * of many screen behaviours, with five untyped fields holding whatever that behaviour captured.
 * Most tags act on a progress flag and a nullable result: they show a loader or set a flag while
 * work runs and, once a result arrives, hide it, post a message, reset view-model state and
 * navigate. Several other tags render navigation destinations: they pull dependencies from the
 * root DI scope through remembered lazies, build callback holders around a NavController and call
 * the screen composable. The secondary constructors reorder their arguments into the shared
 * fields, so each branch must read its fields in the order its constructor or caller stored them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dashboard.viewmodel

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.lifecycle.ViewModel
import app.actions.LoadingAction
import androidx.compose.animation.AnimatedContentScope as ContentScope
import app.attachment.SessionStore
import app.attachment.image.ImageAttachmentContent
import app.attachment2.AttachmentContent
import app.attachment2.AttachmentViewModel
import app.attachment2.ButtonHelpers
import app.attachment2.FileAttachmentEffect
import app.banner.BannerClickAction
import app.candidate.coroutines.CandidateHomeViewModel
import app.candidate.coroutines.CandidateHomeViewState
import app.candidate.coroutines.CandidateScreen
import app.candidate.home.CandidateHomeCallbacks
import app.candidate.jobs.ClickAction
import app.candidate.menu.ExitActionLambda
import app.candidate.menu.MenuActionLambda
import app.candidate.navigator.ApplyNavigator
import app.candidate.ui.ApplyDialogType
import app.candidate.ui.CandidateApplyViewModel
import app.clockin.ClockInViewModel
import app.quararix.ui.QuaraRixViewModel as StaffViewModel
import app.common.CallbackBundle
import app.completion.CompletionAction
import app.compose.helpers.ComposeHelpers
import app.compose.helpers.PagerScope
import app.dashboard.viewmodel.ClaimState
import app.di.DiContext
import app.di.core.DiContainer
import app.di.owner.ViewModelOwnerRef
import app.di.resolve.ViewModelResolver
import app.di.scope.ScopedGetter
import staffprofile.ui.ActionDispatcher
import app.holders.ObjectPair
import app.home.ui.HomeScreenKt
import app.images.ImageLoader
import app.jobs.JobsViewModel
import app.jobs.state.RefreshStateHolder
import app.lambdas.LambdaFactory
import app.leave.ui3.StaffLeaveViewModel
import app.material.ProgressIndicators
import androidx.compose.material.ScaffoldState as SnackbarController
import app.material.TextKit
import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.navigation.NavController as NavigationActions
import app.navigation.paired.PairedNavAction
import app.navigation.routes.BackStackClickAction
import app.navigation.routes.NavEventHandler
import app.navigation.routes.NavigationActionsHolder
import app.navigation.routes.RouteNavigator
import app.navigation.routes.VouchersEffect
import app.navigation3.NavAction
import app.navigation3.CloseAction
import app.navigation3.PopBackAction
import app.navigation3.RouteAction
import app.navigation3.TimesheetRoutes
import app.navigation3.ViewModelSupplier
import app.parcel.ParcelHelper
import app.preferences.PreferencesViewModel
import forms.FormNavigator as ScreenContextNav
import app.roster.calendar.RosterEffect
import app.roster.calendar.RosterViewModel
import androidx.compose.runtime.Composer.Companion as ComposerDefaults
import androidx.compose.runtime.Composer as GroupComposer
import androidx.compose.runtime.ComposerImpl as GroupComposerImpl
import androidx.compose.runtime.MutableState as MutableValue
import app.runtime.RuntimeHelpers
import app.scale.ScaleModes
import app.screen.ScreenBundle
import app.staff.sections.ShiftState
import app.staff.ui.StaffTimesheetEditViewModel
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.submission.SubmissionViewModel
import app.text.TextAlignValue
import app.timesheet.TimesheetScreens
import contextholder.ContextHolderAction
import app.types.AttachmentType
import app.ui.arrange.Arrangements
import app.ui.arrange.ColumnPolicies
import app.ui.callbacks.ClickActionHandler
import app.ui.lambdas3.VouchersViewModel
import androidx.compose.ui.Alignment
import app.ui.modifier.BaseModifier
import app.ui.modifier.Modifiers
import app.ui.node.NodeUpdaters
import app.ui.recompose.ComposableLambdas
import app.ui.retry.ViewShiftHelper
import app.ui.support.ViewModelFactory
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import app.ui.util2.AppHelpers
import app.share.ContextTextAction
import app.vouchers.ViewModelHolder
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement
import com.lordazo.features.candidatehome.domain.model.Carousel
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.StaffOnBehalf

/**
 * Shared four-argument screen callback; [ArraysInto] selects which screen behaviour runs
 * and the other fields hold the values captured for that behaviour.
 */
class ScreenLambda(
    @JvmField val canInsertPostColumnField: Any?,
    @JvmField val wantUpdate: Any?,
    @JvmField val poolId: Any?,
    @JvmField val needsRecovery: Any?,
    @JvmField val shouldUpdate: Any?,
    @JvmField val ArraysInto: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Builds tag 1 by moving callbacks to the last field and the two states into the middle, so
     * branch 1 finds the bundle in canInsertPostColumnField, onExit in wantUpdate, messageState in
     * poolId, dialogState in needsRecovery and the CallbackBundle in shouldUpdate.
     */
    constructor(
        bundle: ScreenBundle,
        onExit: Function0<*>,
        callbacks: CallbackBundle,
        messageState: MutableValue<*>,
        dialogState: MutableValue<*>,
    ) : this(bundle, onExit, messageState, dialogState, callbacks, 1)

    /**
     * Builds tag 15 with the view model first; loadingState lands in poolId, which is the flag
     * branch 15 toggles. firstState and secondState go to needsRecovery and shouldUpdate and
     * thirdState to wantUpdate, which is the order RosterEffect later receives them in.
     */
    constructor(
        loadingState: MutableValue<*>,
        viewModel: RosterViewModel,
        firstState: MutableValue<*>,
        secondState: MutableValue<*>,
        thirdState: MutableValue<*>,
    ) : this(viewModel, thirdState, loadingState, firstState, secondState, 15)

    /**
     * Builds tag 16 with banners first, while onClick and session swap places, so wantUpdate holds
     * onClick and poolId holds the session that branch 16 hands to BannerClickAction.
     */
    constructor(
        banners: List<*>,
        session: ContextHolderAction,
        onClick: Function0<*>,
        dispatcher: ActionDispatcher,
        onPageClick: Function1<*, *>,
    ) : this(banners, onClick, session, dispatcher, onPageClick, 16)

    /**
     * Builds tag 3 with the view model moved first and onEmpty into wantUpdate; loadingState,
     * resultState and messageState keep their order in poolId, needsRecovery and shouldUpdate.
     */
    constructor(
        onEmpty: Function0<*>,
        viewModel: JaldeLioViewModel,
        loadingState: MutableValue<*>,
        resultState: MutableValue<*>,
        messageState: MutableValue<*>,
    ) : this(viewModel, onEmpty, loadingState, resultState, messageState, 3)

    /**
     * Builds tag 17, which the else branch handles; onDone moves into wantUpdate and runs last
     * there, after the loader is hidden, while showMessage, viewModel and onComplete fill poolId,
     * needsRecovery and shouldUpdate.
     */
    constructor(
        loader: ScreenContextNav,
        showMessage: ContextTextAction,
        viewModel: PreferencesViewModel,
        onComplete: CompletionAction,
        onDone: Function0<*>,
    ) : this(loader, onDone, showMessage, viewModel, onComplete, 17)

    /**
     * Each branch casts its arguments and fields to the types its tag expects, so a tag paired
     * with the wrong values fails with ClassCastException; o4 is cast to Number in every branch
     * even where unused. Form branches take a Boolean flag, a nullable result, the Composer and
     * changed bits, destination branches take AnimatedContentScope and NavBackStackEntry first,
     * and branch 16 takes a pager scope and a page index.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?) {
        // Sentinel that rememberedValue returns for a slot not yet written; branches 6, 7, 8 and
        // 12 compare against it by identity to decide when to compute and store a value.
        val empty = ComposerDefaults.Empty
        when (ArraysInto) {
            0 -> {
                // Branch 0 does its own skip check from the changed bits in o4 before touching the
                // handler or any state.
                val visible = o1 as Boolean
                val message = o2 as Message?
                val composer = o3 as GroupComposer
                val changed = (o4 as Number).toInt()
                val function = wantUpdate as Function0<*>
                val handler = canInsertPostColumnField as ActionHandler
                var dirty = changed
                // Bits 0xe being zero means the caller supplied no change info for visible, so the
                // composer compares it with its last value and dirty gets 4 if it changed or 2 if
                // not.
                if ((changed and 0xe) == 0) {
                    dirty = (if ((composer as GroupComposerImpl).changed(visible)) 4 else 2) or changed
                }
                // The same test for message in the 0x70 slot gives 32 when it changed and 16 when
                // it did not.
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as GroupComposerImpl).changed(message)) 32 else 16)
                }
                // Within mask 0x2db the value must equal 146, which is 2 + 16 + 128, and the
                // composer must already be skipping for the body to be skipped. Example: changed =
                // 0 with both values unchanged gives dirty = 2 | 16 = 18, and 18 is not 146, so
                // the body still runs.
                if ((dirty and 0x2db) == 146 && (composer as GroupComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A true flag only starts loading here; loading is turned off by hideLoading
                    // in the result block below.
                    if (visible) {
                        (handler.showLoading as LoadingAction).invoke()
                    }
                    // The result is handled whatever the flag says, so one call with a true flag
                    // and a non-null message shows loading and hides it again in the same pass.
                    if (message != null) {
                        handler.hideLoading()
                        (poolId as MutableValue<Any?>).value = AppHelpers.stringResource(composer, 2131953163)
                        (needsRecovery as MutableValue<Any?>).value = false
                        (shouldUpdate as MutableValue<Any?>).value = function
                        // The callback runs after it has been stored in shouldUpdate, and finish
                        // is called only after it returns, so an exception from the callback
                        // leaves finish uncalled.
                        function.invoke()
                        handler.finish()
                    }
                }
                Unit
            }
            1 -> {
                // Branch 1 ignores the composer and changed bits, so it never skips and repeats
                // its checks on every invocation.
                val visible = o1 as Boolean
                val management = o2 as CandidateApplicationManagement?
                o3 as GroupComposer
                (o4 as Number).toInt()
                val callbacks = shouldUpdate as CallbackBundle
                val bundle = canInsertPostColumnField as ScreenBundle
                // The loader is read from the bundle on each call, so show and hide act on
                // whatever loader the bundle holds at that moment.
                val navigator = bundle.loader as ScreenContextNav
                if (visible) {
                    navigator.show()
                }
                // Unlike branch 0, a result is handled only once the flag is false, so a result
                // that arrives while still loading waits for a later call with false.
                if (!visible && management != null) {
                    navigator.hide()
                    // The exit text comes from the bundle's UIState data, not from the management
                    // argument; null data or a null exitMessage becomes an empty string through
                    // orEmpty.
                    val data = (bundle.state as UIState<*>).data as CandidateApplicationManagement?
                    (poolId as MutableValue<Any?>).value = data?.exitMessage.orEmpty()
                    (needsRecovery as MutableValue<Any?>).value = ApplyDialogType.EXIT_DIALOG
                    (wantUpdate as Function0<*>).invoke()
                    (callbacks.onExit as ExitActionLambda).invoke()
                    (callbacks.viewModel as CandidateApplyViewModel).applicationState.value = UIState<Any?>()
                }
                Unit
            }
            2 -> {
                // Branch 2 repeats branch 0's skip check with the same 0xe and 0x70 slots and the
                // same 146 target.
                val visible = o1 as Boolean
                val message = o2 as Message?
                val composer = o3 as GroupComposer
                val changed = (o4 as Number).toInt()
                val navigator = canInsertPostColumnField as ScreenContextNav
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = (if ((composer as GroupComposerImpl).changed(visible)) 4 else 2) or changed
                }
                if ((changed and 0x70) == 0) {
                    // The condition is inverted compared with branch 0 but yields the same values:
                    // 16 when message is unchanged and 32 when it changed.
                    dirty = dirty or (if (!(composer as GroupComposerImpl).changed(message)) 16 else 32)
                }
                if ((dirty and 0x2db) == 146 && (composer as GroupComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The result block is not gated by the flag, so with a true flag and a message
                    // present the loader is shown and then hidden at once.
                    if (visible) {
                        navigator.show()
                    }
                    if (message != null) {
                        // After hiding the loader, wantUpdate runs first, then a format resource
                        // filled with a second resource is shown, then the submit state is
                        // replaced with a new default UIState and finally PopBackAction runs.
                        navigator.hide()
                        (wantUpdate as Function0<*>).invoke()
                        (poolId as ClickActionHandler).invoke(
                            String.format(
                                AppHelpers.stringResource(composer, 2131953148),
                                AppHelpers.stringResource(composer, 2131952015),
                            )
                        )
                        (needsRecovery as SubmissionViewModel).submitState.value = UIState<Any?>()
                        (shouldUpdate as PopBackAction).invoke()
                    }
                }
                Unit
            }
            3 -> {
                // Branch 3 uses the loading state in poolId instead of a loader: it is set to true
                // on the flag and set back to false once a result arrives with the flag off.
                val visible = o1 as Boolean
                val message = o2 as List<*>?
                val composer = o3 as GroupComposer
                (o4 as Number).toInt()
                val clicked = poolId as MutableValue<Any?>
                if (visible) {
                    clicked.value = true
                }
                // A null list means no result yet and leaves every state untouched; results are
                // only handled when the flag is false.
                if (!visible && message != null) {
                    clicked.value = false
                    // A non-empty list only sets the needsRecovery state to true. An empty list
                    // instead stores a resource string in shouldUpdate, runs wantUpdate and calls
                    // handleEmptyList. Example: emptyList() takes the second path and listOf(x)
                    // takes the first.
                    if (message.isNotEmpty()) {
                        (needsRecovery as MutableValue<Any?>).value = true
                    } else {
                        (shouldUpdate as MutableValue<Any?>).value = AppHelpers.stringResource(composer, 2131952663)
                        (wantUpdate as Function0<*>).invoke()
                        (canInsertPostColumnField as JaldeLioViewModel).handleEmptyList()
                    }
                }
                Unit
            }
            4 -> {
                val visible = o1 as Boolean
                val message = o2 as List<*>?
                val composer = o3 as GroupComposer
                (o4 as Number).toInt()
                // Branch 4 shows the loader on the flag and, as in branch 0, handles a result
                // regardless of the flag.
                val viewModel = poolId as JaldeLioViewModel
                if (visible) {
                    (canInsertPostColumnField as ScreenContextNav).show()
                }
                if (message != null) {
                    val showMessage = wantUpdate as ClickActionHandler
                    val text: String
                    // With a StaffOnBehalf value present, one format resource is filled with that
                    // value's name; without it, a different format resource is filled with another
                    // resource string.
                    if (viewModel.staffOnBehalf.value != null) {
                        val impl = composer as GroupComposerImpl
                        // Each text path opens a replace group with its own key and the shared
                        // endGroup below closes whichever was opened, which lets the composer tell
                        // the two paths apart across recompositions.
                        impl.startReplaceGroup(2074141401)
                        val format = AppHelpers.stringResource(impl, 2131953149)
                        val selected = viewModel.staffOnBehalf.value
                        // formatString receives a one-element argument array together with the
                        // count 1 and the composer.
                        text = ComposeHelpers.formatString(
                            arrayOf<Any?>((selected!! as StaffOnBehalf).name), 1, format, impl, false
                        )
                    } else {
                        val impl = composer as GroupComposerImpl
                        impl.startReplaceGroup(2074401274)
                        val format = AppHelpers.stringResource(impl, 2131953148)
                        text = ComposeHelpers.formatString(
                            arrayOf<Any?>(AppHelpers.stringResource(impl, 2131951678)), 1, format, impl, false
                        )
                    }
                    (composer as GroupComposerImpl).endGroup(false)
                    // The order after the text is built is to show it, let the view model handle
                    // the claim success, run the NavAction and then invoke the ShiftState
                    // callback.
                    showMessage.invoke(text)
                    viewModel.handleClaimSuccess()
                    (needsRecovery as NavAction).invoke()
                    (shouldUpdate as ShiftState).invoke()
                }
                Unit
            }
            6 -> {
                // Branch 6 renders the candidate home destination; the snackbar state comes from
                // poolId, and the scope and back stack entry are cast but not used.
                val snackbar = poolId as SnackbarController
                o1 as ContentScope
                o2 as BackStackEntry
                val composer = o3 as GroupComposer
                (o4 as Number).toInt()
                val impl = composer as GroupComposerImpl
                // An outer and an inner group wrap each remember. DiContext.application is read on
                // every composition and a null value throws IllegalStateException, but the lazy
                // itself is only built when the slot is empty.
                impl.startReplaceableGroup(1903845737)
                val koinApp = DiContext.application
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope = (koinApp.second as DiContainer).rootScope
                impl.startReplaceableGroup(-3686552)
                // Both changed(null) calls compare a constant null, so after the first pass they
                // report no change and the same lazy is reused while this slot stays in
                // composition.
                val changed1 = impl.changed(null) or impl.changed(null)
                var rememberedValue = impl.rememberedValue()
                if (changed1 || rememberedValue === empty) {
                    // The lazy uses NONE thread safety and wraps ScopedGetter with tag 6 over the
                    // root scope; nothing is resolved until value is read, and the cast below
                    // expects a CandidateHomeViewModel.
                    rememberedValue = lazy(LazyThreadSafetyMode.NONE, ScopedGetter(rootScope, 6))
                    impl.updateRememberedValue(rememberedValue)
                }
                impl.endGroup(false)
                val viewModelLazy = rememberedValue as Lazy<*>
                impl.endGroup(false)
                impl.startReplaceableGroup(1903845737)
                val koinApp2 = DiContext.application
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope2 = (koinApp2.second as DiContainer).rootScope
                impl.startReplaceableGroup(-3686552)
                val firstChanged = impl.changed(null)
                val changed2 = impl.changed(null) or firstChanged
                var rememberedValue2 = impl.rememberedValue()
                if (changed2 || rememberedValue2 === empty) {
                    // The second lazy, built with tag 7, is expected to yield the SessionStore
                    // according to the cast below.
                    rememberedValue2 = lazy(LazyThreadSafetyMode.NONE, ScopedGetter(rootScope2, 7))
                    impl.updateRememberedValue(rememberedValue2)
                }
                impl.endGroup(false)
                val sharedPrefsLazy = rememberedValue2 as Lazy<*>
                impl.endGroup(false)
                // Reading value resolves each lazy the first time, and the later reads return the
                // same cached object, so the view state and the callbacks share one view model and
                // one store.
                val viewModel = viewModelLazy.value as CandidateHomeViewModel
                val sharedPrefs = sharedPrefsLazy.value as SessionStore
                val state = CandidateHomeViewState(viewModel, sharedPrefs)
                val candidateHomeViewModel = viewModelLazy.value as CandidateHomeViewModel
                val localSharedPrefs = sharedPrefsLazy.value as SessionStore
                val claimState = canInsertPostColumnField as ClaimState
                val navigationActions = needsRecovery as NavigationActions
                // Each navigation callback wraps the NavController from needsRecovery together
                // with an integer tag. NavEventHandler also takes the session and the snackbar
                // state.
                val onNavigate = NavigationActionsHolder(5, navigationActions)
                val session = shouldUpdate as ContextHolderAction
                val onNavigateWithSession = NavEventHandler(session, navigationActions, snackbar)
                val onBackStackClick = BackStackClickAction(1, navigationActions)
                val onSecondaryNavigate = NavigationActionsHolder(6, navigationActions)
                val onRouteNavigate = RouteNavigator(6, navigationActions)
                val menuAction = wantUpdate as MenuActionLambda
                // CandidateHomeCallbacks is filled one field at a time after construction, and all
                // nine fields are set before render receives it.
                val callbacks = CandidateHomeCallbacks()
                callbacks.viewModel = candidateHomeViewModel
                callbacks.sharedPrefs = localSharedPrefs
                callbacks.claimState = claimState
                callbacks.onNavigate = onNavigate
                callbacks.onNavigateWithSession = onNavigateWithSession
                callbacks.onBackStackClick = onBackStackClick
                callbacks.onSecondaryNavigate = onSecondaryNavigate
                callbacks.onRouteNavigate = onRouteNavigate
                callbacks.onMenuAction = menuAction
                CandidateScreen.render(null, snackbar, state, callbacks, impl, 4608)
                Unit
            }
            7 -> {
                o1 as ContentScope
                o2 as BackStackEntry
                val composer = o3 as GroupComposer
                (o4 as Number).toInt()
                // Branch 7 builds the jobs destination the same way as branch 6, with ScopedGetter
                // tags 8 for the JobsViewModel and 9 for the SessionStore; here shouldUpdate holds
                // an ApplyNavigator and poolId holds the snackbar state.
                val batch = composer as GroupComposerImpl
                batch.startReplaceableGroup(1903845737)
                val koinApp = DiContext.application
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope = (koinApp.second as DiContainer).rootScope
                batch.startReplaceableGroup(-3686552)
                val changed1 = batch.changed(null) or batch.changed(null)
                var rememberedValue = batch.rememberedValue()
                if (changed1 || rememberedValue === empty) {
                    rememberedValue = lazy(LazyThreadSafetyMode.NONE, ScopedGetter(rootScope, 8))
                    batch.updateRememberedValue(rememberedValue)
                }
                batch.endGroup(false)
                val viewModelLazy = rememberedValue as Lazy<*>
                batch.endGroup(false)
                batch.startReplaceableGroup(1903845737)
                val koinApp2 = DiContext.application
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope2 = (koinApp2.second as DiContainer).rootScope
                batch.startReplaceableGroup(-3686552)
                val changed2 = batch.changed(null) or batch.changed(null)
                var rememberedValue2 = batch.rememberedValue()
                if (changed2 || rememberedValue2 === empty) {
                    rememberedValue2 = lazy(LazyThreadSafetyMode.NONE, ScopedGetter(rootScope2, 9))
                    batch.updateRememberedValue(rememberedValue2)
                }
                batch.endGroup(false)
                val sharedPrefsLazy = rememberedValue2 as Lazy<*>
                batch.endGroup(false)
                val viewModel = viewModelLazy.value as JobsViewModel
                val sharedPrefs = sharedPrefsLazy.value as SessionStore
                // As in branch 6, the second reads of each lazy return the cached instances, so
                // RefreshStateHolder and CallbackBundle share the same objects.
                val state = RefreshStateHolder(viewModel, sharedPrefs)
                val variable = viewModelLazy.value as JobsViewModel
                val sharedPref = sharedPrefsLazy.value as SessionStore
                val claimState = canInsertPostColumnField as ClaimState
                val navigationActions = needsRecovery as NavigationActions
                val userMessage = NavigationActionsHolder(7, navigationActions)
                val navigator = shouldUpdate as ApplyNavigator
                // PairedNavAction is the only callback here that gets the ApplyNavigator as well
                // as the NavController.
                val composable = PairedNavAction(14, navigationActions, navigator)
                val endRange = RouteNavigator(7, navigationActions)
                val showProgressDialog = wantUpdate as MenuActionLambda
                // CallbackBundle takes its seven values by position, so their order has to match
                // its constructor parameters.
                val callbacks = CallbackBundle(
                    variable, sharedPref, claimState, userMessage, composable, endRange, showProgressDialog
                )
                ViewModelFactory.Screen(null, null, poolId as SnackbarController, state, callbacks, batch, 36864)
                Unit
            }
            8 -> {
                o1 as ContentScope
                o2 as BackStackEntry
                val composer = o3 as GroupComposer
                (o4 as Number).toInt()
                // Branch 8 renders the vouchers destination. Unlike branches 6 and 7, the first
                // lazy (tag 13) yields the SessionStore and the second (tag 14) yields the
                // VouchersViewModel, and the casts below rely on that order.
                val impl = composer as GroupComposerImpl
                impl.startReplaceableGroup(1903845737)
                val koinApp = DiContext.application
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope = (koinApp.second as DiContainer).rootScope
                impl.startReplaceableGroup(-3686552)
                val changed1 = impl.changed(null) or impl.changed(null)
                var rememberedValue = impl.rememberedValue()
                if (changed1 || rememberedValue === empty) {
                    rememberedValue = lazy(LazyThreadSafetyMode.NONE, ScopedGetter(rootScope, 13))
                    impl.updateRememberedValue(rememberedValue)
                }
                impl.endGroup(false)
                val sharedPrefsLazy = rememberedValue as Lazy<*>
                impl.endGroup(false)
                impl.startReplaceableGroup(1903845737)
                val koinApp2 = DiContext.application
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope2 = (koinApp2.second as DiContainer).rootScope
                impl.startReplaceableGroup(-3686552)
                val changed2 = impl.changed(null) or impl.changed(null)
                var rememberedValue2 = impl.rememberedValue()
                if (changed2 || rememberedValue2 === empty) {
                    rememberedValue2 = lazy(LazyThreadSafetyMode.NONE, ScopedGetter(rootScope2, 14))
                    impl.updateRememberedValue(rememberedValue2)
                }
                impl.endGroup(false)
                val viewModelLazy = rememberedValue2 as Lazy<*>
                impl.endGroup(false)
                val viewModel = viewModelLazy.value as VouchersViewModel
                val sharedPrefs = sharedPrefsLazy.value as SessionStore
                // ObjectPair groups the store and view model for vouchersScreen, while
                // ViewModelHolder carries the view model, claim state, three navigation callbacks
                // and the menu action.
                val entitlementChecker = ObjectPair(sharedPrefs, viewModel)
                val sharedPref = viewModelLazy.value as VouchersViewModel
                val claimState = canInsertPostColumnField as ClaimState
                // This branch takes the NavController from shouldUpdate and the snackbar state
                // from needsRecovery, a different field layout from branches 6 and 7.
                val navigationActions = shouldUpdate as NavigationActions
                val onRouteNavigate = RouteNavigator(16, navigationActions)
                val onNavigate = NavigationActionsHolder(11, navigationActions)
                val onSecondRoute = RouteNavigator(17, navigationActions)
                val menuAction = wantUpdate as MenuActionLambda
                val adapter = ViewModelHolder()
                adapter.viewModel = sharedPref
                adapter.claimState = claimState
                adapter.onRouteNavigate = onRouteNavigate
                adapter.onNavigate = onNavigate
                adapter.onSecondRoute = onSecondRoute
                adapter.onMenuAction = menuAction
                // The effect is launched with the constant key true before the screen is drawn,
                // and it receives the holder after all of its fields have been set.
                RuntimeHelpers.launchedEffect(impl, true, VouchersEffect(adapter, null))
                ComposableLambdas.vouchersScreen(
                    needsRecovery as SnackbarController, entitlementChecker, adapter, impl, 576
                )
                Unit
            }
            // Branch 9 builds a new ViewShiftContent from all five fields on every call and
            // forwards the four arguments to it unchanged, with shouldUpdate cast to a no-argument
            // function.
            9 -> {
                // The weekly roster's view-shift screen moved out as ViewShiftContent.
                app.navigation2.ViewShiftContent(
                    canInsertPostColumnField as androidx.navigation.NavController,
                    wantUpdate as Context,
                    poolId as androidx.compose.material.ScaffoldState,
                    needsRecovery as forms.FormNavigator,
                    shouldUpdate as () -> Unit,
                ).invoke(
                    o1 as androidx.compose.animation.AnimatedContentScope,
                    o2 as androidx.navigation.NavBackStackEntry,
                    o3 as androidx.compose.runtime.Composer,
                    (o4 as Number).toInt(),
                )
                Unit
            }
            // Branch 10 takes its message from the Context in poolId through getString instead of
            // the composer, then resets the staff view model's actionState and runs the NavAction;
            // the flag does not gate the result.
            10 -> {
                val visible = o1 as Boolean
                val message = o2 as Shift?
                o3 as GroupComposer
                (o4 as Number).toInt()
                val loader = canInsertPostColumnField as ScreenContextNav
                if (visible) {
                    loader.show()
                }
                if (message != null) {
                    loader.hide()
                    val showMessage = wantUpdate as ClickActionHandler
                    val text = (poolId as Context).getString(2131953166)
                    showMessage.invoke(text)
                    (needsRecovery as StaffViewModel).actionState.value = UIState<Any?>()
                    (shouldUpdate as NavAction).invoke()
                }
                Unit
            }
            11 -> {
                (o4 as Number).toInt()
                o1 as ContentScope
                o2 as BackStackEntry
                val composer = o3 as GroupComposer
                // Branch 11 passes four fields to homeScreen together with two RouteAction
                // callbacks, tags 13 and 14, built around the NavController in shouldUpdate; the
                // changed bits passed on are the fixed value 294920, not o4.
                val navigationActions = shouldUpdate as NavigationActions
                HomeScreenKt.homeScreen(
                    canInsertPostColumnField as Context,
                    wantUpdate as SnackbarController,
                    poolId as ScreenContextNav,
                    needsRecovery as ClockInViewModel,
                    RouteAction(13, navigationActions),
                    RouteAction(14, navigationActions),
                    composer,
                    294920,
                )
                Unit
            }
            12 -> {
                o1 as ContentScope
                val targetEntry = o2 as BackStackEntry
                val composer = o3 as GroupComposer
                (o4 as Number).toInt()
                val impl = composer as GroupComposerImpl
                impl.startReplaceGroup(1409740236)
                // The timesheet route's back stack entry is remembered with the current entry as
                // key, so the lookup runs again only when this destination's entry changes.
                val changed1 = impl.changed(targetEntry)
                val navigationActions = shouldUpdate as NavigationActions
                var rememberedValue = impl.rememberedValue()
                if (changed1 || rememberedValue === empty) {
                    rememberedValue = navigationActions.getBackStackEntry(TimesheetRoutes.TIMESHEET_ROUTE.value)
                    impl.updateRememberedValue(rememberedValue)
                }
                val backStackEntry = rememberedValue as BackStackEntry?
                impl.endGroup(false)
                impl.startReplaceableGroup(1509148315)
                val koinApp = DiContext.application
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope = (koinApp.second as DiContainer).rootScope
                // When an entry was found, the edit view model is tied to that entry's
                // ViewModelStore; otherwise the current composition owner is used.
                var owner: ViewModelOwnerRef? = if (backStackEntry == null) {
                    null
                } else {
                    ViewModelOwnerRef(backStackEntry.viewModelStore(), null)
                }
                if (owner == null) {
                    owner = ComposeHelpers.currentOwner(impl, 1509148620, impl, false)
                } else {
                    // This path opens and closes an empty group with its own key while the other
                    // path calls currentOwner with a different key, so each path leaves a distinct
                    // group that the composer can match on recomposition.
                    impl.startReplaceableGroup(1509148578)
                    impl.endGroup(false)
                }
                impl.startReplaceableGroup(-3686552)
                // As with the lazies in branches 6 to 8, the changed(null) pair means resolution
                // happens only when the slot is empty; ViewModelSupplier with tag 17 wraps the
                // chosen owner.
                val changed2 = impl.changed(null) or impl.changed(null)
                var rememberedValue2 = impl.rememberedValue()
                if (changed2 || rememberedValue2 === empty) {
                    rememberedValue2 = ViewModelResolver.resolve(
                        rootScope, ViewModelSupplier(owner, 17), StaffTimesheetEditViewModel::class
                    )
                    impl.updateRememberedValue(rememberedValue2)
                }
                impl.endGroup(false)
                val resolved = rememberedValue2 as ViewModel
                impl.endGroup(false)
                val viewModel = resolved as StaffTimesheetEditViewModel
                // editTimesheet receives two PopBackAction callbacks, tags 26 and 27, built around
                // the same NavController.
                TimesheetScreens.editTimesheet(
                    canInsertPostColumnField as Context,
                    wantUpdate as SnackbarController,
                    poolId as SessionStore,
                    viewModel,
                    needsRecovery as AttachmentViewModel,
                    PopBackAction(26, navigationActions),
                    PopBackAction(27, navigationActions),
                    impl,
                    37384,
                )
                Unit
            }
            13 -> {
                val visible = o1 as Boolean
                val message = o2 as Leave?
                val composer = o3 as GroupComposer
                (o4 as Number).toInt()
                if (visible) {
                    (canInsertPostColumnField as ScreenContextNav).show()
                }
                if (message != null) {
                    (wantUpdate as ContextTextAction).invoke(
                        String.format(
                            AppHelpers.stringResource(composer, 2131953148),
                            AppHelpers.stringResource(composer, 2131951679),
                        )
                    )
                    (poolId as StaffLeaveViewModel).resetLeaveState()
                    (needsRecovery as CloseAction).invoke()
                    (shouldUpdate as ShiftState).invoke()
                }
                Unit
            }
            14 -> {
                // Branch 14 draws the attachment area. While the flag is true it shows a column
                // with a text and a circular progress indicator. When the flag is false it picks a
                // preview by file extension, or shows a retry option when there is no attachment.
                val uri = canInsertPostColumnField as Context
                val loading = o1 as Boolean
                val attachment = o2 as Attachment?
                val composer = o3 as GroupComposer
                (o4 as Number).toInt()
                if (loading) {
                    val impl = composer as GroupComposerImpl
                    impl.startReplaceGroup(186902901)
                    val arrangement = Arrangements.verticalArrangement
                    val alignment = Alignment.CenterHorizontally
                    val base = BaseModifier.instance
                    val modifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, 32f, 0.0f, 2)
                        .then(androidx.compose.foundation.layout.SizeInDp.fillMaxSize)
                    // The measure policy, composition locals and materialized modifier are
                    // computed first. Then a node is created on first insert or reused otherwise,
                    // and each property is written through its updater.
                    val measurePolicy = ColumnPolicies.measurePolicy(arrangement, alignment, impl, 54)
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = Modifiers.materialize(impl, modifier)
                    val factory = NodeUpdaters.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.update(impl, measurePolicy, NodeUpdaters.measurePolicy)
                    RuntimeHelpers.update(impl, localMap, NodeUpdaters.localMap)
                    val setKeyHash = NodeUpdaters.keyHash
                    // The key hash is written only on insert or when the stored value differs, so
                    // an unchanged node skips the setter.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(impl, materialized, NodeUpdaters.modifier)
                    val text = AppHelpers.stringResource(impl, 2131952795)
                    val style = AppTypography.body(impl)
                    TextKit.text(
                        text,
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, 0.0f, 0.0f, 0.0f, 10f, 7),
                        0L, 0L, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, null, style, impl, 48, 0, 65020,
                    )
                    ProgressIndicators.circular(null, 0L, 0.0f, 0L, 0, impl, 0, 31)
                    // endGroup(true) closes the node group opened by startNode, and the following
                    // endGroup(false) closes the replace group started for the loading path.
                    impl.endGroup(true)
                    impl.endGroup(false)
                } else {
                    val impl = composer as GroupComposerImpl
                    impl.startReplaceGroup(187685031)
                    if (attachment != null) {
                        impl.startReplaceGroup(187705522)
                        val extension = attachment.file.extension
                        // The image types sit in the outer else: PNG or JPG get the image preview,
                        // PDF gets a preview with AttachmentContent, and any other extension
                        // launches FileAttachmentEffect without drawing anything. Matching uses
                        // equality against each AttachmentType value.
                        if (extension != AttachmentType.PNG.value && extension != AttachmentType.JPG.value) {
                            if (extension == AttachmentType.PDF.value) {
                                impl.startReplaceGroup(188532757)
                                val file = attachment.file.file
                                val mime = attachment.file.mime
                                AppHelpers.attachmentPreview(
                                    androidx.compose.foundation.layout.SizeInDp.fillMaxSize,
                                    uri,
                                    file,
                                    mime,
                                    LambdaFactory.create(-681132227, AttachmentContent(0, attachment), impl),
                                    impl,
                                    24646,
                                )
                                impl.endGroup(false)
                            } else {
                                impl.startReplaceGroup(189185183)
                                // FileAttachmentEffect gets the callbacks from wantUpdate and
                                // poolId together with the attachment, and it is keyed on the
                                // constant true.
                                RuntimeHelpers.launchedEffect(
                                    impl,
                                    true,
                                    FileAttachmentEffect(
                                        wantUpdate as Function0<*>,
                                        poolId as Function2<*, *, *>,
                                        attachment,
                                        null,
                                    ),
                                )
                                impl.endGroup(false)
                            }
                        } else {
                            impl.startReplaceGroup(187793624)
                            val file = attachment.file.file
                            val mime = attachment.file.mime
                            AppHelpers.attachmentPreview(
                                androidx.compose.foundation.layout.SizeInDp.fillMaxSize,
                                uri,
                                file,
                                mime,
                                LambdaFactory.create(-1567194732, ImageAttachmentContent(20, attachment, uri), impl),
                                impl,
                                24646,
                            )
                            impl.endGroup(false)
                        }
                        impl.endGroup(false)
                    } else {
                        // With no attachment, the retry content's action is a ButtonHelpers that
                        // captures the AttachmentViewModel, the Context and the SessionStore with
                        // tag 1.
                        impl.startReplaceGroup(189567196)
                        val name = AppHelpers.stringResource(impl, 2131952154)
                        val retry = ButtonHelpers(
                            needsRecovery as AttachmentViewModel, uri, shouldUpdate as SessionStore, 1
                        )
                        ViewShiftHelper.retryContent(null, name, retry, impl, 0, 1)
                        impl.endGroup(false)
                    }
                    impl.endGroup(false)
                }
                Unit
            }
            15 -> {
                // Branch 15 handles the flag like branch 3 but goes through ParcelHelper.setFlag
                // on the loading state, and it passes a result to a RosterEffect instead of acting
                // on it directly.
                val visible = o1 as Boolean
                val message = o2 as List<*>?
                val composer = o3 as GroupComposer
                (o4 as Number).toInt()
                val clicked = poolId as MutableValue<Any?>
                if (visible) {
                    ParcelHelper.setFlag(clicked, true)
                }
                if (!visible && message != null) {
                    ParcelHelper.setFlag(clicked, false)
                    val viewModel = canInsertPostColumnField as RosterViewModel
                    // RosterEffect receives the list, the RosterViewModel and then firstState,
                    // secondState and thirdState, in the order the tag 15 constructor stored them.
                    RuntimeHelpers.launchedEffect(
                        composer,
                        true,
                        RosterEffect(
                            message,
                            viewModel,
                            needsRecovery as MutableValue<*>,
                            shouldUpdate as MutableValue<*>,
                            wantUpdate as MutableValue<*>,
                            null,
                        ),
                    )
                }
                Unit
            }
            16 -> {
                o1 as PagerScope
                // Branch 16 renders one banner page. The page index goes straight into the banner
                // list, so a page at or past the list size throws IndexOutOfBoundsException, and
                // an item that is not a Carousel fails the cast.
                val page = (o2 as Number).toInt()
                val composer = o3 as GroupComposer
                (o4 as Number).toInt()
                val banners = canInsertPostColumnField as List<*>
                val imageUrl = (banners[page] as Carousel).bannerPictureUrl
                val backgroundColor = AppColors.imageBackground
                val fill: FillElement = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                val session = poolId as ContextHolderAction
                val function = wantUpdate as Function0<*>
                val dispatcher = needsRecovery as ActionDispatcher
                // Two click handlers are built for each page: BannerClickAction from the session,
                // onClick and dispatcher, and ClickAction from onPageClick with the banner list,
                // the page index and tag 1. Both go into the image modifier together with
                // fillMaxSize.
                val bannerClick = BannerClickAction(session, function, dispatcher)
                val onPageClick = ClickAction(shouldUpdate as Function1<*, *>, banners, page, 1)
                ImageLoader.asyncImage(
                    Modifiers.combine(fill, androidx.compose.foundation.d_2(bannerClick, onPageClick)),
                    null,
                    null,
                    null,
                    imageUrl,
                    true,
                    false,
                    false,
                    false,
                    false,
                    0,
                    0,
                    null,
                    ScaleModes.bannerScale,
                    backgroundColor,
                    false,
                    null,
                    composer,
                    918749184,
                    27648,
                    105550,
                )
                Unit
            }
            else -> {
                // The else branch serves tag 17 from the preferences constructor and any tag
                // without its own branch, including 5, and it expects a Map result.
                val visible = o1 as Boolean
                val result = o2 as Map<*, *>?
                val composer = o3 as GroupComposer
                (o4 as Number).toInt()
                val loader = canInsertPostColumnField as ScreenContextNav
                if (visible) {
                    loader.show()
                }
                // On a result it shows the resource message, resets saveState to a new UIState,
                // runs onComplete, hides the loader and runs onDone last; as in branch 4 the flag
                // does not gate this.
                if (result != null) {
                    (poolId as ContextTextAction).invoke(AppHelpers.stringResource(composer, 2131953183))
                    (needsRecovery as PreferencesViewModel).saveState.value = UIState<Any?>()
                    (shouldUpdate as CompletionAction).invoke()
                    loader.hide()
                    (wantUpdate as Function0<*>).invoke()
                }
                Unit
            }
        }
    }
}
