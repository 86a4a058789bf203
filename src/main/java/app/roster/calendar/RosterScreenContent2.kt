/*
 * Picks one of two composable bodies by which constructor built the object, keeping both argument
 * sets in the same loosely typed fields. Branch 0 scans the assignments in dataState to choose
 * one, two or three label-to-icon tabs. It then merges four refreshing flags and passes them, a
 * RefreshHandler and a remembered RosterTabsContent lambda to r5.a_2.k. Branch 1 emits a full-size
 * column node, writes into secondaryState whether dataState holds any items, and wraps
 * AssignmentsListContent the same way. Each cast in invoke is valid only for the constructor that
 * set branch.
 */
package app.roster.calendar

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.roster.assignments.AssignmentsListContent
import app.roster.assignments.AssignmentsRefreshAction
import app.roster.assignments.AssignmentsViewModel
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.materializeModifier

/**
 * Implements Function2 so it can serve as composable content called with the current composer and
 * change flags.
 */
class RosterScreenContent2 : Function2<Composer, Int, Unit> {
    /**
     * Set to 0 by the RosterViewModel constructor and to 1 by the AssignmentsViewModel
     * constructor; invoke reads it on every call and it never changes.
     */
    val branch: Int
    /**
     * Read in both branches as a UIState whose data is a list, or null; a null list is treated as
     * empty.
     */
    val dataState: MutableState<*>
    /**
     * Branch 1 writes a Boolean into this state on every composition that is not skipped.
     */
    val secondaryState: MutableState<*>
    val refreshState: MutableState<*>
    val extraState: MutableState<*>
    val owner: Any?
    val screenState: androidx.compose.foundation.pager.PagerState
    /**
     * Holds a no-argument callback under the first constructor and a LazyListState under the
     * second; the untyped fields below follow the same pattern and are cast back in invoke.
     */
    val primaryValue: Any?
    val selection: Any?
    val secondaryValue: Any?
    val entries: Any?
    val tertiaryValue: Any?
    val onItemAction: Function1<*, *>
    /**
     * Typed as Function because it is () -> Unit under the first constructor and (Any?) -> Unit
     * under the second.
     */
    val onItemEvent: Function<*>
    val leadingValue: Any?
    val onExtraAction: Function<*>
    /**
     * A MutableState under the first constructor, a LazyListState under the second.
     */
    val middleValue: Any?
    val trailingValue: Any?

    constructor(
        dataState: MutableState<*>,
        secondaryState: MutableState<*>,
        refreshState: MutableState<*>,
        extraState: MutableState<*>,
        viewModel: RosterViewModel,
        screenState: androidx.compose.foundation.pager.PagerState,
        primaryValue: () -> Unit,
        selection: MutableState<*>,
        secondaryValue: () -> Unit,
        entries: MutableState<*>,
        tertiaryValue: () -> Unit,
        onItemAction: (Any?) -> Unit,
        onItemEvent: () -> Unit,
        leadingValue: MutableState<*>,
        onExtraAction: () -> Unit,
        middleValue: MutableState<*>,
        trailingValue: androidx.compose.runtime.MutableIntState,
    ) {
        // Sends invoke to the tabbed roster body.
        branch = 0
        this.dataState = dataState
        this.secondaryState = secondaryState
        this.refreshState = refreshState
        this.extraState = extraState
        // Stored in owner; invoke casts it back to RosterViewModel only when branch is 0.
        owner = viewModel
        this.screenState = screenState
        this.primaryValue = primaryValue
        this.selection = selection
        this.secondaryValue = secondaryValue
        this.entries = entries
        this.tertiaryValue = tertiaryValue
        this.onItemAction = onItemAction
        this.onItemEvent = onItemEvent
        this.leadingValue = leadingValue
        this.onExtraAction = onExtraAction
        this.middleValue = middleValue
        this.trailingValue = trailingValue
    }

