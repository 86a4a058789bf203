/*
 * Draws the timesheet screens with Compose by building their composable content from one set of
 * captured values; the constructor used fixes which of three layouts invoke draws. Case 1 lays out
 * a full-size column and merges six UI states' isRefreshing flags into one refresh indicator. Its
 * refreshable body is a case-0 instance built from the same values. Case 0 wraps the roster, shift
 * and associate pages as composable lambdas and hands them to a tab pager, leaving the roster page
 * out when that feature is off. Case 2 uses the same fields with other types to draw the
 * refreshable overview page, so each field's real type depends on which constructor filled it.
 */
package app.timesheet.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.types.AppFeature
import callbacks.ScreenCallback
import callbacks.TimesheetCallback
import com.lordazo.features.core.domain.model.UIState
import common.TabPager
import control.ScreenController
import dialogs.DialogState
import handlers.ActionCallback
import handlers.ActionHandler
import kotlinx.coroutines.CoroutineScope
import overview.OverviewRefreshAction
import overview.OverviewViewModel
import pages.AssociateTabContent
import pages.OverviewPageContent
import refresh.RefreshContent
import roster.RosterTabContent
import session.UserPermissions
import shifts.ShiftTabContent
import tabs.TabSelectAction

/**
 * Composable content of the timesheet screens, selected by [caseId]:
 * 0 is the tab pager with the roster, shift and associate pages,
 * 1 the refreshable column around that pager, 2 the refreshable overview page.
 */
class TimesheetScreenContent : (Composer, Int) -> Unit {
    /**
     * Set by the constructor used: the first gives 1, the second 2 and the third 0. invoke relies
     * on it to know how to cast the untyped fields.
     */
    val caseId: Int
    val state: State<UIState>
    /**
     * state through state3 are State<UIState> in every case, so they are read without casts in all
     * three layouts.
     */
    val state1: State<UIState>
    val state2: State<UIState>
    val state3: State<UIState>
    /**
     * Fields typed Any? or Function<*> hold values whose type differs by constructor. For example,
     * state4 is a State<UIState> in cases 0 and 1 but a plain UIState in case 2, so each read
     * casts it to the type its case expects.
     */
    val state4: Any?
    val state5: Any?
    val viewModel: Any?
    val tabTitles: Any?
    val pagerState: Any?
    val selectedTab: Any?
    val permissions: UserPermissions
    /**
     * Holds a ScreenController in cases 0 and 1 and a UIState in case 2.
     */
    val handler: Any?
    val rerouteAction: () -> Unit
    /**
     * A State<*> in cases 0 and 1. In case 2 it holds the CoroutineScope passed to the overview
     * page.
     */
    val state6: Any?
    val navigateBackAction: Function<*>
    val state7: Any?
    val navigateAction: () -> Unit
    val dismissAction: () -> Unit
    /**
     * Used only by the associate page in case 0 and by the overview refresh action and page in
     * case 2.
     */
    val context: Context
    val actions: Function<*>
    val state8: Any?
    val confirmAction: () -> Unit
    /**
     * A () -> Unit in cases 0 and 1 and a ScreenCallback in case 2.
     */
    val actionHandler: Function<*>
    val state9: Any?

    constructor(
        state: State<UIState>,
        state1: State<UIState>,
        state2: State<UIState>,
        state3: State<UIState>,
        state4: State<UIState>,
        state5: State<UIState>,
        viewModel: PelviVanViewModel,
        tabTitles: List<*>,
        pagerState: PagerState,
        selectedTab: MutableIntState,
        permissions: UserPermissions,
        handler: ScreenController,
        rerouteAction: () -> Unit,
        state6: State<*>,
        navigateBackAction: TimesheetCallback,
        state7: State<*>,
        navigateAction: TimesheetCallback,
        dismissAction: TimesheetCallback,
        context: Context,
        actions: () -> Unit,
        state8: State<*>,
        confirmAction: () -> Unit,
        actionHandler: () -> Unit,
        state9: State<*>,
    ) {
        // Builds the case-1 wrapper. Its state4 and state5 are stored as State<UIState> so invoke
        // can read isRefreshing from them.
        caseId = 1
        this.state = state
        this.state1 = state1
        this.state2 = state2
        this.state3 = state3
        this.state4 = state4
        this.state5 = state5
        this.viewModel = viewModel
        this.tabTitles = tabTitles
        this.pagerState = pagerState
        this.selectedTab = selectedTab
        this.permissions = permissions
        this.handler = handler
        this.rerouteAction = rerouteAction
        this.state6 = state6
        this.navigateBackAction = navigateBackAction
        this.state7 = state7
        this.navigateAction = navigateAction
        this.dismissAction = dismissAction
        this.context = context
        this.actions = actions
        this.state8 = state8
        this.confirmAction = confirmAction
        this.actionHandler = actionHandler
        this.state9 = state9
    }

