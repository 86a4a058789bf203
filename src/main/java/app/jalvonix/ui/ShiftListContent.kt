/*
 * Builds a full-size column whose first child is a row holding a search text field and a filter
 * dropdown, followed by a divider and then the list area. Each layout node is driven directly
 * through the composer: it is started, then created or reused, given its measure policy,
 * composition locals, key hash and modifier, and ended. isLoading chooses between a placeholder
 * lazy column, built from a remembered ListContentLambda, and the real shift list or empty message
 * driven by uiState. The query, filter and shift callbacks are only passed on to child helpers.
 */
package app.jalvonix.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.roster.calendar.RosterListContent
import app.util2.CommonHelpers
import app.util3.AppHelpers
import com.lordazo.features.core.domain.model.UIState

/**
 * Column with a search field and a filter dropdown, followed by either a
 * placeholder list (while loading) or the shift list / empty state.
 */
class ShiftListContent(
    val uiState: UIState<*>,
    val query: String,
    val onQueryChange: (String) -> Unit,
    val filterOptions: List<*>,
    val selectedFilterIndex: Int,
    val onFilterSelected: Function1<*, *>,
    val enabled: Boolean,
    val onShiftClick: Function1<*, *>,
    val onRequestShift: Function1<*, *>,
    val onLoadMore: () -> Unit,
) : Function3<Boolean, Composer, Int, Unit> {

    override fun invoke(isLoading: Boolean, composer: Composer, changed: Int) {
        var dirty = changed
        // Only isLoading is checked for changes; the constructor properties are never compared, so
        // skipping depends only on isLoading and the caller's flags.
        if (changed and 0xe == 0) dirty = changed or (if (composer.changed(isLoading)) 0x4 else 0x2)
        if (dirty and 0x5b == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillMaxSize = Modifier.fillMaxSize()
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            // The key hash, locals and materialized modifier are read before the node is started
            // and are applied to it after it is created or reused.
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(fillMaxSize)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            // When inserting, a new node is built from the constructor; otherwise the existing
            // node at this position is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            ComposeUtils.setNodeValue(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            ComposeUtils.setNodeValue(composer, columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied again only when inserting or when the remembered value
            // differs from the current hash.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                NodeHelpers.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            ComposeUtils.setNodeValue(composer, columnModifier, setModifier)

            // The same node steps are repeated for the row, which lays out its children from the
            // start and centres them vertically.
            val rowPadding = Modifier.padding(horizontal = 15.dp, vertical = 9.dp)
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 0)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(rowPadding)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeUtils.setNodeValue(composer, rowPolicy, setMeasurePolicy)
            ComposeUtils.setNodeValue(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                NodeHelpers.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            ComposeUtils.setNodeValue(composer, rowModifier, setModifier)
            val searchPlaceholder = CommonHelpers.getStringResource(composer, 2131952985)
            val fieldHeight = Modifier.height(30.dp)
            val rowScope = RowScopeInstance
            // weight is a RowScope modifier, so it is reached through RowScopeInstance; the field
            // and the dropdown's first modifier both get weight 1f and share the width left after
            // the 10 dp spacer.
            val fieldModifier = with(rowScope) { fieldHeight.weight(1f, true) }
            val fieldIcon: ComposableLambda = ShiftListSingletons.searchFieldIcon
            AppHelpers.textField(
                fieldModifier, null, false, searchPlaceholder, false, 0, 0L, query,
                false, false, false, false, 0, null, 0, 0L, 0L, 0L, 0L, null,
                null, fieldIcon, null, false, false, 0f, 0L, 0L, null, null,
                onQueryChange, composer, 0, 0, 48, 0, 1071644534
            )
            SpacerLayout.spacer(composer, Modifier.size(10.dp))
            AttachmentList.dropdown(
                with(rowScope) { Modifier.weight(1f, true) },
                Modifier.fillMaxWidth(0.45f),
                0L,
                filterOptions,
                selectedFilterIndex,
                onFilterSelected,
                composer,
                4144,
                4
            )
            // This closes the row node only; the column stays open for the divider and the list
            // area and is closed at the end.
            composer.endNode()
            StaffUi.Divider(null, 0f, 0L, composer, 0, 7)
            // Each branch sits in its own group, which is started and ended whether or not its
            // condition holds.
            composer.startReplaceableGroup(973929457)
            val columnScope = ColumnScopeInstance
            if (isLoading) {
                val listModifier = NavigationHelper.columnWeight(columnScope, Modifier)
                composer.startReplaceableGroup(973931954)
                // The placeholder content is created once and kept in the remembered slot, so
                // later loading passes reuse the same ListContentLambda.
                var placeholderContent = composer.rememberedValue()
                if (placeholderContent == Composer.Empty) {
                    placeholderContent = ListContentLambda(23)
                    composer.updateRememberedValue(placeholderContent)
                }
                val listContent = placeholderContent as Function1<*, *>
                composer.endReplaceableGroup()
                lk.ListCalls.lazyColumn(
                    listModifier, null, null, false, null, null, null, false,
                    listContent, composer, 100663296, 254
                )
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(973940842)
            if (!isLoading) {
                composer.startReplaceableGroup(973939769)
                val state = uiState
                // The empty message appears only after the initial load, when data is null or
                // empty; during the initial load with no data, neither the message nor the list is
                // shown.
                val initialLoad = state.isInitialLoad
                val emptyData = emptyList<Any>()
                if (!initialLoad) {
                    val data = state.data as List<*>?
                    if ((data ?: emptyData).isEmpty()) {
                        EmptyStateMessage(6, 2, composer, fillMaxSize, null)
                    }
                }
                composer.endReplaceableGroup()
                val listData = state.data as List<*>?
                if ((listData ?: emptyData).isNotEmpty()) {
                    lk.ListCalls.lazyColumn(
                        NavigationHelper.columnWeight(columnScope, Modifier), null, null, false, null, null, null, false,
                        RosterListContent(state, enabled, onShiftClick, onRequestShift, onLoadMore, 1),
                        composer, 0, 254
                    )
                }
            }
            composer.endReplaceableGroup()
            // This closes the outer column node opened at the top.
            composer.endNode()
        }
    }
}
