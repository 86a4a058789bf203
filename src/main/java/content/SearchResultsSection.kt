/*
 * Builds the body of a results screen through direct Composer calls. While isEmpty is true it
 * emits a column with a placeholder header and a remembered placeholder list. Otherwise it emits a
 * full-size column holding a row with a search field and tabs, followed by a lazy list built from
 * items. The query text and the selected tab live in state objects owned by the caller and are
 * handed to remembered setter lambdas. Every layout node follows the same order: start a reusable
 * node, create or reuse it, set the measure policy, locals, key hash and modifier, emit its
 * children, then end it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package content

import com.lordazo.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import app.ui.support.MeasurePolicies.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.ui.list.JobCategoryComposableSingletons
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import resources.stringResource
import fields.TextFields
import widgets.SpacerLayout
import lk.ListCalls as LazyLists
import lists.ListContent
import app.navigation.routes.NavActionHandler
import placeholder.PlaceholderUi
import app.leave.QuizListRows
import v5.EmptyStateMessage
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import app.ui.callbacks.IntStateSetter
import state.StateLambdas
import tabs.SupportTabs

/**
 * Shows a placeholder list while isEmpty is true. Otherwise it shows the empty-list message,
 * nothing, or a query field with tabs above the items list.
 */
class SearchResultsSection(
    private val hideWhenEmpty: Boolean,
    private val items: List<*>,
    private val padding: Float,
    private val colors: LazyListState,
    private val options: List<*>,
    private val listState: androidx.compose.runtime.MutableIntState,
    private val query: MutableState<String>,
    private val callback: NavActionHandler
) : (Boolean, Composer, Int) -> Unit {

    /**
     * Only isEmpty is change-tracked, and the constructor fields are not compared. For example,
     * changed = 16 with isEmpty unchanged gives dirty = 16 or 2 = 18, and 18 and 0x5b = 18, so the
     * group may be skipped.
     */
    override fun invoke(isEmpty: Boolean, composer: Composer, changed: Int) {
        val alignment = Alignment.Start
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(isEmpty)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // This group wraps the placeholder branch so its slots are dropped when isEmpty flips. It
        // opens and closes on both paths so the group structure stays balanced.
        composer.startReplaceGroup(-2006680372)
        // rememberedValue returns this sentinel for a slot that has not been filled yet.
        val empty = Composer.Empty
        if (isEmpty) {
            // Column node
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, alignment, composer, 0)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is remembered so SetCompositeKeyHash is applied only on first insertion
            // or when the hash differs from the stored one.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
            PlaceholderUi.PlaceholderHeader(
                Modifier.padding(horizontal = 15.dp, vertical = 8.dp), padding, 30f, composer, 390, 0
            )
            composer.startReplaceGroup(1746823191)
            // The placeholder list content is built once, with argument 23, on first composition
            // and reused on every later recomposition.
            var placeholderContent = composer.rememberedValue()
            if (placeholderContent === empty) {
                placeholderContent = ListContent(23)
                composer.updateRememberedValue(placeholderContent)
            }
            @Suppress("UNCHECKED_CAST")
            val content = placeholderContent as (LazyListScope) -> Unit
            composer.endReplaceGroup()
            LazyLists.lazyColumn(null, null, null, false, null, null, null, false, content, composer, 100663296, 255)
            // Closes the column node; each startReusableNode must pair with an endNode, or later
            // nodes attach to the wrong parent.
            composer.endNode()
        }
        composer.endReplaceGroup()
        // This branch runs only when the placeholder branch did not, so at most one of the two
        // sections is emitted per composition.
        if (!isEmpty) {
            composer.startReplaceGroup(-2006662734)
            // An empty list shows the empty-list message, filling the space, unless hideWhenEmpty
            // is set, in which case this branch draws nothing.
            if (!hideWhenEmpty && items.isEmpty()) {
                // The message is a composable lambda called through its Composer-taking form, with
                // its changed flags derived from 1 by updateChangedFlags.
                val emptyState: @Composable () -> Unit = { EmptyStateMessage(Modifier.fillMaxSize()) }
                (emptyState as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
            }
            composer.endReplaceGroup()
            // This check is separate from the message check. An empty list shows only the message
            // (or nothing when hideWhenEmpty is set). A non-empty list always gets this column,
            // whatever hideWhenEmpty is.
            if (items.isNotEmpty()) {
                // Column node
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, alignment, composer, 0)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(Modifier.fillMaxSize())
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)

                // Row node holding the query field and the tabs
                val rowModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 15.dp, vertical = 9.dp)
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val materializedRow = composer.materialize(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedRow, ComposeUiNode.SetModifier)

                val label = stringResource(composer, R.string.menu_users)
                val value = query.value
                // The field and the tabs each take weight 1 in the row, so they split the width
                // left after the 10.dp spacer equally. Both are 30.dp high.
                val fieldModifier = with(RowScopeInstance) { Modifier.weight(1.0f, true) }.height(30.dp)
                val fieldSlot = JobCategoryComposableSingletons.jobCategoryPreviewLambda
                composer.startReplaceGroup(1810900044)
                // Remembered without a key, so the StateLambdas built for query on first
                // composition is reused by all later recompositions.
                var queryChange = composer.rememberedValue()
                if (queryChange === empty) {
                    queryChange = StateLambdas(query, 16)
                    composer.updateRememberedValue(queryChange)
                }
                @Suppress("UNCHECKED_CAST")
                val onQueryChange = queryChange as (String) -> Unit
                composer.endReplaceGroup()
                // The label comes from R.string.menu_users and the shown text is the current query
                // value. Edits are passed to onQueryChange.
                TextFields.SearchField(
                    fieldModifier, null, false, label, false, 0, 0L, value, false, false, false, false, 0, null, 0,
                    0L, 0L, 0L, 0L, null, null, fieldSlot, null, false, false, 0.0f, 0L, 0L, null, null,
                    onQueryChange, composer, 0, 0, 48, 6, 1071644534
                )
                SpacerLayout.spacer(composer, Modifier.width(10.dp))
                // Reading intValue during composition subscribes this scope to listState, so a
                // change of tab recomposes it with the new index.
                val index = listState.intValue
                val tabsModifier = with(RowScopeInstance) { Modifier.weight(1.0f, true) }.height(30.dp)
                val menuModifier = Modifier.fillMaxWidth(0.45f)
                composer.startReplaceGroup(1810927862)
                // Unlike the query setter, this one is rebuilt whenever listState differs from the
                // value seen last time, so it always wraps the current state.
                val stateChanged = composer.changed(listState)
                var tabSelected = composer.rememberedValue()
                if (stateChanged || tabSelected === empty) {
                    tabSelected = IntStateSetter(listState, 18)
                    composer.updateRememberedValue(tabSelected)
                }
                @Suppress("UNCHECKED_CAST")
                val onTabSelected = tabSelected as (Int) -> Unit
                composer.endReplaceGroup()
                // The tabs get options, the current index and the setter. The menu is limited to
                // 45% of the available width.
                SupportTabs.LeaveTabs(tabsModifier, menuModifier, 0L, options, index, onTabSelected, composer, 48, 4)
                // Ends the row, so the lazy list below becomes its sibling inside the column.
                composer.endNode()

                // colors is passed as the LazyListState, so the caller owns the scroll position
                // across recompositions. The rows come from a QuizListRows built from items and
                // callback.
                LazyLists.lazyColumn(
                    null, colors, null, false, null, null, null, false,
                    QuizListRows(items, callback), composer, 0, 253
                )
                // Ends the outer full-size column started for the non-empty list.
                composer.endNode()
            }
        }
    }
}
