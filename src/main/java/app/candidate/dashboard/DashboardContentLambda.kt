/*
 * Draws the candidate dashboard on two nested levels, chosen by mode. The outer level emits a
 * full-size column that holds a RefreshContainer. The content given to that container is a second
 * instance of this class, which draws the TabPager with an applications page and a saved jobs
 * page. Which constructor is called decides the level: both take the same values and differ only
 * in parameter order, and the first sets mode 1 while the second sets mode 0. The outer level
 * passes its states, callbacks, pager and list states unchanged to the inner one, which hands them
 * to the two page lambdas.
 */
package app.candidate.dashboard

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import app.candidate.applications.ApplicationsPageLambda
import app.candidate.savedjobs.SavedJobsPageLambda
import app.candidate.state.DashboardStates
import app.candidate.tabs.TabSelectionLambda
import app.ui.callbacks.CallbackHolder
import app.ui.refresh.RefreshContainer
import app.ui.tabs.TabPager
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.materializeModifier

// mode 0 draws the tab pager with its two pages, any other mode the refreshable column around it
class DashboardContentLambda : Function2<Any?, Any?, Unit> {
    /**
     * Picks the branch of invoke and is fixed at construction: 1 for the outer refresh column, 0
     * for the inner pager.
     */
    val mode: Int
    /**
     * The outer level reads both refreshing flags from this, and both pages receive it.
     */
    val states: DashboardStates
    val callbacks: CallbackHolder
    val tabs: List<*>
    val pagerState: PagerState
    /**
     * Wrapped in a TabSelectionLambda that is remembered without keys, so the lambda made on first
     * composition keeps the tabSelection it captured then.
     */
    val tabSelection: i0_2
    /**
     * These five list states go to ApplicationsPageLambda in the order declared here, so swapping
     * two would hand the page the wrong state.
     */
    val applicationsListState: LazyListState
    val applicationsScrollState: LazyListState
    val applicationsFilterState: LazyListState
    val applicationsSortState: LazyListState
    val applicationsSheetState: LazyListState
    /**
     * Only the saved jobs page receives this list state and the context below.
     */
    val savedJobsListState: LazyListState
    val context: Context

    /**
     * Constructor for the outer level: it sets mode 1 and takes states as its first argument.
     */
    constructor(
        states: DashboardStates, callbacks: CallbackHolder, tabs: List<*>, pagerState: PagerState, tabSelection: i0_2,
        applicationsListState: LazyListState, applicationsScrollState: LazyListState, applicationsFilterState: LazyListState,
        applicationsSortState: LazyListState, applicationsSheetState: LazyListState, savedJobsListState: LazyListState, context: Context
    ) {
        mode = 1
        this.states = states
        this.callbacks = callbacks
        this.tabs = tabs
        this.pagerState = pagerState
        this.tabSelection = tabSelection
        this.applicationsListState = applicationsListState
        this.applicationsScrollState = applicationsScrollState
        this.applicationsFilterState = applicationsFilterState
        this.applicationsSortState = applicationsSortState
        this.applicationsSheetState = applicationsSheetState
        this.savedJobsListState = savedJobsListState
        this.context = context
    }