    /**
     * Each case first checks the changed flags together with composer.skipping. When skipping is
     * allowed it jumps to the group end and recreates none of the content below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (caseId) {
            0 -> {
                // These casts succeed only for values stored by the third constructor. Any other
                // type throws a ClassCastException during composition.
                val controller = handler as ScreenController
                val tab = selectedTab as MutableIntState
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val screenViewModel = viewModel as PelviVanViewModel
                    // Each page is wrapped with composableLambda under its own fixed key, so the
                    // pager can invoke it as a (Composer, Int) function.
                    val rosterPage = composableLambda(
                        composer, 1207514530, true,
                        RosterTabContent(screenViewModel, tab, controller, state, state1, state2, rerouteAction, state3),
                    )
                    val shiftPage = composableLambda(
                        composer, 423668992, true,
                        ShiftTabContent(
                            screenViewModel, permissions, tab, controller, navigateBackAction as TimesheetCallback,
                            state4 as State<UIState>, state5 as State<UIState>, state6 as State<*>, rerouteAction, state3,
                        ),
                    )
                    val associatePage = composableLambda(
                        composer, -557860167, true,
                        AssociateTabContent(
                            screenViewModel, state7 as State<*>, rerouteAction, state3,
                            navigateAction as TimesheetCallback, dismissAction as TimesheetCallback, context,
                            actions as () -> Unit, state8 as State<*>, confirmAction, actionHandler as () -> Unit,
                            state9 as State<*>,
                        ),
                    )
                    val titles = tabTitles as List<*>
                    val pager = pagerState as PagerState
                    composer.startReplaceableGroup(-2110113596)
                    // The tab-selection callback is remembered in the composition. It is rebuilt
                    // only when the selected-tab state object changes or nothing is stored yet, so
                    // later recompositions reuse one TabSelectAction.
                    val tabChanged = composer.changed(tab)
                    var onTabSelected = composer.rememberedValue()
                    if (tabChanged || onTabSelected == Composer.Empty) {
                        onTabSelected = TabSelectAction(tab, 1)
                        composer.updateRememberedValue(onTabSelected)
                    }
                    val onPageSelected = onTabSelected as (Int) -> Unit
                    // This group must close before TabPager is called, matching the
                    // startReplaceableGroup above.
                    composer.endReplaceableGroup()
                    // The roster page is only shown when the roster feature is enabled.
                    val pages: Array<Function2<Composer, Int, Any?>> =
                        if (permissions.features.contains(AppFeature.ROSTER.value)) {
                            // With the feature on, the pager gets three pages in the order roster,
                            // shift, associate. Without it there are two pages, and page index 0
                            // is the shift page.
                            arrayOf(rosterPage, shiftPage, associatePage)
                        } else {
                            arrayOf(shiftPage, associatePage)
                        }
                    // copyOf hands TabPager its own array, so later changes to pages here would
                    // not reach it.
                    TabPager(titles, pager, false, onPageSelected, pages.copyOf(), composer, 512, 51)
                }
            }

            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The column fills the whole screen and stacks its children from the top-start
                    // corner.
                    val modifier = Modifier.fillMaxSize()
                    // Expanded Column(Modifier.fillMaxSize()) layout node.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash and composition locals are read before the node is opened, so
                    // they reflect the position this column occupies.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A new layout node is created only while the composer is inserting; on
                    // recomposition the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied again only on insertion or when it differs from the
                    // remembered one, which saves a node update on unchanged passes.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(nodeModifier, ComposeUiNode.SetModifier)
                    // anyRefreshing is true if at least one of the six states is refreshing. For
                    // example, if only state4 is refreshing, the indicator still shows.
                    val anyRefreshing = booleanArrayOf(
                        state.value.isRefreshing,
                        state1.value.isRefreshing,
                        state2.value.isRefreshing,
                        state3.value.isRefreshing,
                        (state4 as State<UIState>).value.isRefreshing,
                        (state5 as State<UIState>).value.isRefreshing,
                    ).contains(true)
                    // One refresh action on the view model serves the whole column, whichever
                    // state is loading.
                    val onRefresh = RefreshAction(viewModel as PelviVanViewModel, 1)
                    RefreshContent(
                        null,
                        anyRefreshing,
                        onRefresh,
                        composableLambda(
                            composer, -1581005356, true,
                            TimesheetScreenContent(
                                tabTitles as List<*>, pagerState as PagerState, selectedTab as MutableIntState,
                                permissions, viewModel as PelviVanViewModel, handler as ScreenController,
                                state, state1, state2, rerouteAction, state6 as State<UIState>,
                                navigateBackAction as TimesheetCallback, state3, state4 as State<UIState>,
                                state5 as State<UIState>, state7 as State<*>, navigateAction as TimesheetCallback,
                                dismissAction as TimesheetCallback, context, actions as () -> Unit, state8 as State<*>,
                                confirmAction, actionHandler as () -> Unit, state9 as State<*>,
                            ),
                        ),
                        composer,
                        3072,
                        1,
                    )
                    // endNode closes the node opened by startReusableNode. Both sit in the same
                    // else branch, so they stay paired on every pass.
                    composer.endNode()
                }
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In case 2 the fields carry the second constructor's values. tabTitles,
                    // pagerState, selectedTab, viewModel, handler and state4 are six UIState
                    // values whose isRefreshing flags are merged here.
                    val anyRefreshing = booleanArrayOf(
                        (tabTitles as UIState).isRefreshing,
                        (pagerState as UIState).isRefreshing,
                        (selectedTab as UIState).isRefreshing,
                        (viewModel as UIState).isRefreshing,
                        (handler as UIState).isRefreshing,
                        (state4 as UIState).isRefreshing,
                    ).contains(true)
                    // state5 holds the OverviewViewModel in this case. It drives both the refresh
                    // action and the page below.
                    val overviewViewModel = state5 as OverviewViewModel
                    val onRefresh = OverviewRefreshAction(overviewViewModel, context, permissions, 1)
                    // Unlike case 1, no column node is built around the refresh content here.
                    RefreshContent(
                        null,
                        anyRefreshing,
                        onRefresh,
                        composableLambda(
                            composer, -656694658, true,
                            OverviewPageContent(
                                overviewViewModel, permissions, tabTitles as UIState, viewModel as UIState,
                                handler as UIState, state, state1, state2, state6 as CoroutineScope, state3,
                                state7 as SnackbarHostState, context, rerouteAction, state8 as DialogState,
                                pagerState as UIState, state9 as ActionCallback, actions as ScreenCallback,
                                selectedTab as UIState, confirmAction as ActionHandler, actionHandler as ScreenCallback,
                                navigateBackAction as ScreenCallback, navigateAction as ActionCallback,
                                dismissAction as ActionCallback,
                            ),
                        ),
                        composer,
                        3072,
                        1,
                    )
                }
            }
        }
    }

    /**
     * Builds the case-2 overview content. Its parameters go into the shared fields whatever their
     * names, so tabTitles holds a UIState and state5 the OverviewViewModel.
     */
    constructor(
        tabTitles: UIState,
        pagerState: UIState,
        selectedTab: UIState,
        viewModel: UIState,
        handler: UIState,
        state4: UIState,
        state5: OverviewViewModel,
        context: Context,
        permissions: UserPermissions,
        state: State<UIState>,
        state1: State<UIState>,
        state2: State<UIState>,
        state6: CoroutineScope,
        state3: State<UIState>,
        state7: SnackbarHostState,
        rerouteAction: () -> Unit,
        state8: DialogState,
        state9: ActionCallback,
        actions: ScreenCallback,
        confirmAction: ActionHandler,
        actionHandler: ScreenCallback,
        navigateBackAction: ScreenCallback,
        navigateAction: ActionCallback,
        dismissAction: ActionCallback,
    ) {
        // caseId 2 makes invoke take the else branch, the only branch that reads these fields as
        // overview types.
        caseId = 2
        this.tabTitles = tabTitles
        this.pagerState = pagerState
        this.selectedTab = selectedTab
        this.viewModel = viewModel
        this.handler = handler
        this.state4 = state4
        this.state5 = state5
        this.context = context
        this.permissions = permissions
        this.state = state
        this.state1 = state1
        this.state2 = state2
        this.state6 = state6
        this.state3 = state3
        this.state7 = state7
        this.rerouteAction = rerouteAction
        this.state8 = state8
        this.state9 = state9
        this.actions = actions
        this.confirmAction = confirmAction
        this.actionHandler = actionHandler
        this.navigateBackAction = navigateBackAction
        this.navigateAction = navigateAction
        this.dismissAction = dismissAction
    }

