/*
 * Draws the claims section. While the loading argument is true, it shows a column holding a
 * placeholder bar and a placeholder list. Otherwise it shows either an empty-state message, or a
 * column with a row of filter tabs above a lazy list of claims. When the feature flag is on, that
 * row also holds a button calling onRetry. Layout nodes are emitted step by step: each node is
 * started, created or reused, given its measure policy, locals, key hash and modifier, filled with
 * children and then ended, so starts and ends must stay paired.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.claims.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.PaddingInDp
import androidx.compose.foundation.layout.SizeInDp
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import app.ui.support.MeasurePolicies.rowMeasurePolicy
import lk.ListCalls.lazyColumn as LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.lambda.LoadingListContent
import app.roster.options.FeatureFlags
import app.support2.SupportUtils
import app.ui.callbacks.IntStateSetter
import app.ui.loading.LoadingPlaceholders
import app.ui.tabs.FilterTabs
import app.util2.CommonHelpers
import app.ui.theme.AppColors

class ClaimsSectionContent(
    val showEmptyState: Boolean,
    val items: List<Any>,
    val spacing: Float,
    val modifier: LazyListState,
    val options: List<Any>,
    val pagerState: MutableIntState,
    val onRetry: () -> Unit,
    val isLoading: Boolean,
    val onItemClick: (Any?) -> Unit,
    val onDetailClick: (Any?) -> Unit,
    val onActionClick: (Any?) -> Unit,
) : (Boolean, Composer, Int) -> Unit {

    /**
     * The loading argument, not the isLoading field, picks between placeholder and content;
     * isLoading is only passed on as the rows' expanded flag.
     */
    override fun invoke(loading: Boolean, composer: Composer, changed: Int) {
        composer.startReplaceableGroup(1077733545)
        // While loading, a column with placeholders stands in for the list.
        if (loading) {
            // The column stacks its children from the top and aligns them to the start.
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(Modifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A first composition creates the node, while later ones reuse the node already in the
            // tree at this position.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is written to the node only on insertion or when it differs from the
            // remembered one, so an unchanged hash costs no apply on recomposition.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.updateRememberedValue(columnHash)
                composer.apply(columnHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
            LoadingPlaceholders.Bar(PaddingInDp.padding(Modifier, 15f, 8f), spacing, 30, composer, 390, 0)
            composer.startReplaceableGroup(658588276)
            var loadingContent = composer.rememberedValue()
            // The placeholder content depends on no input, so it is built once at this position
            // and kept for later recompositions.
            if (loadingContent == Composer.Empty) {
                loadingContent = LoadingListContent(24)
                composer.updateRememberedValue(loadingContent)
            }
            @Suppress("UNCHECKED_CAST")
            val loadingList = loadingContent as (LazyListScope) -> Unit
            composer.endReplaceableGroup()
            // The placeholder list shows the remembered content inside the column, below the bar.
            LazyColumn(null, null, null, false, null, null, null, false, loadingList, composer, 100663296, 255)
            // Closes the placeholder column opened above.
            composer.endNode()
        }
        composer.endReplaceableGroup()
        if (!loading) {
            composer.startReplaceableGroup(1077751545)
            // The message shows only when showEmptyState is false and there are no items; with
            // showEmptyState true and no items, nothing is drawn at all.
            if (!showEmptyState && items.isEmpty()) {
                v5.ClaimsUiKt.EmptyStateMessage(6, 2, composer, SizeInDp.fillMaxSize, null)
            }
            composer.endReplaceableGroup()
            // Tabs and list are both skipped when items is empty, so an empty section offers no
            // way to change tabs.
            if (items.isNotEmpty()) {
                val fillModifier = SizeInDp.fillMaxSize
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(fillModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash)
                    composer.apply(columnHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)

                val rowLayoutModifier = SizeInDp.fillMaxWidth(PaddingInDp.padding(Modifier, 15f, 8f), 1.0f)
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(rowLayoutModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash)
                    composer.apply(rowHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)

                // Reading intValue here ties this composition to the state, so a tab change
                // recomposes with the new selection.
                val selectedTab = pagerState.intValue
                // Tabs and button each take weight 1 in the row, so with the flag on they share
                // the row's remaining width in equal parts; with it off, the tabs take all of it.
                val tabsModifier = with(RowScopeInstance) { Modifier.weight(1.0f, true) }
                val tabsWidth = SizeInDp.fillMaxWidth(Modifier, 0.92f)
                composer.startReplaceableGroup(564899719)
                val stateChanged = composer.changed(pagerState)
                var rememberedSelect = composer.rememberedValue()
                // The tab setter is rebuilt only when a different pagerState is passed, so
                // FilterTabs sees the same callback across recompositions.
                if (stateChanged || rememberedSelect == Composer.Empty) {
                    rememberedSelect = IntStateSetter(pagerState, 7)
                    composer.updateRememberedValue(rememberedSelect)
                }
                @Suppress("UNCHECKED_CAST")
                val onTabSelected = rememberedSelect as (Int) -> Unit
                composer.endReplaceableGroup()
                FilterTabs.Tabs(tabsModifier, tabsWidth, 0L, options, selectedTab, onTabSelected, composer, 48, 4)
                composer.startReplaceableGroup(564907173)
                // The button's group is opened and closed whether or not the flag is on, so the
                // slots that follow line up either way.
                if (FeatureFlags.isEnabled) {
                    val label = CommonHelpers.getStringResource(composer, 2131952008)
                    val buttonColor = AppColors.Blue.value.toLong()
                    val buttonPadding = PaddingValues(0.dp)
                    val buttonModifier = with(RowScopeInstance) { SizeInDp.size(Modifier, 30f).weight(1.0f, true) }
                    SupportUtils.primaryButton(
                        null, label, onRetry, buttonModifier, false, false, null, null, 0L, 0L,
                        buttonColor, 0L, buttonPadding, null, 0L, composer, 24576, 3120, 55265,
                    )
                }
                composer.endReplaceableGroup()
                // Ends the row, so the lazy list that follows is a child of the column and sits
                // under the tabs.
                composer.endNode()
                // Rows are built with kind 0, so every element of items must be a Claim.
                LazyColumn(
                    null, modifier, null, false, null, null, null, false,
                    ClaimsListBuilder(items, isLoading, onItemClick, onDetailClick, onActionClick, 0),
                    composer, 0, 253,
                )
                // Closes the column opened for the content.
                composer.endNode()
            }
        }
    }
}