    /**
     * Runs the body chosen by branch; each branch skips when the flags report no change and
     * skipping is allowed, and otherwise rebuilds all of its content.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (branch) {
            0 -> {
                // Nothing to recompose when the inputs are unchanged and skipping is allowed.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null data list counts as empty, so both flags stay false until assignments
                    // load; one assignment with the flag set is enough to make it true.
                    val hasOpenShifts = ((dataState.value as UIState<*>).data as List<*>? ?: emptyList<Any?>())
                        .any { (it as Assignment).accessOpenShifts }
                    val hasSharedRoster = ((dataState.value as UIState<*>).data as List<*>? ?: emptyList<Any?>())
                        .any { (it as Assignment).sharedRoster }
                    // Each tab is a label mapped to its icon.
                    val tabs: List<Map<String, androidx.compose.ui.graphics.painter.Painter>>
                    // Tab set per case: both flags give three tabs, open shifts only gives the
                    // first two, shared roster only gives the first and third, neither gives the
                    // first alone. For example, open shifts true and shared roster false gives two
                    // tabs.
                    if (hasOpenShifts && hasSharedRoster) {
                        // Each case runs in its own replaceable group with a distinct key, so
                        // Compose can swap the group's contents when the flags change between
                        // compositions.
                        composer.startReplaceableGroup(1529997783)
                        tabs = listOf(
                            mapOf(Ng.ScreenCalls.stringResource(composer, 2131953049) to K6.ScreenHelpers.painter(2131231093, composer, 0)),
                            mapOf(Ng.ScreenCalls.stringResource(composer, 2131952695) to K6.ScreenHelpers.painter(2131231139, composer, 0)),
                            mapOf(Ng.ScreenCalls.stringResource(composer, 2131953039) to K6.ScreenHelpers.painter(2131231139, composer, 0))
                        )
                        composer.endReplaceableGroup()
                    } else if (hasOpenShifts) {
                        composer.startReplaceableGroup(1530688897)
                        tabs = listOf(
                            mapOf(Ng.ScreenCalls.stringResource(composer, 2131953049) to K6.ScreenHelpers.painter(2131231093, composer, 0)),
                            mapOf(Ng.ScreenCalls.stringResource(composer, 2131952695) to K6.ScreenHelpers.painter(2131231139, composer, 0))
                        )
                        composer.endReplaceableGroup()
                    } else if (hasSharedRoster) {
                        composer.startReplaceableGroup(1531187935)
                        tabs = listOf(
                            mapOf(Ng.ScreenCalls.stringResource(composer, 2131953049) to K6.ScreenHelpers.painter(2131231093, composer, 0)),
                            mapOf(Ng.ScreenCalls.stringResource(composer, 2131953039) to K6.ScreenHelpers.painter(2131231139, composer, 0))
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1531653865)
                        // Resolved inside the group like the other cases, so the lookup stays
                        // within this case's group.
                        val label: String = Ng.ScreenCalls.stringResource(composer, 2131953049)
                        val icon: androidx.compose.ui.graphics.painter.Painter = K6.ScreenHelpers.painter(2131231093, composer, 0)
                        tabs = listOf(mapOf(Pair(label, icon)))
                        composer.endReplaceableGroup()
                    }
                    // Merges the refreshing flags of all four states through
                    // util.ArrayUtils.anyTrue and passes the result to r5.a_2.k.
                    val isRefreshing: Boolean = util.ArrayUtils.anyTrue(
                        booleanArrayOf(
                            (dataState.value as UIState<*>).isRefreshing,
                            (secondaryState.value as UIState<*>).isRefreshing,
                            (refreshState.value as UIState<*>).isRefreshing,
                            (extraState.value as UIState<*>).isRefreshing
                        )
                    )
                    // owner only holds a RosterViewModel under the first constructor. Under the
                    // second it is an LazyListState.
                    val viewModel = owner as RosterViewModel
                    // Refresh callback bound to the view model, built anew on every composition
                    // that is not skipped.
                    val onRefresh = RefreshHandler(viewModel, 1)
                    // Wraps RosterTabsContent in a composable lambda remembered under a fixed key,
                    // so the same lambda is reused across recompositions while its captured values
                    // update. The untyped fields are cast back to the types the first constructor
                    // stored.
                    r5.a_2.k(
                        null, isRefreshing, onRefresh,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            2117379177,
                            RosterTabsContent(
                                hasOpenShifts, hasSharedRoster, tabs, screenState, viewModel,
                                primaryValue as () -> Unit, refreshState, selection as MutableState<*>, dataState,
                                secondaryValue as () -> Unit, entries as MutableState<*>, tertiaryValue as () -> Unit,
                                onItemAction as (Any?) -> Unit, onItemEvent as () -> Unit, secondaryState,
                                leadingValue as MutableState<*>, onExtraAction as () -> Unit, extraState,
                                middleValue as MutableState<*>, trailingValue as androidx.compose.runtime.MutableIntState
                            ),
                            composer
                        ),
                        composer, 3072, 1
                    )
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The column fills all available space.
                    val fillModifier: FillElement = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                    // selection holds the AssignmentsViewModel and entries the item list only
                    // under the second constructor.
                    val listViewModel = selection as AssignmentsViewModel
                    val items = entries as List<*>
                    // Column layout node holding the refreshable list.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash and composition locals are captured before the node starts and
                    // written into it below.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(fillModifier)
                    // Opens the column node that endNode closes at the end of this branch; the two
                    // calls must stay paired or the composer falls out of step.
                    composer.startReusableNode()
                    // Creates the node on first composition; on recomposition the existing node is
                    // reused.
                    if (composer.inserting) {
                        composer.createNode(v1.ComposeUiNodeSetters.newNode)
                    } else {
                        composer.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setCompositeKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    // Writes the key hash only on insertion or when it differs from the remembered
                    // one, which avoids a redundant node update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, modifier, v1.ComposeUiNodeSetters.setModifier)
                    // Side effect during composition: secondaryState becomes true only when the
                    // list has items. For example, null or empty data gives false and three items
                    // give true.
                    val data = (dataState.value as UIState<*>).data as List<*>?
                    (secondaryState as MutableState<Boolean>).value = (data?.size ?: 0) > 0
                    // Only refreshState and dataState feed this flag here, not the four states
                    // used in branch 0.
                    val isRefreshing: Boolean = util.ArrayUtils.anyTrue(
                        booleanArrayOf(
                            (refreshState.value as UIState<*>).isRefreshing,
                            (dataState.value as UIState<*>).isRefreshing
                        )
                    )
                    // The refresh action gets secondaryState, the same state written just above.
                    val onRefresh = AssignmentsRefreshAction(listViewModel, secondaryState, 1)
                    // Content lambda for this branch; every untyped field is cast back to the
                    // LazyListState or callback type the second constructor stored.
                    r5.a_2.k(
                        null, isRefreshing, onRefresh,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            -544347308,
                            AssignmentsListContent(
                                items, screenState, listViewModel,
                                leadingValue as LazyListState, middleValue as LazyListState, owner as LazyListState,
                                primaryValue as LazyListState, secondaryValue as LazyListState, tertiaryValue as LazyListState,
                                onExtraAction as (Any?) -> Unit, onItemAction as (Any?) -> Unit,
                                dataState, refreshState, extraState,
                                onItemEvent as (Any?) -> Unit, trailingValue as LazyListState
                            ),
                            composer
                        ),
                        composer, 3072, 1
                    )
                    // Closes the column node opened by startReusableNode.
                    composer.endNode()
                }
            }
        }
    }

    /**
     * Builds the assignments-list body: selection gets the view model, entries the item list, and
     * owner plus several value fields get LazyListState instances.
     */
    constructor(
        dataState: MutableState<*>,
        secondaryState: MutableState<*>,
        refreshState: MutableState<*>,
        selection: AssignmentsViewModel,
        entries: List<*>,
        screenState: androidx.compose.foundation.pager.PagerState,
        leadingValue: LazyListState,
        middleValue: LazyListState,
        owner: LazyListState,
        primaryValue: LazyListState,
        secondaryValue: LazyListState,
        tertiaryValue: LazyListState,
        onExtraAction: (Any?) -> Unit,
        onItemAction: (Any?) -> Unit,
        extraState: MutableState<*>,
        onItemEvent: (Any?) -> Unit,
        trailingValue: LazyListState,
    ) {
        // Sends invoke to the column body.
        branch = 1
        this.dataState = dataState
        this.secondaryState = secondaryState
        this.refreshState = refreshState
        this.selection = selection
        this.entries = entries
        this.screenState = screenState
        this.leadingValue = leadingValue
        this.middleValue = middleValue
        this.owner = owner
        this.primaryValue = primaryValue
        this.secondaryValue = secondaryValue
        this.tertiaryValue = tertiaryValue
        this.onExtraAction = onExtraAction
        this.onItemAction = onItemAction
        this.extraState = extraState
        this.onItemEvent = onItemEvent
        this.trailingValue = trailingValue
    }
}
