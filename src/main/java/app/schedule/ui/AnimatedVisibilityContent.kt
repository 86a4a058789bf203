/*
 * Emits a Column layout node by hand and places a tab row and a horizontal pager inside it, tabs
 * first so they sit on top. The tab row and the pager share pagerState. Tab clicks go through a
 * callback remembered against tabState. Each pager page is composed by HorizontalPagerContent,
 * which receives the remaining properties, with onBack and onRetry becoming its onDismiss and
 * onOpen. The node must be opened before the children are emitted and closed with endNode after
 * them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.schedule.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import app.compose.helpers.HorizontalPagers.horizontalPager as HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import R0.ComposableLambdaCalls.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.attachment.SessionStore
import app.staff.ui.StaffTimesheetEditViewModel
import app.support2.SupportUtils
import app.ui.callbacks.IntStateSetter

// Tab row above a horizontal pager, shown while the pager section is visible.
class AnimatedVisibilityContent(
    val pages: List<*>,
    val pagerState: PagerState,
    val tabState: MutableIntState,
    val sessionStore: SessionStore,
    val hasSession: Boolean,
    val viewModel: StaffTimesheetEditViewModel,
    val isEditable: Boolean,
    val actions: DeferredAction,
    val onBack: () -> Unit,
    val onRetry: () -> Unit,
    val pageState: MutableState<*>,
    val currentState: MutableState<*>,
    val draftState: MutableState<*>,
    val fallbackState: MutableState<*>,
    val listState: MutableState<*>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        AnimatedVisibility: AnimatedVisibilityScope,
        composer: Composer,
        n: Int,
    ) {
        // Column node
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        // Node setup follows the Compose layout pattern: capture the compound key hash, the
        // current composition locals and the materialized modifier, then create a node when
        // inserting or reuse the existing one otherwise.
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val modifier = composer.materializeModifier(Modifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written to the node only on first insertion or when it differs from the
        // remembered one, so an unchanged hash is not applied again on every recomposition.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
        // A new IntStateSetter is built only when tabState changes identity or the slot is still
        // empty; otherwise the remembered one is reused, so PagerTabs gets a stable click
        // callback.
        composer.startReplaceableGroup(-1758897834)
        val tabState = this.tabState
        val tabStateChanged = composer.changed(tabState)
        var onTabSelected = composer.rememberedValue()
        if (tabStateChanged || onTabSelected == Composer.Empty) {
            onTabSelected = IntStateSetter(tabState, 10)
            composer.updateRememberedValue(onTabSelected)
        }
        val onTabClick = onTabSelected as Function1<Int, Unit>
        composer.endReplaceableGroup()
        SupportUtils.PagerTabs(
            pages,
            pagerState,
            false,
            false,
            onTabClick,
            composer,
            0,
            25,
        )
        // The page content is a HorizontalPagerContent wrapped by rememberComposableLambda under a
        // fixed key; that content takes the page index as its Int argument and picks the form or
        // the list from it.
        HorizontalPager(
            pagerState,
            null,
            null,
            null,
            0.0f,
            null,
            null,
            false,
            null,
            null,
            rememberComposableLambda(
                1018193002,
                HorizontalPagerContent(
                    sessionStore,
                    hasSession,
                    viewModel,
                    isEditable,
                    actions,
                    onBack,
                    onRetry,
                    pageState,
                    currentState,
                    draftState,
                    fallbackState,
                    listState,
                ),
                composer,
            ),
            composer,
            0,
            8190,
        )
        // Closes the Column node; PagerTabs and HorizontalPager, emitted after startReusableNode,
        // are its two children.
        composer.endNode()
    }
}