    /**
     * Builds the case-0 pager content. Case 1 calls this constructor to create its refreshable
     * body.
     */
    constructor(
        tabTitles: List<*>,
        pagerState: PagerState,
        selectedTab: MutableIntState,
        permissions: UserPermissions,
        viewModel: PelviVanViewModel,
        handler: ScreenController,
        state: State<UIState>,
        state1: State<UIState>,
        state2: State<UIState>,
        rerouteAction: () -> Unit,
        state3: State<UIState>,
        navigateBackAction: TimesheetCallback,
        state4: State<UIState>,
        state5: State<UIState>,
        state6: State<*>,
        state7: State<*>,
        navigateAction: TimesheetCallback,
        dismissAction: TimesheetCallback,
        context: Context,
        actions: () -> Unit,
        state8: State<*>,
        confirmAction: () -> Unit,
        actionHandler: () -> Unit,
        state9: State<*>,
    ) {
        // caseId 0 selects the tab-pager branch, whose casts match the parameter types accepted
        // here.
        caseId = 0
        this.tabTitles = tabTitles
        this.pagerState = pagerState
        this.selectedTab = selectedTab
        this.permissions = permissions
        this.viewModel = viewModel
        this.handler = handler
        this.state = state
        this.state1 = state1
        this.state2 = state2
        this.rerouteAction = rerouteAction
        this.state3 = state3
        this.navigateBackAction = navigateBackAction
        this.state4 = state4
        this.state5 = state5
        this.state6 = state6
        this.state7 = state7
        this.navigateAction = navigateAction
        this.dismissAction = dismissAction
        this.context = context
        this.actions = actions
        this.state8 = state8
        this.confirmAction = confirmAction
        this.actionHandler = actionHandler
        this.state9 = state9
    }
}
