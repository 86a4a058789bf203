/*
 * Renders one of ten Compose screen blocks from a single `Function2` object: each secondary
 * constructor fixes a `kind` number and spreads its named arguments over the nine untyped slots
 * `first` to `ninth`, in an order that differs per kind. `invoke(composer, changed)` switches on
 * `kind`, casts the slots back to the types that kind expects, and emits its UI. The blocks are an
 * attachment bitmap viewer, a shift list, role and document error containers, a refreshing
 * documents box, a board state view, a bottom-sheet request screen, the wallet balance,
 * transaction detail rows, and a transaction detail page with a pager. Every branch except kind 7
 * first tests the change flags and skips its group when nothing changed; kind 7 hands off to
 * `walletContent`. Layout nodes are opened and closed by hand through the composer, so every
 * `startReusableNode` must be matched by an `endNode` in nesting order, or the emitted tree goes
 * out of step with the composition.
 */
package app.signature

import actions.InvokeAction
import alerts.AlertDialogs
import android.content.Context
import android.graphics.Bitmap
import attachments.AttachmentActions
import app.appraisal.load.ToggleAction
import board.BoardViewModel
import boardscreen.BoardContent
import buttons.Buttons
import callbacks.NoOpAction
import cards.CardBody
import collections.ArrayChecks
import collections.CollectionSizes
import collections.EmptyItems
import collections.IterableOps
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffmywallet.domain.model.Transaction
import com.lordazo.features.staffmywallet.domain.model.WalletBalance
import common.IndexedContent
import dates.DateFormats
import details.TransactionDetailsContent
import dialogs.Dialogs
import dimens.Dimens
import dividers.Dividers
import documents.DocumentsContent
import documents.DocumentsRetryAction
import documents.DocumentsViewModel
import drawing.DrawAction
import format.TextJoin
import graphics.Shapes
import groups.GroupHelpers
import helpers.UiHelpers
import imaging.ImageLoaderHandle
import jobs.JobsHandle
import kit.UiKit
import app.ui.recompose.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import layout.ColumnScopeImpl
import androidx.compose.foundation.layout.rowMeasurePolicy
import layout.Spacers
import lazy.ListPosition
import lists.Lists
import lists.Strokes
import lists.Viewers
import material.Texts
import nav.NavHandle
import nav.NavRouter
import navhost.HostNavigator
import node.NodeOps
import pager.PagerPosition
import pager.PagerPositionImpl
import pager.Pagers
import panel.BottomPanelState
import placeholder.Placeholders
import pull.RefreshHandle
import refresh.RefreshingScreenState
import requests.RequestContent
import resources.ResourceHelpers
import roles.RolesRetryAction
import roles.RolesViewModel
import rolescreen.RolesContent
import routing.RouteHost
import rows.DetailRows
import androidx.compose.runtime.Composer
import runtime.FlowValue
import runtime.IndexHolder
import androidx.compose.runtime.MutableState
import runtime.NodeUpdater
import scope.ScopeModifiers
import screens.AttachmentAction
import screens.PagerPageAction
import screens.TransactionListContent
import session.SessionRoles
import shapes.RoundedShapes
import sheets.SheetContent
import shifts.ShiftTab
import shifts.ShiftsDateAction
import shifts.ShiftsDialogAction
import shifts.ShiftsNavigateAction
import shifts.ShiftsRefreshAction
import shifts.ShiftsTopBar
import shifts.ShiftsViewModel
import spacing.SpacingBlocks
import app.valdadex.ui.ValdaDexViewModel
import states.StateViews
import surfaces.Surfaces
import text.TextStyleSpec
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import toggles.StateToggle
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import units.UnitHelpers
import widgets.Widgets
import java.time.LocalDate
import java.util.Locale
import androidx.compose.ui.materializeModifier

/**
 * Content blocks of several screens; [kind] selects the block that [invoke] renders
 * with the captured values.
 */
