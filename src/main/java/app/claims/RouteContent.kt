/*
 * Holds many Compose content blocks behind one four-argument callable and picks one by caseIndex:
 * route screens, pager pages, and handlers for the result of a form action. The four constructor
 * values are captured once and cast differently in each case. invoke supplies the per-call values:
 * a flag or scope in p1, a result, back stack entry or page index in p2, the Composer in p3, and
 * change flags in p4. Most result handlers share one shape: a true flag shows the loader in
 * FormNavigator, and a non-null result dismisses it, posts a message, updates view models and
 * navigates. Route cases get their view models lazily from the Koin root scope, keep them in
 * remembered slots, and keep every composer group start paired with its end.
 */
package app.claims

import app.manager.menu.ManagerMenuAction
import android.content.Context
import androidx.lifecycle.ViewModel
import app.ui.animation.ComposeScope
import app.roster.calendar.StaffRosterViewModel
import attachmentactions.AttachmentClickAction
import app.attachment2.AttachmentViewModel
import app.attachments2.ActionLambda
import candidate.home.CandidateHomeViewModel
import candidate.home.HomeState
import collections.ArrayFunctions
import com.google.android.gms.internal.measurement.b1_2
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.model.SearchAssociates
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffmywallet.domain.model.Transaction
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import com.lordazo.features.staffroster.domain.model.TakeOpenShift
import common.AttachmentHandler
import app.ui.callbacks.ClickActionHandler
import comparators.SortComparator
import composables.CommonComposables
import composables.EmptyStates
import app.chat.ui.RetryOrSettingsAction
import forms.FormNavigator
import graphics.RectangleShapes
import holder.ApplicationViewModelHolder
import app.jobdetail.ui.JobDetailContentLambda
import koincore.KoinContainer
import koinglobal.GlobalKoin
import koinowner.ViewModelOwnerRef
import koinscope.ScopeGetter
import app.ui.recompose.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import lazyinit.LazyMode
import lazyinit.LazyValue
import app.leave.LeaveManagerViewModel
import listing.ListingViewModel
import contextholder.ContextHolderAction
import pelvivan.PelviVanViewModel
import pelvivan.TimesheetAttachmentClickAction
import managertimesheetui.PelviVanScreens
import material.HostState
import app.candidate.menu.MenuActionLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import node.NodeOperations
import app.navigation.ModuleNavigateAction
import app.navigation.NavigationClickAction
import notifications.SessionExpiredControllerAction
import notifications.SettingsEditAction
import app.ui.screens.OrgChartCallback
import app.ui.screens.OrgChartViewModel
import app.ui.screens.ToggleFlagAction
import outlined.ComposeShortcuts
import owners.OwnerProvider
import pager.AttachmentCards
import app.compose.helpers.PagerScope
import app.clockin.actions.StaffViewModel
import profileui.ProfileScreens
import refresh.RefreshContainers
import roster.AttachmentNavAction
import roster.NavigateAction
import roster.RosterNavAction
import roster.ScreenNavAction
import roster.StaffRoutes
import roster.StoreOwnerProvider
import rosterview.RosterViewModel
import app.navigation.routes.NavActionHandler
import app.navigation.routes.NavigationAction
import app.navigation.routes.RouteNavigator
import app.navigation.routes.SearchOrAnswerAction
import runtime.ComposeOperations
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.exec.AppScreens
import app.attachment.SessionStore
import app.settings.password.StaffSettingsViewModel
import shared.CommonFunctions
import staff.NavAction
import staff.NavCommand
import staff.StaffScopeGetter
import app.jaldelio.viewmodel.JaldeLioViewModel
import statehelpers.StateFlags
import fendaza.PelviVanCallbacks
import swapshiftui.FendaZaScreens
import text.CommonText
import app.ui.theme.AppColors
import app.staff.ui.StaffTimesheetEditViewModel
import app.pelvivan.ui.AssociateSearchCoroutine
import timesheetform.TimesheetFormViewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.util2.CommonHelpers
import wallet.TransactionDetailAction
import app.wallet.detail.TransactionDetailsKt
import androidx.compose.ui.materializeModifier

/**
 * The four fields are read positionally by each case. The swap shift constructor passes
 * formNavigator, navController, composeState and hostState in that order, which lands them in
 * fourthArg, firstArg, secondArg and thirdArg as case 18 reads them. The settings constructor does
 * the same for case 15, with onLogout in thirdArg. Any other caller must put values of the types
 * each case casts to, or the cast throws ClassCastException when that case runs.
 */