    /**
     * composerArg must be the Composer and changedFlags a Number, and either cast throws
     * ClassCastException on other values.
     */
    override fun invoke(composerArg: Any?, changedFlags: Any?) {
        when (mode) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                // When the changed bits masked with 0xb equal 2 and the composer reports skipping,
                // the earlier output is kept. For example, flags 2 give 2 and 0xb = 2 and skip,
                // while flags 3 give 3 and recompose.
                if (((changedFlags as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as Composer
                    // The remember runs in its own replace group. The lambda is created only while
                    // the slot still holds Composer.Empty, which is on first composition, and the
                    // stored one is reused after that.
                    composerImpl.startReplaceGroup(1069565491)
                    var onTabSelected = composerImpl.rememberedValue()
                    if (onTabSelected === androidx.compose.runtime.Composer.Empty) {
                        onTabSelected = TabSelectionLambda(tabSelection, 14)
                        composerImpl.updateRememberedValue(onTabSelected)
                    }
                    val onTabSelectedFunction = onTabSelected as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    // The applications page receives the dashboard states, the five list states
                    // and the callbacks.
                    val applicationsPage: ComposableLambda = R0.ComposableLambdaCalls.rememberComposableLambda(
                        -1796860575,
                        ApplicationsPageLambda(
                            states, applicationsListState, applicationsScrollState, applicationsFilterState,
                            applicationsSortState, applicationsSheetState, callbacks, 5
                        ),
                        composerImpl
                    )
                    // TabPager gets the pages in this array's order, applications first and saved
                    // jobs second.
                    val pages = arrayOf<Function2<*, *, *>>(
                        applicationsPage,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            -1461707008,
                            SavedJobsPageLambda(savedJobsListState, states, callbacks, context, 6),
                            composerImpl
                        )
                    )
                    TabPager(tabs, pagerState, false, onTabSelectedFunction, pages, composerImpl, 1573376, 51)
                }
            }
            else -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                if (((changedFlags as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer column fills the available size, stacks its children from the top
                    // and aligns them to the start.
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val composerImpl = composer as Composer
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val modifier: Modifier = composer.materializeModifier(fillMaxSize)
                    val nodeFactory = v1.ComposeUiNodeSetters.newNode
                    // Opens the column's node: on first composition a new node is created, and on
                    // recomposition the existing one is reused. The endNode at the end of this
                    // branch must stay paired with this call.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The measure policy, locals, key hash and modifier are set only after the
                    // node is open, so each one applies to this column's node.
                    J0.ComposeCalls.setNodeProperty(composer, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setCompositeKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    // The key hash is written when the node is being inserted or when it differs
                    // from the remembered hash, as on the column's first appearance.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, modifier, v1.ComposeUiNodeSetters.setModifier)
                    // The container's refreshing flag is derived from the applications and saved
                    // jobs refreshing flags together.
                    val isRefreshing = util.ArrayUtils.anyTrue(
                        booleanArrayOf(states.applications.isRefreshing, states.savedJobs.isRefreshing)
                    )
                    // The refresh action is a new DashboardCallbackLambda over the same callbacks
                    // on each recomposition and is not remembered.
                    val onRefresh = DashboardCallbackLambda(callbacks, 4)
                    // The content is a mode-0 instance built through the second constructor with
                    // the same shared values, so the pager is drawn inside the refresh container.
                    RefreshContainer(
                        null, isRefreshing, onRefresh,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            -1479290610,
                            DashboardContentLambda(
                                tabs, pagerState, tabSelection, states, applicationsListState,
                                applicationsScrollState, applicationsFilterState, applicationsSortState,
                                applicationsSheetState, callbacks, savedJobsListState, context
                            ),
                            composer
                        ),
                        composer, 3072, 1
                    )
                    // Closes the node opened by startReusableNode.
                    composerImpl.endNode()
                }
            }
        }
    }

    /**
     * Constructor for the inner level: it sets mode 0 and takes tabs first, and the outer level
     * calls it to build the refresh container's content.
     */
    constructor(
        tabs: List<*>, pagerState: PagerState, tabSelection: i0_2, states: DashboardStates,
        applicationsListState: LazyListState, applicationsScrollState: LazyListState, applicationsFilterState: LazyListState,
        applicationsSortState: LazyListState, applicationsSheetState: LazyListState, callbacks: CallbackHolder,
        savedJobsListState: LazyListState, context: Context
    ) {
        mode = 0
        this.tabs = tabs
        this.pagerState = pagerState
        this.tabSelection = tabSelection
        this.states = states
        this.applicationsListState = applicationsListState
        this.applicationsScrollState = applicationsScrollState
        this.applicationsFilterState = applicationsFilterState
        this.applicationsSortState = applicationsSortState
        this.applicationsSheetState = applicationsSheetState
        this.callbacks = callbacks
        this.savedJobsListState = savedJobsListState
        this.context = context
    }
}
