/*
 * Draws a category picker body as a three-argument composable function. With the loading flag set
 * it emits a full-size lazy column whose content is built from the screen width. Otherwise it
 * emits a full-size column that holds a padded row of option selector and search field, followed
 * by an empty-state call or a lazy list of the items. The constructor stores its arguments in
 * untyped fields, and invoke casts them back. Callbacks built from the selected-index and query
 * states are remembered for reuse, and each composer start call is paired with its end call in
 * nesting order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.ui.list

import app.claims.actions.StateSetterCallback
import com.lordazo.features.candidatecore.domain.model.JobCategory
import content.ListContentLambda
import filters.FilterComposables
import app.ui.lambdas5.StateUpdateLambda
import handlers.CategoryListLambda
import app.ui.callbacks.IntStateSetter
import app.leave.ui.ViewHelpers
import items.ItemHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.a
import app.ui.support.MeasurePolicies as ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import app.ui.support.MeasurePolicies as RowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import lk.ListCalls as LazyColumns
import m0.LazyListStates
import modifiers.ScopeModifiers
import androidx.compose.ui.node.ComposeUiNode
import resources.stringResource
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import selectors.AttachmentList
import v5.ClaimsUiKt
import fields.TextFields
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

class JobCategoryContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Always 1, because the only constructor sets it to 1. The when in invoke has only an else
     * branch, so no value of this field changes what is drawn.
     */
    @JvmField val variant: Int
    /**
     * Key for the remembered loading content: a different width on a later composition rebuilds
     * that content.
     */
    @JvmField val screenWidthDp: Float
    /**
     * The items list, kept as Any? and cast back to List in invoke. An empty list leads to the
     * empty-state check instead of the lazy list.
     */
    @JvmField val primaryData: Any?
    @JvmField val secondaryData: Any?
    @JvmField val suppressEmptyState: Boolean
    /**
     * Holds the MutableIntState of the selected option. Invoke reads its intValue for the selector
     * and keys the remembered selection callback on it.
     */
    @JvmField val listData: Any?
    @JvmField val queryState: MutableState<String>
    /**
     * Nullable ItemHandler, passed on to the list content lambda together with the items.
     */
    @JvmField val handler: Any?

    constructor(
        screenWidthDp: Float,
        suppressEmptyState: Boolean,
        items: List<*>,
        options: List<*>?,
        selectedIndex: MutableIntState,
        queryState: MutableState<String>,
        itemHandler: ItemHandler?,
    ) {
        this.variant = 1
        this.screenWidthDp = screenWidthDp
        this.suppressEmptyState = suppressEmptyState
        // Items, options, selected index and handler are widened to Any? here. The unchecked casts
        // in invoke rely on these exact types.
        this.primaryData = items
        this.secondaryData = options
        this.listData = selectedIndex
        this.queryState = queryState
        this.handler = itemHandler
    }

    /**
     * p1 must be the Boolean loading flag, p2 a Composer and p3 a Number holding the change
     * bits. Any other type throws ClassCastException. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            else -> {
                val isLoading = p1 as Boolean
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skip when the loading flag is unchanged and the composer allows skipping
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(isLoading)) 4 else 2) else changed
                // 18 is 2 plus 16 within the 0x5b mask. With changed 0 and an unchanged flag,
                // dirty is 2 and the masked value is 2, so the body runs. Skipping needs the
                // caller's changed value to supply 16 as well, with the 1, 8 and 64 bits clear,
                // and the composer must also report skipping.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This group wraps only the loading branch, including that branch's own nested
                    // group for the remembered content. It is closed before the non-loading branch
                    // emits layout nodes.
                    composer.startReplaceableGroup(1429419536)
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (isLoading) {
                        val centerHorizontally = Alignment.CenterHorizontally
                        val fillMaxSize = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                        composer.startReplaceableGroup(1429425536)
                        val width = screenWidthDp
                        val widthChanged = composer.changed(width)
                        var rememberedContent = composer.rememberedValue()
                        // Rebuilt only when the width changed or nothing was stored yet. For
                        // example, a width going from 360 to 640 creates a new content lambda,
                        // while a recomposition at 360 reuses the stored one.
                        if (widthChanged || rememberedContent === empty) {
                            rememberedContent = LazyColumnContent(7, width)
                            composer.updateRememberedValue(rememberedContent)
                        }
                        val loadingContent = rememberedContent as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        LazyColumns.lazyColumn(fillMaxSize, null, null, false, null, centerHorizontally, null, false, loadingContent, composer, 196614, 222)
                    }
                    composer.endReplaceGroup()
                    // Checked as its own if after the group closes, so the layout nodes below sit
                    // outside that replaceable group.
                    if (!isLoading) {
                        val fillMaxSize = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                        val items = primaryData as List<*>
                        val options = secondaryData as List<*>?
                        val selectedIndex = listData as MutableIntState
                        val itemHandler = handler as ItemHandler?
                        val columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val materializedModifier = composer.materialize(fillMaxSize)
                        val nodeFactory = ComposeUiNode.Constructor
                        // Node emission pattern: a new node is created when the composer is
                        // inserting, and the existing one is reused otherwise. Then measure
                        // policy, composition locals and modifier are written through Updater.
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                        Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The key hash is written on insertion, or when the remembered value
                        // differs from the current compound key hash, so unchanged nodes skip that
                        // write.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        val setModifier = ComposeUiNode.SetModifier
                        Updater<ComposeUiNode>(composer).set(materializedModifier, setModifier)
                        val padding = 15f
                        val modifierCompanion = Modifier
                        val rowModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, padding, 0.0f, padding, 9f, 2)
                        val rowPolicy = RowMeasurePolicy.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocalMap = composer.currentCompositionLocalMap
                        val materializedRow = composer.materialize(rowModifier)
                        // The row is a child of the column. Its endNode comes right after the
                        // search field, so the empty state and the list are placed in the column
                        // below the row.
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocals)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(materializedRow, setModifier)
                        // Read during composition, so a change to the selected index recomposes
                        // this content with the new value.
                        val selected = selectedIndex.intValue
                        val rowScope = RowScopeInstance
                        val selectorModifier = rowScope.a(modifierCompanion, 1.0f, true)
                        val selectorWidth = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifierCompanion, 0.45f)
                        composer.startReplaceableGroup(-675308561)
                        val indexChanged = composer.changed(selectedIndex)
                        var rememberedSelect = composer.rememberedValue()
                        // Rebuilt only when composer.changed reports a different selectedIndex
                        // argument. Otherwise recompositions pass the same callback instance to
                        // the selector.
                        if (indexChanged || rememberedSelect === empty) {
                            rememberedSelect = IntStateSetter(selectedIndex, 25)
                            composer.updateRememberedValue(rememberedSelect)
                        }
                        val onOptionSelected = rememberedSelect as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        AttachmentList.content(selectorModifier, selectorWidth, 0L, options, selected, onOptionSelected, composer, 48, 4)
                        val hint = ViewHelpers.spacedStringResource(modifierCompanion, 10f, composer, 2131952980, composer)
                        val queryState = this.queryState
                        // Reading the query value here means each change to queryState recomposes
                        // this content and refreshes the field text.
                        val query = queryState.value
                        val fieldModifier = rowScope.a(androidx.compose.foundation.layout.SizeInDp.height(modifierCompanion, 30f), 1.0f, true)
                        val fieldIcon = FilterComposables.fieldIcon
                        composer.startReplaceableGroup(-675293227)
                        var rememberedChange = composer.rememberedValue()
                        // Created only on the first composition and has no key, so it stays bound
                        // to the queryState seen at that first composition.
                        if (rememberedChange === empty) {
                            rememberedChange = StateUpdateLambda(queryState, 0)
                            composer.updateRememberedValue(rememberedChange)
                        }
                        val onQueryChange = rememberedChange as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        TextFields.SearchField(fieldModifier, null, false, hint, false, 0, 0L, query, false, false, false, false, 0, null, 0,
                            0L, 0L, 0L, 0L, null, null, fieldIcon, null, false, false, 0.0f, 0L, 0L, null, null,
                            onQueryChange, composer, 0, 0, 48, 6, 1071644534)
                        composer.endNode()
                        composer.startReplaceableGroup(1024095243)
                        // For example, an empty items list with suppressEmptyState false calls the
                        // empty state with the full-size modifier. With suppressEmptyState true,
                        // nothing is drawn here and the list below is skipped too.
                        if (!this.suppressEmptyState && items.isEmpty()) {
                            ClaimsUiKt.emptyState(6, 2, composer, fillMaxSize, null)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceableGroup(1024100696)
                        if (!items.isEmpty()) {
                            LazyColumns.lazyColumn(null, LazyListStates.rememberLazyListState(0, composer, 3), null, false, null, null, null, false,
                                ListContentLambda(8, items, itemHandler), composer, 0, 253)
                        }
                        composer.endReplaceGroup()
                        // Closes the full-size column node opened for the non-loading branch.
                        composer.endNode()
                    }
                }
            }
        }
        return Unit
    }
}