class WalletScreenContent private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?,
    val ninth: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Kind 1, the shift list: slots hold, in order, viewModel, onRefresh, shiftsState,
     * openShiftsState, loadingState, onFilter, filterVisible, router and onOpen. In `invoke`,
     * onRefresh becomes the last callback of `shiftList` and onOpen is wrapped in a
     * `ShiftsRefreshAction`.
     */
    constructor(
        viewModel: ShiftsViewModel,
        onRefresh: Function0<*>,
        shiftsState: MutableState<Any?>,
        openShiftsState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
        onFilter: Function0<*>,
        filterVisible: MutableState<Any?>,
        router: NavRouter,
        onOpen: Function0<*>
    ) : this(1, viewModel, onRefresh, shiftsState, openShiftsState, loadingState, onFilter, filterVisible, router, onOpen)

    /**
     * Kind 7, the wallet's balance: moved out to WalletBalanceContent (WalletBalanceContent.kt);
     * this compiled-form call hands on to it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun walletContent(composerArg: Any?, changed: Any?): Any {
        // The slot casts run inside the lambda, so a slot holding another type fails with a
        // `ClassCastException` only when the lambda runs, not when it is built. The slots are
        // passed in slot order, `first` through `ninth`.
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            WalletBalanceContent(
                first as () -> Unit, second as () -> Unit, third as androidx.compose.runtime.State<UIState<*>>,
                fourth as androidx.compose.runtime.State<UIState<*>>, fifth as ValdaDexViewModel, sixth as () -> Unit,
                seventh as androidx.compose.runtime.State<UIState<*>>, eighth as () -> Unit, ninth as () -> Unit,
            )
        }
        (content as (Composer, Int) -> Unit)(composerArg as Composer, (changed as Number).toInt())
        // Returning `Unit` keeps the result of `invoke` the same for kind 7 as for every other
        // kind.
        return Unit
    }

    /**
     * Every branch casts `composerArg` to `Composer` and `changed` to `Number`, so a caller must
     * pass both in those types. Kind 7 returns early through `walletContent`; all other kinds fall
     * through to the final `return Unit`.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        // `Composer.Empty` is the sentinel `rememberedValue` gives when nothing is stored yet.
        // Kinds 1, 6 and the last branch compare against it so that each callback is built once
        // and then reused on later compositions.
        val empty = androidx.compose.runtime.Composer.Empty
        // One shared rectangle shape is used for every `background` call below, so backgrounds are
        // drawn with square corners.
        val rectangle = Shapes.rectangle
        when (kind) {
            // Kind 0: a full-screen column with the app background that holds the bitmap viewer.
            // The skip test below runs when the flags masked with `0xb` give 2. For example,
            // `changed` of 2 or 6 gives 2 and may skip, while 4 gives 0 and always recomposes.
            0 -> {
                val composer = composerArg as Composer
                // Skips the content when nothing changed since the last composition.
                if (((changed as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // SpaceBetween with horizontal centring places the first and last children at
                    // the top and bottom edges and centres every child across the width.
                    val centerHorizontally = Alignment.CenterHorizontally
                    val spaceBetween = Arrangement.SpaceBetween
                    // The `fillMaxSize` modifier comes first and the background is added to it, so
                    // the background covers the whole screen.
                    val modifier = androidx.compose.foundation.ModifierCalls.background(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxSize, AppColors.background, rectangle
                    )
                    // Kind 0 slot order: bitmap in `first`, onClose in `second`, the two states in
                    // `third` and `fourth`, then onSave, onShare, onDelete, attachment and
                    // context. This matches the kind-0 constructor.
                    val bitmap = first as Bitmap
                    val onSave = fifth as (Any?) -> Unit
                    val attachment = eighth as Attachment
                    val onShare = sixth as (Any?) -> Unit
                    val context = ninth as Context
                    val onDelete = seventh as (Any?) -> Unit
                    val onClose = second as () -> Unit
                    val firstState = third as MutableState<Any?>
                    val secondState = fourth as MutableState<Any?>
                    // The column measure policy is built from the arrangement and alignment above.
                    // The final 54 is passed through unchanged.
                    val policy = ColumnPolicies.columnPolicy(spaceBetween, centerHorizontally, composer, 54)
                    val composerImpl = composer as Composer
                    // The compound key hash and the composition locals are read before the node
                    // starts, so they describe this call position. They are written onto the node
                    // just below.
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    // Materialising resolves the modifier chain against the current composer
                    // before it is set on the node.
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeOps.factory
                    // On the first composition (`inserting`) a new layout node is created from the
                    // factory; on later compositions the existing node is reused. Either way, the
                    // `endNode` at the end of this branch must close it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The measure policy and the locals are applied to the node on every pass,
                    // before the key hash and the modifier.
                    NodeUpdater.set(composer, policy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only when the node is new or the stored value
                    // differs from the current hash. This avoids rewriting it on every
                    // recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    // The viewer is the column's only child. Save, share, delete and close go in
                    // through `AttachmentActions` together with the attachment and context.
                    // `AttachmentAction` wraps the context and the two states.
                    Viewers.bitmapViewer(
                        bitmap, AttachmentActions(onSave, attachment, onShare, context, onDelete, onClose, 3),
                        AttachmentAction(context, firstState, secondState, 5), composer, 8
                    )
                    // Closes the column node opened above. Anything emitted after this line would
                    // no longer be a child of the column.
                    composerImpl.endNode()
                }
            }
            // Kind 1: the shift list, built from two list states and the view model's current
            // selection.
            1 -> {
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                val shiftsState = third as MutableState<Any?>
                val viewModel = first as ShiftsViewModel
                if ((flags and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // A missing list falls back to `EmptyItems.instance`, so `shiftList` always
                    // gets a list. For example, a state whose data is still null gives an empty
                    // shift list rather than null.
                    val data = (shiftsState.value as UIState<*>).data as List<*>?
                    val emptyItems = EmptyItems.instance
                    val shifts = data ?: emptyItems
                    // Open shifts come from the `fourth` state and use the same empty fallback as
                    // the shift list.
                    val openData = ((fourth as MutableState<Any?>).value as UIState<*>).data as List<*>?
                    val openShifts = openData ?: emptyItems
                    // Loading is true when either the shifts state or the `fifth` state is
                    // loading; the open-shifts state's flag is not checked. For example, shifts
                    // not loading but `fifth` loading still gives true.
                    val loading = (shiftsState.value as UIState<*>).isLoading ||
                        ((fifth as MutableState<Any?>).value as UIState<*>).isLoading
                    // The tab passed to the list is fixed to open shifts whatever the state holds.
                    val tab = ShiftTab.OPEN_SHIFTS
                    // Selected items and the selected date are read from the view model on each
                    // composition; the date may be null.
                    val selectedItems = viewModel.selectedItems.value as List<*>
                    val selectedDate = viewModel.selectedDate.value as LocalDate?
                    val onPrevious = ShiftsDateAction(viewModel, 0)
                    val onNext = ShiftsDateAction(viewModel, 1)
                    val composerImpl = composer as Composer
                    // The replace group gives the remembered toggle a stable slot, so
                    // `rememberedValue` reads back the same object on later passes.
                    composerImpl.startReplaceGroup(1188977195)
                    val onFilter = sixth as () -> Unit
                    val filterVisible = seventh as MutableState<Any?>
                    // The toggle is created only on the first pass and then reused. It keeps the
                    // onFilter and filterVisible captured at that time, so later changes to the
                    // `sixth` or `seventh` slots do not reach it.
                    var rememberedToggle = composerImpl.rememberedValue()
                    if (rememberedToggle === empty) {
                        rememberedToggle = ToggleAction(onFilter, filterVisible, 3)
                        composerImpl.updateRememberedValue(rememberedToggle)
                    }
                    val onToggle = rememberedToggle as () -> Unit
                    composerImpl.endReplaceGroup()
                    val router = eighth as NavRouter
                    // Unlike the toggle, the navigate action is built anew on every composition
                    // from the view model and the router.
                    val onNavigate = ShiftsNavigateAction(viewModel, router, 0)
                    val onOpen = ninth as () -> Unit
                    // The two nulls between the lists fill optional parameters.
                    // `ShiftsRefreshAction` gets the view model and onOpen, and `second`
                    // (onRefresh) is the final callback.
                    Lists.shiftList(
                        shifts, null, openShifts, null, loading, tab, selectedItems, selectedDate, false, false,
                        onPrevious, onNext, null, onToggle, null, onNavigate, ShiftsRefreshAction(viewModel, onOpen, 1),
                        second as () -> Unit, composerImpl, 957878336, 40981
                    )
                }
            }
            // Kind 2: the roles screen inside an error container, plus a role-selection dialog.
            // Slots hold, in order: state, onDismiss, dialogVisible, indexHolder, routeHost,
            // sessionRoles, viewModel, items, pagerPosition.
            2 -> {
                val routeHost = fifth as RouteHost
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                val sessionRoles = sixth as SessionRoles
                val state = first as UIState<*>
                if ((flags and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // `anyTrue` over a one-element array is simply the state's error flag.
                    val hasError = ArrayChecks.anyTrue(booleanArrayOf(state.hasError))
                    // Unauthorized means the error code equals 401, the HTTP Unauthorized status.
                    // For example, 401 gives true and 500 gives false.
                    val unauthorized = ArrayChecks.containsValue(intArrayOf(state.errorCode), 401)
                    // A null message becomes an empty string. A non-empty message containing
                    // "timeout" is replaced with the timeout text, any other non-empty message is
                    // kept, and an empty one becomes the generic text. For example, null gives the
                    // generic text, and a server message without "timeout" is shown as it is.
                    var message: String = arrayOf(state.errorMessage)[0] ?: ""
                    if (message.length > 0) {
                        if (ResourceHelpers.containsText(message, "timeout")) {
                            message = "Timeout due to internet loading speed. Please refresh and try again"
                        }
                    } else {
                        message = "An error occurred. Please try again"
                    }
                    val viewModel = seventh as RolesViewModel
                    // The container gets the error flags, the chosen message, the route host, a
                    // retry action over the roles view model, and the roles content as a
                    // remembered lambda. The remembered lambda is built from the state, view
                    // model, items, pager position, index holder and session roles.
                    android.support.v4.media.session.SharedComposables.ErrorContainer(
                        hasError, unauthorized, message, routeHost, null, RolesRetryAction(viewModel, 0),
                        ComposableLambdas.remembered(
                            -1731246656,
                            RolesContent(
                                first as UIState<*>, viewModel, eighth as List<*>, ninth as PagerPosition,
                                fourth as IndexHolder, sixth as SessionRoles
                            ),
                            composer
                        ),
                        composer, 1572864, 16
                    )
                    // The role dialog is composed only while the `third` state holds true. When it
                    // turns false, the dialog leaves the composition.
                    if ((third as MutableState<Any?>).value as Boolean) {
                        val title = UiKit.string(composer, 2131953000)
                        // The current role is matched exactly: "Candidate" and "Manager" get their
                        // own labels, and any other value falls to the third label.
                        val currentRole = sessionRoles.currentRole()
                        val roleLabel: String
                        if (currentRole == "Candidate") {
                            val candidateComposer = composer as Composer
                            roleLabel = GroupHelpers.groupString(
                                candidateComposer, -1675710125, 2131951819, candidateComposer, false
                            )
                        } else if (currentRole == "Manager") {
                            val managerComposer = composer as Composer
                            roleLabel = GroupHelpers.groupString(
                                managerComposer, -1675707311, 2131952508, managerComposer, false
                            )
                        } else {
                            val otherComposer = composer as Composer
                            roleLabel = GroupHelpers.groupString(
                                otherComposer, -1675705201, 2131953091, otherComposer, false
                            )
                        }
                        val composerImpl = composer as Composer
                        // The loop makes a varying number of `groupString` calls, one per role.
                        // Wrapping it in a replace group keeps the groups after it at fixed
                        // positions.
                        composerImpl.startReplaceGroup(-1675701227)
                        // `distinctItems` drops repeated role names first. Labels can still
                        // repeat, because every unknown role maps to the same fallback text. For
                        // example, Manager, Manager, Admin, Guest gives three labels: the manager
                        // label and the fallback twice.
                        val roles = IterableOps.distinctItems(sessionRoles.roles()) as Iterable<String>
                        // `sizeOrDefault` only sets the list's starting capacity; the loop decides
                        // the contents.
                        val roleLabels = ArrayList<String>(CollectionSizes.sizeOrDefault(roles, 10))
                        for (role in roles) {
                            roleLabels.add(
                                if (role == "Candidate") {
                                    GroupHelpers.groupString(composerImpl, 2056949362, 2131951819, composerImpl, false)
                                } else if (role == "Manager") {
                                    GroupHelpers.groupString(composerImpl, 2056952304, 2131952508, composerImpl, false)
                                } else {
                                    GroupHelpers.groupString(composerImpl, 2056954542, 2131953091, composerImpl, false)
                                }
                            )
                        }
                        composerImpl.endReplaceGroup()
                        // Both button texts are read after the replace group has closed, so they
                        // sit outside the per-role groups.
                        val confirmText = UiKit.string(composerImpl, 2131952649)
                        val dismissText = UiKit.string(composerImpl, 2131953366)
                        val onDismiss = second as () -> Unit
                        // The dialog shows the title, the current role's label and all role
                        // labels. `ShiftsDialogAction` over sessionRoles, routeHost and onDismiss
                        // is passed as one callback, and onDismiss itself fills the next two
                        // callback parameters.
                        Dialogs.selectionDialog(
                            title, roleLabel, roleLabels, dismissText, confirmText, true,
                            ShiftsDialogAction(sessionRoles, routeHost, onDismiss, 1), onDismiss, onDismiss,
                            composerImpl, 113443328, 0
                        )
                    }
                }
            }
            // Kind 3: the documents screen inside an error container. Slots hold, in order:
            // viewModel, indexHolder, firstList, secondList, navigator, state, documents,
            // pagerPosition, context.
            3 -> {
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                val viewModel = first as DocumentsViewModel
                if ((flags and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The error flag, code and message are read from the view model's live state
                    // here, not from the state in `sixth`. That captured state goes only to
                    // `DocumentsContent`.
                    val messages = arrayOfNulls<String>(1)
                    val codes = IntArray(1)
                    // `state.value` is read three times in a row, and each read gets the state's
                    // value at that moment.
                    val state = viewModel.state
                    val hasError = ArrayChecks.anyTrue(booleanArrayOf((state.value as UIState<*>).hasError))
                    codes[0] = (state.value as UIState<*>).errorCode
                    val unauthorized = ArrayChecks.containsValue(codes, 401)
                    messages[0] = (state.value as UIState<*>).errorMessage
                    // This uses the same message rule as kind 2: null or empty gives the generic
                    // text, text containing "timeout" gives the timeout text, and anything else is
                    // shown as it is.
                    var message: String = messages[0] ?: ""
                    if (message.length > 0) {
                        if (ResourceHelpers.containsText(message, "timeout")) {
                            message = "Timeout due to internet loading speed. Please refresh and try again"
                        }
                    } else {
                        message = "An error occurred. Please try again"
                    }
                    val navigator = fifth as HostNavigator
                    val documentsViewModel = first as DocumentsViewModel
                    val context = ninth as Context
                    // Retry runs `DocumentsRetryAction` with the view model and context. The body
                    // is `DocumentsContent`, built from the `sixth` state, the view model,
                    // context, documents, pager position, index holder and both lists.
                    android.support.v4.media.session.SharedComposables.ErrorContainer(
                        hasError, unauthorized, message, navigator, null,
                        DocumentsRetryAction(documentsViewModel, context, 0),
                        ComposableLambdas.remembered(
                            2130468928,
                            DocumentsContent(
                                sixth as UIState<*>, documentsViewModel, context, seventh as List<*>,
                                eighth as PagerPosition, second as IndexHolder, third as List<*>, fourth as List<*>, 0
                            ),
                            composer
                        ),
                        composer, 1572864, 16
                    )
                }
            }
            // Kind 4: documents inside a pull-to-refresh box. Slots hold, in order: screenState,
            // onBack, imageLoader, title, refreshHandle, items, pagerPosition, indexHolder,
            // context.
            4 -> {
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                val screenState = first as RefreshingScreenState
                if ((flags and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The box shows as refreshing when either the list refresh or the detail
                    // refresh is running. For example, list idle with detail refreshing gives
                    // true.
                    Widgets.refreshBox(
                        null,
                        ArrayChecks.anyTrue(
                            booleanArrayOf(screenState.listRefresh.isRefreshing, screenState.detailRefresh.isRefreshing)
                        ),
                        fifth as RefreshHandle,
                        ComposableLambdas.remembered(
                            1909788560,
                            DocumentsContent(
                                screenState, sixth as List<*>, seventh as PagerPosition, eighth as IndexHolder,
                                third as ImageLoaderHandle, second as () -> Unit, ninth as Context, fourth as String?
                            ),
                            composer
                        ),
                        composer, 3072, 1
                    )
                }
            }
            // Kind 5: the board screen chosen by a UI state. Slots hold, in order: routeHost,
            // jobsHandle, listState, secondListPosition, boardViewModel, items, pagerPosition,
            // indexHolder, listPosition.
            5 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // `stateContent` gets the `third` state's current value and three remembered
                    // lambdas: a top bar over the route host, an indexed block over the board view
                    // model, and the board content. The board content gets both list positions,
                    // the jobs handle, the items and the pager values.
                    StateViews.stateContent(
                        (third as MutableState<Any?>).value as UIState<*>,
                        ComposableLambdas.remembered(-67820812, ShiftsTopBar(first as RouteHost, 13), composer),
                        ComposableLambdas.remembered(1055058578, IndexedContent(18, fifth as BoardViewModel), composer),
                        ComposableLambdas.remembered(
                            1890859170,
                            BoardContent(
                                third as MutableState<Any?>, fifth as BoardViewModel, sixth as List<*>,
                                seventh as PagerPosition, eighth as IndexHolder, ninth as ListPosition,
                                second as JobsHandle, fourth as ListPosition
                            ),
                            composer
                        ),
                        composer, 3512
                    )
                }
            }
            // Kind 6: a bottom-sheet request screen with a card, a divider and an optional alert.
            // Slots hold, in order: state, onBack, iconState, messageState, sheetState,
            // confirmState, dismissState, cardState, dialogVisible.
            6 -> {
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                val sheetState = fifth as BottomPanelState
                // The same flag value is passed to each call of the spacing block below.
                val gapFlags = 6
                if ((flags and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // `stateContent` picks among an indexed block over the sheet, a `SheetContent`
                    // and a `RequestContent`. The last two share the sheet, onBack and several of
                    // the same states.
                    StateViews.stateContent(
                        (first as com.google.common.util.concurrent.KindedValue).value as UIState<*>,
                        ComposableLambdas.remembered(-85373570, IndexedContent(25, sheetState), composer),
                        ComposableLambdas.remembered(
                            -1474224868,
                            SheetContent(
                                sheetState, second as () -> Unit, third as MutableState<Any?>,
                                fourth as MutableState<Any?>, sixth as MutableState<Any?>, 9
                            ),
                            composer
                        ),
                        ComposableLambdas.remembered(
                            1326629534,
                            RequestContent(
                                sheetState, second as () -> Unit, third as MutableState<Any?>,
                                fourth as MutableState<Any?>, seventh as MutableState<Any?>, sixth as MutableState<Any?>
                            ),
                            composer
                        ),
                        composer, 3504
                    )
                    // The background is added to a bare `Modifier` and `fillMaxSize` is chained
                    // after it, giving a full-screen column with the app background.
                    val background = AppColors.background
                    val base = Modifier
                    val modifier = androidx.compose.foundation.ModifierCalls.background(base, background, rectangle)
                        .then(androidx.compose.foundation.layout.SizeInDp.fillMaxSize)
                    val gap = SpacingBlocks.gap
                    val dialogVisible = eighth as MutableState<Any?>
                    val top = Arrangements.top
                    val start = Alignments.start
                    // The outer column stacks its children from the top, aligned to the start
                    // edge.
                    val policy = ColumnPolicies.columnPolicy(top, start, composer, 0)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeOps.factory
                    // This opens the outer column node. It stays open until the second of the two
                    // `endNode` calls near the end of this branch.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, policy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.set(composer, locals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(composer, materialized, setModifier)
                    // The surface background comes before the 15 padding, so the surface colour
                    // also fills the padded margin around the inner content.
                    val surfaceModifier = androidx.compose.foundation.ModifierCalls.background(base, AppColors.surface, rectangle)
                    val padding = 15f
                    val paddedModifier = androidx.compose.foundation.layout.PaddingInDp.padding(surfaceModifier, padding)
                    val innerPolicy = columnMeasurePolicy(top, start, composer, 0)
                    val innerKeyHash = composerImpl.compoundKeyHash
                    val innerLocals = composerImpl.currentCompositionLocalMap
                    val innerMaterialized = ModifierMaterializer.materialize(composer, paddedModifier)
                    // This opens the inner column as a child of the outer one. It must be closed
                    // first, by the first of the two `endNode` calls.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composer, innerPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, innerLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, innerMaterialized, setModifier)
                    // Title text, a gap, body text and another gap follow in the inner column.
                    // Each text passes only its string and style and leaves the rest at defaults.
                    val title = UiKit.string(composer, 2131952072)
                    val titleStyle = AppTypography.title(composer)
                    Texts.text(title, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534)
                    gap.invoke(composer, gapFlags)
                    Texts.text(
                        UiKit.string(composer, 2131952347), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTypography.body(composer), composer, 0, 0, 65534
                    )
                    gap.invoke(composer, gapFlags)
                    // The card is 35 high, with rounded corners of 5 and a border 1 wide in the
                    // border colour. Its body captures the card state and the sheet.
                    val cardShape = RoundedShapes.rounded(5)
                    val border = Strokes.border(AppColors.border, 1f)
                    Surfaces.card(
                        androidx.compose.foundation.layout.SizeInDp.height(base, 35f), cardShape, 0L, border, 0,
                        ComposableLambdas.remembered(-831764141, CardBody(9, dialogVisible, sheetState), composer),
                        composer, 1794054, 12
                    )
                    // A 15 by 15 spacer separates the card from the divider.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(base, padding))
                    // The draw action is stored once in a replace group and reused, so
                    // `drawBehind` gets the same lambda on every pass.
                    composerImpl.startReplaceGroup(-1714944521)
                    var rememberedDraw = composerImpl.rememberedValue()
                    if (rememberedDraw === empty) {
                        rememberedDraw = DrawAction(8)
                        composerImpl.updateRememberedValue(rememberedDraw)
                    }
                    val onDraw = rememberedDraw as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    Dividers.divider(androidx.compose.ui.draw.DrawCalls.drawBehind(base, onDraw), 0f, 0L, composer, 0, 6)
                    // Closes the inner column, then the outer one, in reverse order of opening.
                    composerImpl.endNode()
                    composerImpl.endNode()
                    // The alert is composed only while the `ninth` state is true. Its message
                    // comes from `fourth`, and its icon from one of two images chosen by the
                    // boolean in `third`. Its two callbacks are the lambdas held in `sixth` and
                    // `seventh` at this composition.
                    if ((ninth as MutableState<Any?>).value as Boolean) {
                        AlertDialogs.alert(
                            null, null, (fourth as MutableState<Any?>).value as String?, 0, false,
                            ResourceHelpers.painter(
                                if ((third as MutableState<Any?>).value as Boolean) 2131231176 else 2131231054,
                                composer, 0
                            ),
                            UiKit.string(composer, 2131953333), null, UiKit.string(composer, 2131952315),
                            false, true, false, (sixth as MutableState<Any?>).value as () -> Unit, null,
                            (seventh as MutableState<Any?>).value as () -> Unit, composer, 262144, 54, 20827
                        )
                    }
                }
            }
            // Kind 7 skips the shared `return Unit` and returns `walletContent`'s result directly.
            7 -> return walletContent(composerArg, changed)
            // Kind 8: detail rows for one transaction. Slots hold, in order: transaction,
            // amountText, totalText, claimText, rowModifier, shiftLabel, startTime, endTime,
            // currencyText.
            8 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val transaction = first as Transaction
                    val rowModifier = fifth as Modifier
                    val shiftLabel = sixth as String?
                    val startTime = seventh as String?
                    val endTime = eighth as String?
                    val currencyText = ninth as String?
                    val amountText = second as String?
                    val totalText = third as String?
                    val claimText = fourth as String?
                    val policy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                    // The column itself uses the base modifier; the row modifier from `fifth` is
                    // applied to each row instead.
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, BaseModifier.instance)
                    val factory = NodeOps.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composer, policy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    val clientLabel = UiKit.string(composer, 2131951866)
                    val clientName = transaction.assignmentDetails.clientName
                    val detailStyle = AppTypography.detail(composer)
                    // The client and role rows are shown for every transaction type, before the
                    // type-specific rows.
                    DetailRows.row(rowModifier, clientLabel, clientName, false, null, detailStyle, null, composer, 6, 88)
                    DetailRows.row(
                        rowModifier, UiKit.string(composer, 2131951996), transaction.assignmentDetails.role, false,
                        null, AppTypography.detail(composer), null, composer, 6, 88
                    )
                    // Types are checked in the order payment, claims, reconcile, then everything
                    // else, and the first match wins. Each branch has its own replace group key,
                    // so a change of type replaces the rows instead of reusing them.
                    if (transaction.isPayment) {
                        composerImpl.startReplaceGroup(-807497121)
                        val dateLabel = UiKit.string(composer, 2131951970)
                        // The date worked is shown as a two-digit day, the full month name and a
                        // four-digit year.
                        DetailRows.row(
                            rowModifier, dateLabel,
                            DateFormats.format(transaction.timesheetDetails.dateWorked, "dd MMMM yyyy", null, 8),
                            false, null, AppTypography.detail(composer), null, composer, 6, 88
                        )
                        // Kotlin templates print null values as "null". For example, shift "Night"
                        // from 22:00 to 06:00 gives "Night (22:00 to 06:00)".
                        DetailRows.row(
                            rowModifier, UiKit.string(composer, 2131953253), "$shiftLabel ($startTime to $endTime)",
                            false, null, AppTypography.detail(composer), null, composer, 6, 88
                        )
                        // The currency comes before the amount, separated by a space. For example,
                        // "GBP" and "120.00" give "GBP 120.00".
                        DetailRows.row(
                            rowModifier, UiKit.string(composer, 2131951784), "$currencyText $amountText", false,
                            null, AppTypography.detail(composer), null, composer, 6, 88
                        )
                        DetailRows.row(
                            rowModifier, UiKit.string(composer, 2131952364), totalText, false, null,
                            AppTypography.detail(composer), null, composer, 6, 88
                        )
                        composerImpl.endReplaceGroup()
                    } else if (transaction.isClaims) {
                        composerImpl.startReplaceGroup(-805819928)
                        val monthLabel = UiKit.string(composer, 2131952894)
                        // For claims, the transaction time is shown as the full month name and
                        // year only.
                        DetailRows.row(
                            rowModifier, monthLabel, DateFormats.format(transaction.time, "MMMM yyyy", null, 8),
                            false, null, AppTypography.detail(composer), null, composer, 6, 88
                        )
                        // The claim row joins the claim type and claimText with a space.
                        DetailRows.row(
                            rowModifier, UiKit.string(composer, 2131951857),
                            "${transaction.claimDetails.type} $claimText", false, null,
                            AppTypography.detail(composer), null, composer, 6, 88
                        )
                        composerImpl.endReplaceGroup()
                    } else if (transaction.isReconcile) {
                        composerImpl.startReplaceGroup(-804842932)
                        // Reconcile rows show `reconMonth` as stored, without date formatting.
                        DetailRows.row(
                            rowModifier, UiKit.string(composer, 2131952560), transaction.paymentDetails.reconMonth,
                            false, null, AppTypography.detail(composer), null, composer, 6, 88
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        // The fallback uses the same label resource as the reconcile branch but
                        // formats the transaction time as month and year.
                        composerImpl.startReplaceGroup(-804435840)
                        val monthLabel = UiKit.string(composer, 2131952560)
                        DetailRows.row(
                            rowModifier, monthLabel, DateFormats.format(transaction.time, "MMMM yyyy", null, 8),
                            false, null, AppTypography.detail(composer), null, composer, 6, 88
                        )
                        composerImpl.endReplaceGroup()
                    }
                    // Closes the detail column opened at the start of this branch.
                    composerImpl.endNode()
                }
            }
            else -> {
                // Kind 9, and any kind not matched above: a full transaction detail page. Slots
                // hold, in order: navHandle, pagerPosition, dialogMessage, dialogVisible,
                // typeName, amountText, currencyText, transaction, context.
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                val dialogMessage = third as MutableState<Any?>
                val dialogVisible = fourth as MutableState<Any?>
                if ((flags and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val center = Arrangement.Center
                    val fill = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                    val modifier = androidx.compose.foundation.ModifierCalls.background(fill, AppColors.background, rectangle)
                    val navHandle = first as NavHandle
                    val typeName = fifth as String?
                    val amountText = sixth as String?
                    val currencyText = seventh as String?
                    val transaction = eighth as Transaction
                    val pagerPosition = second as PagerPosition
                    val context = ninth as Context
                    val start = Alignment.Start
                    // The outer column centres its children vertically and aligns them to the
                    // start edge, over a full-screen background.
                    val policy = ColumnPolicies.columnPolicy(center, start, composer, 6)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeOps.factory
                    // This opens the outer page column. It is closed last, after the nav host is
                    // emitted.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, policy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.set(composer, locals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(composer, materialized, setModifier)
                    val centerHorizontally = Alignment.CenterHorizontally
                    val base = Modifier
                    val padding = 15f
                    // The header gets only bottom padding of 15 and full width. The surface
                    // background is added after the padding, so the gap below stays in the page
                    // colour.
                    val bottomPadded = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, 0f, 0f, 0f, padding, 7)
                    val widthModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(bottomPadded, 1f)
                    val surface = AppColors.surface
                    val headerModifier = androidx.compose.foundation.ModifierCalls.background(widthModifier, surface, rectangle)
                    val top = Arrangement.Top
                    // The header column stacks from the top and centres its texts horizontally.
                    val headerPolicy = columnMeasurePolicy(top, centerHorizontally, composer, 48)
                    val headerKeyHash = composerImpl.compoundKeyHash
                    val headerLocals = composerImpl.currentCompositionLocalMap
                    val headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composer, headerPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, headerLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != headerKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, headerMaterialized, setModifier)
                    // `String.format` without a locale uses the default locale. A null typeName is
                    // printed as "null".
                    val title = String.format(UiKit.string(composer, 2131952753), typeName)
                    val subtitleStyle = AppTypography.subtitle(composer)
                    val topPadding = 20f
                    // The title is padded 15 at the start and end and 20 at the top, with none at
                    // the bottom.
                    val titleModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, padding, topPadding, padding, 0f, 8)
                    Texts.text(
                        title, titleModifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle,
                        composer, 0, 0, 65532
                    )
                    val amountLine = TextJoin.join(amountText, currencyText)
                    val amountStyle: TextStyleSpec
                    // Withdrawals show the amount in the negative colour and all other
                    // transactions in the primary colour. Both use the app font family at 30 sp
                    // scaled through the composer. Each branch opens two groups and closes both
                    // before the shared text call.
                    if (transaction.isWithdrawal) {
                        composerImpl.startReplaceGroup(-1139670664)
                        composerImpl.startReplaceGroup(-1262980991)
                        val fontFamily = AppTypography.fontFamily
                        val fontSize = UnitHelpers.scaledSize(Dimens.sp(30), composerImpl)
                        val negative = AppColors.negative
                        amountStyle = TextStyleSpec(negative, fontSize, null, fontFamily, 0L, 0, 0L, 16777180)
                        composerImpl.endReplaceGroup()
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-1139554817)
                        composerImpl.startReplaceGroup(1761682209)
                        val fontFamily = AppTypography.fontFamily
                        val fontSize = UnitHelpers.scaledSize(Dimens.sp(30), composerImpl)
                        val primary = AppColors.primary
                        amountStyle = TextStyleSpec(primary, fontSize, null, fontFamily, 0L, 0, 0L, 16777180)
                        composerImpl.endReplaceGroup()
                        composerImpl.endReplaceGroup()
                    }
                    // The amount line is padded 15 at the start and end, 5 at the top and 20 at
                    // the bottom.
                    Texts.text(
                        amountLine, androidx.compose.foundation.layout.PaddingInDp.padding(base, padding, 5f, padding, topPadding),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, amountStyle, composer, 0, 0, 65532
                    )
                    // Closes the header column, so the body that follows is a sibling of the
                    // header in the page column.
                    composerImpl.endNode()
                    val columnScope = ColumnScopeImpl.instance
                    // The body column takes its modifier from `fillRemaining` on the column scope
                    // and stacks its children from the top.
                    val bodyModifier = ScopeModifiers.fillRemaining(columnScope, base)
                    val bodyPolicy = columnMeasurePolicy(top, start, composer, 6)
                    val bodyKeyHash = composerImpl.compoundKeyHash
                    val bodyLocals = composerImpl.currentCompositionLocalMap
                    val bodyMaterialized = ModifierMaterializer.materialize(composer, bodyModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composer, bodyPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, bodyLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != bodyKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(bodyKeyHash, composerImpl, bodyKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, bodyMaterialized, setModifier)
                    val topAlignment = Alignment.Top
                    val pagerModifier = ScopeModifiers.fillRemaining(
                        columnScope, androidx.compose.foundation.ModifierCalls.background(base, surface, rectangle)
                    )
                    // The pager's page content gets the context, the transaction and both dialog
                    // states, so a page can set the message and show the alert below.
                    val detailsContent = TransactionDetailsContent(context, transaction, dialogMessage, dialogVisible, 24)
                    // The pager is driven by the same pager position as the indicator below, so
                    // both follow the same page.
                    Pagers.horizontalPager(
                        pagerPosition, pagerModifier, null, null, padding, topAlignment, null, false, null, null,
                        ComposableLambdas.remembered(-915709094, detailsContent, composer), composer, 1769472, 8092
                    )
                    val topStart = Alignment.TopStart
                    val indicatorModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                        androidx.compose.foundation.layout.PaddingInDp.padding(base, padding), 1f
                    )
                    // The indicator sits in a box aligned top-start, padded 15 and filling the
                    // width.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxMaterialized = ModifierMaterializer.materialize(composer, indicatorModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, boxLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, boxMaterialized, setModifier)
                    // The indicator reads `pagerPosition` and is drawn in the primary and border
                    // colours.
                    UiKit.pagerIndicator(null, pagerPosition, AppColors.primary, AppColors.border, composer, 3456, 1)
                    // Closes the indicator box, then the body column. The nav host is then added
                    // to the page column, and the final `endNode` closes the page.
                    composerImpl.endNode()
                    composerImpl.endNode()
                    Surfaces.host(null, navHandle, composer, 0)
                    composerImpl.endNode()
                    // The alert is composed only while `dialogVisible` is true. It shows the
                    // message currently held in `dialogMessage`.
                    if (dialogVisible.value as Boolean) {
                        val message = dialogMessage.value as String?
                        val icon = ResourceHelpers.painter(2131231176, composer, 0)
                        val buttonLabel = UiKit.string(composer, 2131952683)
                        composerImpl.startReplaceGroup(1101755679)
                        // The dismiss-request action is stored once and reused on every pass.
                        var rememberedDismiss = composerImpl.rememberedValue()
                        if (rememberedDismiss === empty) {
                            rememberedDismiss = NoOpAction(13)
                            composerImpl.updateRememberedValue(rememberedDismiss)
                        }
                        val onDismissRequest = rememberedDismiss as () -> Unit
                        // The close action is read from the next remembered slot and created once
                        // as a `StateToggle` over `dialogVisible`. Closing the alert therefore
                        // acts on the same state that decides whether it is shown.
                        var rememberedClose = GroupHelpers.nextGroupValue(composerImpl, false, 1101764929)
                        if (rememberedClose === empty) {
                            rememberedClose = StateToggle(dialogVisible, 9)
                            composerImpl.updateRememberedValue(rememberedClose)
                        }
                        val onClose = rememberedClose as () -> Unit
                        composerImpl.endReplaceGroup()
                        // Of the alert's action parameters, only the dismiss request, the icon,
                        // the button label and the close action are supplied; the rest stay null
                        // or false.
                        AlertDialogs.alert(
                            onDismissRequest, null, message, 0, false, icon, buttonLabel, null, null, false, false,
                            false, onClose, null, null, composer, 262150, 3078, 56154
                        )
                    }
                }
            }
        }
        // Every branch except kind 7 ends here, so `invoke` returns `Unit` either way.
        return Unit
    }

    /**
     * Kind 5: routeHost goes in `first`, jobsHandle in `second`, listState in `third`, the second
     * list position in `fourth`, the board view model in `fifth`, then items, pager position,
     * index holder and list position.
     */
    constructor(
        listState: FlowValue,
        routeHost: RouteHost,
        boardViewModel: BoardViewModel,
        items: List<*>,
        pagerPosition: PagerPositionImpl,
        indexHolder: IndexHolder,
        listPosition: ListPosition,
        jobsHandle: JobsHandle,
        secondListPosition: ListPosition
    ) : this(5, routeHost, jobsHandle, listState, secondListPosition, boardViewModel, items, pagerPosition, indexHolder, listPosition)

    /**
     * Kind 3: the view model goes in `first` and the index holder in `second`. The two lists
     * follow in `third` and `fourth`, then navigator, state, documents, pager position and
     * context.
     */
    constructor(
        viewModel: DocumentsViewModel,
        navigator: HostNavigator,
        context: Context,
        state: UIState<*>,
        documents: List<*>,
        pagerPosition: PagerPositionImpl,
        indexHolder: IndexHolder,
        firstList: List<*>,
        secondList: List<*>
    ) : this(3, viewModel, indexHolder, firstList, secondList, navigator, state, documents, pagerPosition, context)

    /**
     * Kind 4: the screen state goes in `first`, onBack in `second`, the image loader in `third`
     * and the title in `fourth`. The refresh handle, items, pager position, index holder and
     * context fill the rest.
     */
    constructor(
        screenState: RefreshingScreenState,
        refreshHandle: RefreshHandle,
        items: List<*>,
        pagerPosition: PagerPosition,
        indexHolder: IndexHolder,
        imageLoader: ImageLoaderHandle,
        onBack: Function0<*>,
        context: Context,
        title: String?
    ) : this(4, screenState, onBack, imageLoader, title, refreshHandle, items, pagerPosition, indexHolder, context)

    /**
     * Kind 0: the bitmap goes in `first`, onClose in `second` and the two states in `third` and
     * `fourth`. Save, share, delete, the attachment and the context follow in that order.
     */
    constructor(
        bitmap: Bitmap,
        onSave: Function1<*, *>,
        attachment: Attachment,
        onShare: Function1<*, *>,
        context: Context,
        onDelete: Function1<*, *>,
        onClose: Function0<*>,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>
    ) : this(0, bitmap, onClose, firstState, secondState, onSave, onShare, onDelete, attachment, context)

    /**
     * Kind 6: the state goes in `first`, onBack in `second`, the icon and message states in
     * `third` and `fourth`, and the sheet in `fifth`. The confirm, dismiss and card states and
     * `dialogVisible` follow.
     */
    constructor(
        state: com.google.common.util.concurrent.KindedValue,
        sheetState: BottomPanelState,
        onBack: Function0<*>,
        iconState: MutableState<Any?>,
        messageState: MutableState<Any?>,
        confirmState: MutableState<Any?>,
        dismissState: MutableState<Any?>,
        cardState: MutableState<Any?>,
        dialogVisible: MutableState<Any?>
    ) : this(6, state, onBack, iconState, messageState, sheetState, confirmState, dismissState, cardState, dialogVisible)

    /**
     * Kind 2: the state goes in `first`, onDismiss in `second` and `dialogVisible` in `third`.
     * Then come the index holder, route host, session roles, view model, items and pager position.
     */
    constructor(
        state: UIState<*>,
        routeHost: RouteHost,
        sessionRoles: SessionRoles,
        onDismiss: Function0<*>,
        viewModel: RolesViewModel,
        items: List<*>,
        pagerPosition: PagerPositionImpl,
        indexHolder: IndexHolder,
        dialogVisible: MutableState<Any?>
    ) : this(2, state, onDismiss, dialogVisible, indexHolder, routeHost, sessionRoles, viewModel, items, pagerPosition)

    /**
     * Kind 8: the transaction goes in `first`, then the amount, total and claim texts. The row
     * modifier, shift label, start and end times and currency follow.
     */
    constructor(
        transaction: Transaction,
        rowModifier: Modifier,
        shiftLabel: String?,
        startTime: String?,
        endTime: String?,
        currencyText: String?,
        amountText: String?,
        totalText: String?,
        claimText: String?
    ) : this(8, transaction, amountText, totalText, claimText, rowModifier, shiftLabel, startTime, endTime, currencyText)

    /**
     * Kind 9: the nav handle goes in `first`, the pager position in `second`, and the dialog
     * message and visibility states in `third` and `fourth`. The type name, amount, currency,
     * transaction and context follow.
     */
    constructor(
        navHandle: NavHandle,
        typeName: String?,
        amountText: String?,
        currencyText: String?,
        transaction: Transaction,
        pagerPosition: PagerPositionImpl,
        context: Context,
        dialogMessage: MutableState<Any?>,
        dialogVisible: MutableState<Any?>
    ) : this(9, navHandle, pagerPosition, dialogMessage, dialogVisible, typeName, amountText, currencyText, transaction, context)

    /**
     * Kind 7: the nav handle goes in `first`, onHistoryClick in `second`, and the wallet and
     * transactions states in `third` and `fourth`. The view model, onTopUp, the requests state,
     * onTransactionClick and onViewAll follow.
     */
    constructor(
        navHandle: NavHandle,
        viewModel: ValdaDexViewModel,
        onTopUp: NavHandle,
        walletState: MutableState<Any?>,
        transactionsState: MutableState<Any?>,
        onHistoryClick: Function0<*>,
        requestsState: MutableState<Any?>,
        onTransactionClick: NavHandle,
        onViewAll: NavHandle
    ) : this(7, navHandle, onHistoryClick, walletState, transactionsState, viewModel, onTopUp, requestsState, onTransactionClick, onViewAll)
}