class RouteContent(
    val fourthArg: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseIndex: Int
) : (Any?, Any?, Any?, Any?) -> Unit {

    // Swap shift screen
    constructor(
        navController: NavController,
        composeState: Function0<Unit>,
        hostState: HostState,
        formNavigator: FormNavigator
    ) : this(formNavigator, navController, composeState, hostState, 18)

    // Staff settings screen
    constructor(
        navController: NavController,
        hostState: HostState,
        formNavigator: FormNavigator,
        onLogout: Function0<*>
    ) : this(formNavigator, navController, hostState, onLogout, 15)

    /**
     * p4 is only read by case 3, as an Int of change flags. Every case casts p3 to Composer and
     * hands it on to the composables it calls.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Composer.Empty is what rememberedValue returns when nothing has been stored at that slot
        // yet. Each remember block below compares against it by identity to decide whether to
        // build and store a value.
        val empty = androidx.compose.runtime.Composer.Empty
        // caseIndex must match the types packed into the four fields. Any value outside 0 to 23,
        // including a negative one, reaches the else branch, which renders the transaction detail
        // pager.
        when (caseIndex) {
            // Handles the result of a manager claims action. p1 is the loading flag and p2 the
            // result map.
            0 -> {
                val p1 = p1 as Boolean
                val p2 = p2 as Map<*, *>?
                val p3 = p3 as Composer
                val managerClaimsViewModel = secondArg as ManagerClaimsViewModel
                val formNavigator = fourthArg as FormNavigator
                if (p1) {
                    formNavigator.show()
                }
                // The result is handled only once loading has ended. With p1 true and a map
                // present, only the loader is shown. With p1 false and an empty map, the result is
                // still handled, because only null is rejected.
                if (!p1 && p2 != null) {
                    formNavigator.dismiss()
                    (firstArg as ClickActionHandler).invoke(
                        CommonHelpers.getStringResource(p3, 2131953182)
                    )
                    // Reloads the claims, drops the current selection, and then runs the menu
                    // action held in thirdArg. The message is posted before these three steps.
                    managerClaimsViewModel.refresh()
                    managerClaimsViewModel.clearSelection()
                    (thirdArg as ManagerMenuAction).invoke()
                }
            }

            // Builds a full-size column with the screen background and places a refresh container
            // in it. p1 and p2 are passed through to JobDetailContentLambda unchanged.
            1 -> {
                val p1 = p1 as Boolean
                val p2 = p2 as List<*>?
                val p3 = p3 as Composer
                val modifier = androidx.compose.foundation.ModifierCalls.background(
                    androidx.compose.foundation.layout.SizeInDp.fillMaxSize,
                    AppColors.screenBackground,
                    RectangleShapes.rectangle
                )
                val uiState = fourthArg as UIState<*>
                val refreshAction = firstArg as com.skydoves.balloon.internals.a_2
                val onSelect = secondArg as Function1<*, *>
                val navigator = thirdArg as RouteNavigator
                // The column stacks its children from the top and aligns them to the start. The
                // measure policy is built before the node is emitted, because it is written into
                // the node right after creation.
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, p3, 0)
                val composer = p3 as Composer
                val compoundKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = p3.materializeModifier(modifier)
                val factory = NodeOperations.factory
                // Emits the column layout node that hosts the refresh container
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOperations.set(p3, measurePolicy, NodeOperations.setMeasurePolicy)
                ComposeOperations.set(p3, localMap, NodeOperations.setCompositionLocalMap)
                val setHash = NodeOperations.setCompositeKeyHash
                // The compound key hash is written only on insertion, or when the remembered value
                // differs. This keeps an unchanged node from being rewritten on each
                // recomposition.
                if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compoundKeyHash, composer, compoundKeyHash, setHash)
                }
                ComposeOperations.set(p3, materialized, NodeOperations.setModifier)
                // The refreshing state comes from uiState.isRefreshing, wrapped in a one-element
                // flag list. refreshAction is taken from firstArg. The content is a composable
                // lambda created through ComposableLambdas with a fixed key, and it captures the
                // onSelect callback and the navigator.
                RefreshContainers.refreshContainer(
                    null,
                    ArrayFunctions.toFlagList(booleanArrayOf(uiState.isRefreshing)),
                    refreshAction,
                    ComposableLambdas.composableLambda(-1229480088, JobDetailContentLambda(p1, p2, onSelect, navigator), p3),
                    p3,
                    3072,
                    1
                )
                // Closes the node opened by startReusableNode. Skipping this call would leave the
                // composer's node stack unbalanced.
                composer.endNode()
            }

            // Handles a swap request result. Unlike case 0, p2 is handled even when p1 is true.
            // With p1 true and a shift present, the loader is shown and dismissed in the same
            // call.
            2 -> {
                val p1 = p1 as Boolean
                val p2 = p2 as Shift?
                val p3 = p3 as Composer
                val formNavigator = fourthArg as FormNavigator
                if (p1) {
                    formNavigator.show()
                }
                // Posts a message, then copies shiftRemarks into the MutableState held in
                // thirdArg. Last, it replaces swapRequestState with a default UIState, so the view
                // model no longer holds this shift as its swap request state.
                if (p2 != null) {
                    formNavigator.dismiss()
                    (firstArg as ClickActionHandler).invoke(
                        CommonHelpers.getStringResource(p3, 2131953199)
                    )
                    (thirdArg as MutableState<Any?>).value = p2.shiftRemarks
                    (secondArg as StaffRosterViewModel).swapRequestState.value = UIState()
                }
            }

            // Handles the result of taking an open shift. This case can skip its body when neither
            // argument has changed.
            3 -> {
                val p1 = p1 as Boolean
                val p2 = p2 as TakeOpenShift?
                val p3 = p3 as Composer
                // Bits 0xe of changedFlags describe p1 and bits 0x70 describe p2. When the caller
                // leaves a field at 0, composer.changed decides its value below.
                val changedFlags = (p4 as Number).toInt()
                val formNavigator = fourthArg as FormNavigator
                val composer = p3 as Composer
                // For p1, a change gives 4 and no change gives 2, ORed into the flags. For
                // example, changedFlags 0 with p1 unchanged gives dirty 2.
                val dirty = if ((changedFlags and 0xe) == 0) {
                    (if (composer.changed(p1)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                // For p2, a change gives 32 and no change gives 16. Continuing the example, an
                // unchanged p2 turns dirty 2 into 18.
                val dirtyAll = if ((changedFlags and 0x70) == 0) {
                    dirty or (if (composer.changed(p2)) 32 else 16)
                } else {
                    dirty
                }
                // Skips when neither argument changed
                if ((dirtyAll and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (p1) {
                        formNavigator.show()
                    }
                    // The message is one string resource used as a format, with a second resource
                    // filling its argument. After it is posted, the shifts are refreshed and the
                    // roster navigation action in thirdArg runs.
                    if (p2 != null) {
                        formNavigator.dismiss()
                        (firstArg as ClickActionHandler).invoke(
                            String.format(
                                CommonHelpers.getStringResource(p3, 2131953148),
                                CommonHelpers.getStringResource(p3, 2131953214)
                            )
                        )
                        (secondArg as StaffRosterViewModel).refreshShifts()
                        (thirdArg as RosterNavAction).invoke()
                    }
                }
            }

            // Pager page content for the org chart. Page 0 shows the chart, and every other page
            // index shows the empty state.
            4 -> {
                val p1 = p1 as PagerScope
                val p2 = (p2 as Number).toInt()
                val p3 = p3 as Composer
                val uiState = secondArg as UIState<*>
                val orgChartViewModel = thirdArg as OrgChartViewModel
                // Each branch opens a replace group with its own key. This lets switching between
                // page 0 and another page replace the group instead of reusing the other branch's
                // slots.
                if (p2 == 0) {
                    val composer = p3 as Composer
                    composer.startReplaceGroup(1279752756)
                    // Three OrgChartCallback instances with indices 0, 1 and 2, and one
                    // ToggleFlagAction, are all bound to the same view model. The expanded name
                    // and the chart view flag are read from its states on every composition, so
                    // changes to them recompose this page.
                    AppScreens.orgChartScreen(
                        fourthArg as List<*>,
                        firstArg as List<*>,
                        uiState.isLoading,
                        uiState.isInitialLoad,
                        OrgChartCallback(orgChartViewModel, 0),
                        orgChartViewModel.expandedNameState.value as String?,
                        OrgChartCallback(orgChartViewModel, 1),
                        orgChartViewModel.chartViewState.value as Boolean?,
                        ToggleFlagAction(orgChartViewModel, 0),
                        OrgChartCallback(orgChartViewModel, 2),
                        composer,
                        72
                    )
                    composer.endReplaceGroup()
                } else {
                    val composer = p3 as Composer
                    composer.startReplaceGroup(1282335831)
                    EmptyStates.emptyContent(null, null, composer, 0)
                    composer.endReplaceGroup()
                }
            }

            // Handles claim deletion. It calls showLoading when loading, but it never dismisses
            // the loader itself. The flag and the result are checked separately, so both can act
            // in one call.
            5 -> {
                val p1 = p1 as Boolean
                val p2 = p2 as List<*>?
                val p3 = p3 as Composer
                if (p1) {
                    (fourthArg as FormNavigator).showLoading()
                }
                // Formats the shared message resource with a second resource, tells the view model
                // the claim was deleted, and then runs the navigation action held in thirdArg.
                if (p2 != null) {
                    (firstArg as ClickActionHandler).invoke(
                        String.format(
                            CommonHelpers.getStringResource(p3, 2131953148),
                            CommonHelpers.getStringResource(p3, 2131952963)
                        )
                    )
                    (secondArg as JaldeLioViewModel).onClaimDeleted()
                    (thirdArg as ScreenNavAction).invoke()
                }
            }

            // Handles a saved claim. The message argument depends on whether the returned claim is
            // a draft.
            6 -> {
                val p1 = p1 as Boolean
                val p2 = p2 as Claim?
                val p3 = p3 as Composer
                if (p1) {
                    (fourthArg as FormNavigator).showLoading()
                }
                if (p2 != null) {
                    val clickActionHandler = firstArg as ClickActionHandler
                    val format = CommonHelpers.getStringResource(p3, 2131953148)
                    val draft = p2.isDraft
                    val composer = p3 as Composer
                    val messageRes: Int
                    val groupKey: Int
                    // The draft flag picks both the string resource and the group key. For isDraft
                    // true, resource 2131952963 is used under key 1481608195. Otherwise resource
                    // 2131952032 is used under key 1481609666, so each branch gets its own
                    // composition group.
                    if (draft) {
                        messageRes = 2131952963
                        groupKey = 1481608195
                    } else {
                        messageRes = 2131952032
                        groupKey = 1481609666
                    }
                    // After the message is posted, saveClaimState is replaced with a default
                    // UIState, and then the NavAction in thirdArg runs.
                    clickActionHandler.invoke(
                        String.format(
                            format,
                            CommonText.groupedStringResource(composer, groupKey, messageRes, composer, false)
                        )
                    )
                    (secondArg as JaldeLioViewModel).saveClaimState.value = UIState()
                    (thirdArg as NavAction).invoke()
                }
            }

            // Same shape as case 0, but for the leave manager. The result is handled only when the
            // flag is false and the map is non-null. Then the view model is refreshed, its
            // selection is cleared, and the menu action runs.
            7 -> {
                val p1 = p1 as Boolean
                val p2 = p2 as Map<*, *>?
                val p3 = p3 as Composer
                val leaveManagerViewModel = secondArg as LeaveManagerViewModel
                val formNavigator = fourthArg as FormNavigator
                if (p1) {
                    formNavigator.show()
                }
                if (!p1 && p2 != null) {
                    formNavigator.dismiss()
                    (firstArg as ClickActionHandler).invoke(
                        CommonHelpers.getStringResource(p3, 2131953183)
                    )
                    leaveManagerViewModel.refresh()
                    leaveManagerViewModel.clearSelection()
                    (thirdArg as ManagerMenuAction).invoke()
                }
            }

            // Handles attachment deletion in the staff timesheet editor. No message is posted. The
            // attachment is removed from AttachmentViewModel, navigation runs, and then
            // deleteAttachmentState is reset to a default UIState.
            8 -> {
                val p1 = p1 as Boolean
                val p2 = p2 as Attachment?
                val p3 = p3 as Composer
                val formNavigator = fourthArg as FormNavigator
                if (p1) {
                    formNavigator.show()
                }
                if (p2 != null) {
                    formNavigator.dismiss()
                    (firstArg as AttachmentViewModel).removeAttachment(p2)
                    (secondArg as NavigateAction).invoke()
                    (thirdArg as StaffTimesheetEditViewModel).deleteAttachmentState.value = UIState()
                }
            }

            // Handles claim cancellation. Once the claim is non-null, it posts a formatted
            // message, calls onClaimCancelled, and then runs the NavAction in thirdArg.
            9 -> {
                val p1 = p1 as Boolean
                val p2 = p2 as Claim?
                val p3 = p3 as Composer
                val formNavigator = fourthArg as FormNavigator
                if (p1) {
                    formNavigator.show()
                }
                if (p2 != null) {
                    formNavigator.dismiss()
                    (firstArg as ClickActionHandler).invoke(
                        String.format(
                            CommonHelpers.getStringResource(p3, 2131953148),
                            CommonHelpers.getStringResource(p3, 2131951987)
                        )
                    )
                    (secondArg as JaldeLioViewModel).onClaimCancelled()
                    (thirdArg as NavAction).invoke()
                }
            }

            // Handles a saved staff profile. It posts a message, reloads the profile in
            // StaffViewModel, and then runs the screen navigation action.
            10 -> {
                val p1 = p1 as Boolean
                val p2 = p2 as StaffProfile?
                val p3 = p3 as Composer
                val formNavigator = fourthArg as FormNavigator
                if (p1) {
                    formNavigator.show()
                }
                if (p2 != null) {
                    formNavigator.dismiss()
                    (firstArg as ClickActionHandler).invoke(
                        CommonHelpers.getStringResource(p3, 2131953173)
                    )
                    (secondArg as StaffViewModel).reloadProfile()
                    (thirdArg as ScreenNavAction).invoke()
                }
            }

            // Handles a shift result, only after loading has ended. It runs the action in
            // firstArg, then the ActionLambda in secondArg, and then reloads the roster shifts. No
            // message resource is read here.
            11 -> {
                val p1 = p1 as Boolean
                val p2 = p2 as Shift?
                val p3 = p3 as Composer
                val formNavigator = fourthArg as FormNavigator
                if (p1) {
                    formNavigator.show()
                }
                if (!p1 && p2 != null) {
                    formNavigator.dismiss()
                    (firstArg as RetryOrSettingsAction).invoke()
                    (secondArg as ActionLambda).invoke()
                    (thirdArg as RosterViewModel).reloadShifts()
                }
            }

            // Home route content. It reads a flag passed back by the previous back stack entry,
            // then builds the home screen from two view models resolved through Koin.
            12 -> {
                val p1 = p1 as ComposeScope
                val p2 = p2 as NavBackStackEntry
                val p3 = p3 as Composer
                val navController = fourthArg as NavController
                // fromSearch is null when there is no previous entry, when its savedStateHandle is
                // null, or when the key is missing. The home screen call below turns null into
                // true.
                val previousStackEntry = navController.previousBackStackEntry
                val fromSearch: Boolean? = if (previousStackEntry == null) null else {
                    previousStackEntry.savedStateHandle?.b<Boolean>("fromSearch")
                }
                val composer = p3 as Composer
                // The outer group with key 1903845737 and the inner group with key -3686552 are
                // each closed by one of the two endReplaceGroup calls that follow. The pairing
                // must stay intact if this block is changed.
                composer.startReplaceableGroup(1903845737)
                // Throws IllegalStateException when the global Koin application has not been set.
                // Koin must therefore be started before this route composes.
                val application12 = GlobalKoin.application
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val scope12 = (application12.koin as KoinContainer).rootScope
                composer.startReplaceableGroup(-3686552)
                val changed12 = composer.changed(null) or composer.changed(null)
                var held12 = composer.rememberedValue()
                // The lazy holder is built only when nothing is remembered in this slot, or when
                // either changed check reports a change. Otherwise the stored holder is reused, so
                // ScopeGetter index 1 is resolved against the root scope only through that holder.
                if (changed12 || held12 === empty) {
                    held12 = CommonFunctions.lazyValue(LazyMode.NONE, ScopeGetter(scope12, 1))
                    composer.updateRememberedValue(held12)
                }
                composer.endReplaceGroup()
                val homeViewModelLazy = held12 as LazyValue<*>
                composer.endReplaceGroup()
                // Repeats the same remember pattern for a second lazy holder, using ScopeGetter
                // index 2 and cast to SessionStore. It opens its own pair of groups with the same
                // keys.
                composer.startReplaceableGroup(1903845737)
                val application22 = GlobalKoin.application
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val scope22 = (application22.koin as KoinContainer).rootScope
                composer.startReplaceableGroup(-3686552)
                val changed22 = composer.changed(null) or composer.changed(null)
                var held22 = composer.rememberedValue()
                if (changed22 || held22 === empty) {
                    held22 = CommonFunctions.lazyValue(LazyMode.NONE, ScopeGetter(scope22, 2))
                    composer.updateRememberedValue(held22)
                }
                composer.endReplaceGroup()
                val sessionStoreLazy = held22 as LazyValue<*>
                composer.endReplaceGroup()
                // HomeState and the view model holder are both built from the same two lazy
                // holders, read through .value.
                val homeState = HomeState(
                    homeViewModelLazy.value as CandidateHomeViewModel,
                    sessionStoreLazy.value as SessionStore
                )
                // The holder bundles the two values with callbacks. It gets the Function0 from
                // firstArg, three navigation actions bound to navController with index 0, and the
                // menu action from secondArg.
                val viewModelHolder = ApplicationViewModelHolder(
                    homeViewModelLazy.value as CandidateHomeViewModel,
                    sessionStoreLazy.value as SessionStore,
                    firstArg as Function0<Unit>,
                    RouteNavigator(0, navController),
                    SearchOrAnswerAction(0, navController),
                    NavigationAction(0, navController),
                    secondArg as MenuActionLambda
                )
                CommonComposables.homeScreen(
                    fromSearch ?: true,
                    null,
                    thirdArg as HostState,
                    homeState,
                    viewModelHolder,
                    composer,
                    36864
                )
            }

            // Handles a loaded timesheet list. A non-empty list stores the first timesheet's id in
            // the state held in thirdArg. An empty list skips that step, but it still runs the
            // callback and reloads the timesheets.
            13 -> {
                val p1 = p1 as Boolean
                val p2 = p2 as List<*>?
                val p3 = p3 as Composer
                val formNavigator = fourthArg as FormNavigator
                if (p1) {
                    formNavigator.show()
                }
                if (p2 != null) {
                    formNavigator.dismiss()
                    if (p2.isNotEmpty()) {
                        (thirdArg as MutableState<Any?>).value = (p2[0] as Timesheet).id
                    }
                    (firstArg as Function0<*>).invoke()
                    (secondArg as RosterViewModel).reloadTimesheets()
                }
            }

            // Casts fourthArg to ScaffoldState, firstArg to SessionStore, secondArg to a callback
            // and thirdArg to NavController. It then invokes the content with p3 and the value 1.
            14 -> {
                val p3 = p3 as Composer
                // The notifications screen, moved out as app.notifications.ui.NotificationsScreen.
                val content: @androidx.compose.runtime.Composable () -> Unit = {
                    app.notifications.ui.NotificationsScreen(
                        fourthArg as androidx.compose.material.ScaffoldState, firstArg as SessionStore, secondArg as () -> Unit,
                        thirdArg as NavController
                    )
                }
                (content as (Composer, Int) -> Unit)(p3, 1)
            }

            // Staff settings route. It reads an assignment passed back by the previous entry and
            // gets the settings view model lazily from the root scope.
            15 -> {
                val p1 = p1 as ComposeScope
                val p2 = p2 as NavBackStackEntry
                val p3 = p3 as Composer
                val navController = firstArg as NavController
                val previousStackEntry = navController.previousBackStackEntry
                val selectedAssignment: Assignment? =
                    if (previousStackEntry == null) null else previousStackEntry.savedStateHandle
                        ?.b<Assignment>("selectedAssignment")
                val composer = p3 as Composer
                composer.startReplaceableGroup(1903845737)
                val application15 = GlobalKoin.application
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val scope15 = (application15.koin as KoinContainer).rootScope
                composer.startReplaceableGroup(-3686552)
                val changed44 = composer.changed(null) or composer.changed(null)
                var held15 = composer.rememberedValue()
                // The lazy settings holder uses ScopeGetter index 24 and is kept in this
                // remembered slot. Every property read below goes through that single holder.
                if (changed44 || held15 === empty) {
                    held15 = CommonFunctions.lazyValue(LazyMode.NONE, ScopeGetter(scope15, 24))
                    composer.updateRememberedValue(held15)
                }
                composer.endReplaceGroup()
                val settingsLazy = held15 as LazyValue<*>
                composer.endReplaceGroup()
                // The screen counts as top level only when no assignment was passed back. A null
                // previous entry, a null savedStateHandle or a missing key all give true.
                val isTopLevel = selectedAssignment == null
                // Reads the current values of the assignment, profile and work pattern states, and
                // the matching actions, from the same view model. Each state is cast to UIState,
                // so a value of another type throws here.
                val assignmentState = (settingsLazy.value as StaffSettingsViewModel).assignmentState.value as UIState<*>
                val assignmentAction = (settingsLazy.value as StaffSettingsViewModel).assignmentAction
                val profileState = (settingsLazy.value as StaffSettingsViewModel).profileState.value as UIState<*>
                val profileAction = (settingsLazy.value as StaffSettingsViewModel).profileAction
                val workPatternState = (settingsLazy.value as StaffSettingsViewModel).workPatternState.value as UIState<*>
                val workPatternAction = (settingsLazy.value as StaffSettingsViewModel).workPatternAction
                // The three SessionExpiredControllerAction instances with indices 0, 1 and 2 and
                // the SettingsEditAction all wrap the same lazy holder. The logout callback is
                // taken from thirdArg.
                CommonComposables.settingsScreen(
                    secondArg as HostState,
                    fourthArg as FormNavigator,
                    assignmentState,
                    isTopLevel,
                    selectedAssignment,
                    assignmentAction,
                    profileState,
                    profileAction,
                    workPatternState,
                    workPatternAction,
                    SettingsEditAction(settingsLazy),
                    SessionExpiredControllerAction(settingsLazy, 0),
                    SessionExpiredControllerAction(settingsLazy, 1),
                    SessionExpiredControllerAction(settingsLazy, 2),
                    NavigationClickAction(6, navController),
                    thirdArg as Function0<*>,
                    composer,
                    262656
                )
            }

            // Timesheet route. It casts the four fields to the context, host state, view model and
            // nav controller, and passes NavAction index 7 as navigation.
            16 -> {
                val p1 = p1 as ComposeScope
                val p2 = p2 as NavBackStackEntry
                val p3 = p3 as Composer
                val context = fourthArg as Context
                val hostState = firstArg as HostState
                val viewModel = secondArg as PelviVanViewModel
                val navController = thirdArg as NavController
                PelviVanScreens.timesheetScreen(context, hostState, viewModel, NavAction(7, navController), p3, 4104)
            }

            // Profile route. It uses NavCommand index 7 and ScreenNavAction index 15 on the same
            // nav controller, and passes the Function0 from secondArg between them.
            17 -> {
                val p1 = p1 as ComposeScope
                val p2 = p2 as NavBackStackEntry
                val p3 = p3 as Composer
                val hostState = fourthArg as HostState
                val viewModel = firstArg as StaffViewModel
                val navController = thirdArg as NavController
                ProfileScreens.profileScreen(
                    hostState,
                    viewModel,
                    NavCommand(7, navController),
                    secondArg as Function0<Unit>,
                    ScreenNavAction(15, navController),
                    p3,
                    512
                )
            }

            18 -> {
                val p1 = p1 as ComposeScope
                val p2 = p2 as NavBackStackEntry
                val p3 = p3 as Composer
                val composer = p3 as Composer
                // Remembers the roster back stack entry and looks it up again only when p2 changes
                // or the slot is empty.
                composer.startReplaceGroup(-980815581)
                val entryChanged = composer.changed(p2)
                val capturedNavController = firstArg as NavController
                var held17 = composer.rememberedValue()
                if (entryChanged || held17 === empty) {
                    // getBackStackEntry throws IllegalArgumentException when the roster route is
                    // not on the back stack. Here that turns into null, which later selects the
                    // default view model owner.
                    held17 = try {
                        capturedNavController.getBackStackEntry(StaffRoutes.ROSTER_ROUTE.value)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    composer.updateRememberedValue(held17)
                }
                val rosterEntry = held17 as NavBackStackEntry?
                composer.endReplaceGroup()
                val previousStackEntry = capturedNavController.previousBackStackEntry
                // fendaZaAvailable is null when there is no previous entry or no value under that
                // key. In that case the sorting step is skipped, and null is passed to the screen.
                val fendaZaAvailable = if (previousStackEntry == null) null else {
                    previousStackEntry.savedStateHandle?.b<FendaZaAvailable>("fendaZaAvailable")
                }
                // Sorts the potential swaps in place on the object taken from the previous entry's
                // saved state. A null list becomes an empty one, so the swap screen never sees
                // null swaps once fendaZaAvailable exists.
                if (fendaZaAvailable != null) {
                    fendaZaAvailable.potentialSwaps = fendaZaAvailable.potentialSwaps?.sortedWith(
                        SortComparator(25)
                    ) ?: emptyList<Shift>()
                }
                // The listing view model holder is built through StaffScopeGetter index 6, using
                // the same two-group remember pattern as the other Koin lookups.
                composer.startReplaceableGroup(1903845737)
                val application18 = GlobalKoin.application
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val scope18 = (application18.koin as KoinContainer).rootScope
                composer.startReplaceableGroup(-3686552)
                val changed35 = composer.changed(null) or composer.changed(null)
                var held18 = composer.rememberedValue()
                if (changed35 || held18 === empty) {
                    held18 = CommonFunctions.lazyValue(LazyMode.NONE, StaffScopeGetter(scope18, 6))
                    composer.updateRememberedValue(held18)
                }
                composer.endReplaceGroup()
                val listingLazy = held18 as LazyValue<*>
                composer.endReplaceGroup()
                val listingViewModel = listingLazy.value as ListingViewModel
                val initialState = b1_2(listingViewModel)
                // The group with key 1509148315 surrounds owner selection and view model
                // resolution. It is closed by the second endReplaceGroup after the remembered
                // block.
                composer.startReplaceableGroup(1509148315)
                val application0 = GlobalKoin.application
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val scope0 = (application0.koin as KoinContainer).rootScope
                // The roster view model is shared with the roster entry when it is on the back stack
                var owner0 = if (rosterEntry == null) null else ViewModelOwnerRef(rosterEntry.viewModelStore, null)
                // With no roster entry, the default owner comes from ComposeShortcuts. The other
                // branch opens and closes an empty group, so both branches still go through a
                // group at this point.
                if (owner0 == null) {
                    owner0 = ComposeShortcuts.defaultViewModelOwner(composer, 1509148620, composer, false)
                } else {
                    composer.startReplaceableGroup(1509148578)
                    composer.endReplaceGroup()
                }
                composer.startReplaceableGroup(-3686552)
                val changed11 = composer.changed(null) or composer.changed(null)
                var held11 = composer.rememberedValue()
                // StaffRosterViewModel is resolved from the root scope, with StoreOwnerProvider
                // index 14 wrapping the chosen owner. The result is remembered in this slot.
                if (changed11 || held11 === empty) {
                    held11 = AppScreens.resolveViewModel(scope0, StoreOwnerProvider(owner0, 14), StaffRosterViewModel::class)
                    composer.updateRememberedValue(held11)
                }
                composer.endReplaceGroup()
                val viewModel11 = held11 as ViewModel
                composer.endReplaceGroup()
                val staffRosterViewModel = viewModel11 as StaffRosterViewModel
                // Reads the same lazy holder a second time to pass the listing view model into the
                // callbacks.
                val listingViewModel2 = listingLazy.value as ListingViewModel
                val formNavigator = fourthArg as FormNavigator
                // Two ContextHolderAction instances, indices 23 and 24, are bound to the form
                // navigator. RosterNavAction indices 17 and 18 and NavCommand index 14 are bound
                // to the nav controller.
                val onShowLoading = ContextHolderAction(formNavigator, 23)
                val onHideLoading = ContextHolderAction(formNavigator, 24)
                val onSwapDone = RosterNavAction(17, capturedNavController)
                val onSwapClosed = RosterNavAction(18, capturedNavController)
                val navCommand = NavCommand(14, capturedNavController)
                val composeState = secondArg as Function0<Unit>
                val pelviVanCallbacks = PelviVanCallbacks(
                    staffRosterViewModel,
                    listingViewModel2,
                    onShowLoading,
                    onHideLoading,
                    onSwapDone,
                    onSwapClosed,
                    navCommand,
                    composeState
                )
                // The screen receives the possibly null, now sorted swap data, the host state from
                // thirdArg, the listing state and the bundled callbacks.
                FendaZaScreens.fendaZaScreen(
                    fendaZaAvailable,
                    thirdArg as HostState,
                    initialState,
                    pelviVanCallbacks,
                    composer,
                    2359304
                )
            }

            // Attachment pager page. An index at or beyond the list size renders nothing. For
            // example, with 3 pages, index 3 draws no card.
            19 -> {
                val p1 = p1 as PagerScope
                val p2 = (p2 as Number).toInt()
                val p3 = p3 as Composer
                val pages = fourthArg as ArrayList<*>
                if (p2 < pages.size) {
                    val attachment = pages[p2] as Attachment
                    // Each card has 15 of padding and a fixed height of 200.
                    val modifier = androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 15f, 0.0f, 2),
                        200f
                    )
                    val attachmentHandler = firstArg as AttachmentHandler
                    val attachmentViewModel = secondArg as AttachmentViewModel
                    val navAction = thirdArg as AttachmentNavAction
                    // The click action wraps the handler, the attachment view model and the
                    // navigation action, with index 27.
                    AttachmentCards.attachmentCard(
                        modifier,
                        attachment,
                        AttachmentClickAction(attachmentHandler, attachmentViewModel, navAction, 27),
                        p3,
                        518
                    )
                }
            }

            // Same shape as case 0, but for the PelviVan view model. The result is handled only
            // after loading ends. It runs the action in firstArg instead of posting a message,
            // then refreshes, clears the selection and runs the menu action.
            20 -> {
                val p1 = p1 as Boolean
                val p2 = p2 as Map<*, *>?
                val p3 = p3 as Composer
                val pelviVanViewModel = secondArg as PelviVanViewModel
                val formNavigator = fourthArg as FormNavigator
                if (p1) {
                    formNavigator.show()
                }
                if (!p1 && p2 != null) {
                    formNavigator.dismiss()
                    (firstArg as RetryOrSettingsAction).invoke()
                    pelviVanViewModel.refresh()
                    pelviVanViewModel.clearSelection()
                    (thirdArg as ManagerMenuAction).invoke()
                }
            }

            // Timesheet attachment pager page. The pages come from uiState.data, which must be a
            // List, or the cast throws. An index at or beyond its size renders nothing.
            21 -> {
                val p1 = p1 as PagerScope
                val p2 = (p2 as Number).toInt()
                val p3 = p3 as Composer
                val uiState = fourthArg as UIState<*>
                if (p2 < (uiState.data as List<*>).size) {
                    val attachment = (uiState.data as List<*>)[p2] as Attachment
                    val horizontalPadding = 15f
                    // Applies 15 of padding at start and end and 0 at top and bottom, then a fixed
                    // height of 200.
                    val modifier = androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(
                            Modifier,
                            horizontalPadding,
                            0.0f,
                            horizontalPadding,
                            0.0f,
                            10
                        ),
                        200f
                    )
                    val attachmentHandler = firstArg as AttachmentHandler
                    val attachmentViewModel = secondArg as AttachmentViewModel
                    val navAction = thirdArg as AttachmentNavAction
                    // Uses TimesheetAttachmentClickAction with index 1, bound to the same handler,
                    // view model and navigation action types as case 19.
                    AttachmentCards.attachmentCard(
                        modifier,
                        attachment,
                        TimesheetAttachmentClickAction(attachmentHandler, attachmentViewModel, navAction, 1),
                        p3,
                        518
                    )
                }
            }

            // Handles attachment deletion in the timesheet form, only after loading ends. It
            // removes the attachment, resets deleteAttachmentState, and then navigates.
            22 -> {
                val p1 = p1 as Boolean
                val p2 = p2 as Attachment?
                val p3 = p3 as Composer
                val formNavigator = fourthArg as FormNavigator
                if (p1) {
                    formNavigator.show()
                }
                if (!p1 && p2 != null) {
                    formNavigator.dismiss()
                    (firstArg as AttachmentViewModel).removeAttachment(p2)
                    (secondArg as TimesheetFormViewModel).deleteAttachmentState.value = UIState()
                    (thirdArg as NavAction).invoke()
                }
            }

            // Handles an associate search result. Loading is tracked in the MutableState held in
            // fourthArg, instead of through FormNavigator.
            23 -> {
                val p1 = p1 as Boolean
                val p2 = p2 as SearchAssociates?
                val p3 = p3 as Composer
                val loadingState = fourthArg as MutableState<Boolean>
                if (p1) {
                    StateFlags.setFlag(loadingState, true)
                }
                // A result clears the loading flag and then launches AssociateSearchCoroutine with
                // the associate names, the result, the form view model and the searching flag.
                if (!p1 && p2 != null) {
                    StateFlags.setFlag(loadingState, false)
                    // The effect key is the constant true, so it never differs between calls to
                    // this case.
                    val effectKey = true
                    val associateNames = firstArg as State<*>
                    val viewModel = secondArg as TimesheetFormViewModel
                    val isSearching = thirdArg as MutableState<Boolean>
                    ComposeOperations.launchedEffect(
                        p3,
                        effectKey,
                        AssociateSearchCoroutine(associateNames, p2, viewModel, isSearching, null)
                    )
                }
            }

            else -> {
                // Transaction detail pager, used for every caseIndex not matched above. Page 0
                // shows the details, and any other page shows the transaction's history list.
                val transaction = firstArg as Transaction
                val p1 = p1 as PagerScope
                val p2 = (p2 as Number).toInt()
                val p3 = p3 as Composer
                if (p2 == 0) {
                    val composer = p3 as Composer
                    composer.startReplaceGroup(-1806463026)
                    val context = fourthArg as Context
                    composer.startReplaceGroup(911565181)
                    val selectedState = secondArg as MutableState<Any?>
                    val detailState = thirdArg as MutableState<Any?>
                    // This remember block has no keys. TransactionDetailAction index 2 is built on
                    // the first composition and reused afterwards, so it keeps the two states read
                    // at that time.
                    var heldDetail = composer.rememberedValue()
                    if (heldDetail === empty) {
                        heldDetail = TransactionDetailAction(selectedState, detailState, 2)
                        composer.updateRememberedValue(heldDetail)
                    }
                    val onDetail = heldDetail as Function1<*, *>
                    composer.endReplaceGroup()
                    // Passes the context from fourthArg, the transaction from firstArg and the
                    // remembered detail callback. The group with key 911565181 has already been
                    // closed, and the outer group closes after this call.
                    TransactionDetailsKt.transactionDetails(context, transaction, onDetail, composer, 3648)
                    composer.endReplaceGroup()
                } else {
                    val composer = p3 as Composer
                    composer.startReplaceGroup(-1806028251)
                    // Renders only transaction.history, inside its own replace group, which is
                    // distinct from the group used for page 0.
                    CommonFunctions.historyList(transaction.history, composer, 64)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
