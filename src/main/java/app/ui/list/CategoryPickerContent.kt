/*
 * Renders the job category picker's body for one loading flag. While loading it shows a lazy
 * column of placeholder rows; once loaded with an error it shows the error view with a retry;
 * otherwise it builds a column with the search field, an empty-state message and the category
 * list. The constructor stores the error, the retry callback, the categories and two states in
 * untyped fields, and invoke casts them back on each composition. The query state supplies the
 * field's text and is handed to a remembered StateUpdateLambda and to the list content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.ui.list

import androidx.compose.runtime.Composable
import com.lordazo.features.candidatecore.domain.model.JobCategory
import app.ui.lambdas5.StateUpdateLambda
import handlers.CategoryListLambda
import androidx.compose.foundation.layout.Arrangement
import app.ui.support.MeasurePolicies as ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import lk.ListCalls as LazyColumns
import m0.LazyListStates
import modifiers.ScopeModifiers
import androidx.compose.ui.node.ComposeUiNode
import resources.stringResource
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import v5.EmptyStateMessage
import v5.ErrorView
import fields.TextFields
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/**
 * JobCategoryContentLambda's variant 0, the job category screen's crossfaded area: loading rows,
 * the error with a retry button, or the search field over the category list. JobCategoryContentLambda
 * merges it with a layout that nothing constructs.
 */
class CategoryPickerContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Passed to CategoryLoadingRows as its spacing; the remembered loading content is rebuilt only
     * when this width changes between compositions.
     */
    @JvmField val screenWidthDp: Float
    /**
     * When non-null, this picks the error view once loading ends; when null, the search field and
     * list show instead.
     */
    @JvmField val primaryData: Any?
    @JvmField val secondaryData: Any?
    @JvmField val suppressEmptyState: Boolean
    /**
     * Whether this list is empty decides between the empty-state message and the lazy list.
     */
    @JvmField val listData: Any?
    @JvmField val queryState: MutableState<String>
    /**
     * Only passed on to CategoryListLambda; invoke never reads or writes its value.
     */
    @JvmField val handler: Any?

    constructor(
        screenWidthDp: Float,
        errorMessage: String?,
        onRetry: SelectJobCategoryLambda?,
        suppressEmptyState: Boolean,
        categories: ArrayList<JobCategory>,
        queryState: MutableState<String>,
        categoriesState: MutableState<List<JobCategory>>,
    ) {
        // Field use: primaryData is the error message, secondaryData the retry callback,
        // listData the categories, and handler the categories state.
        this.screenWidthDp = screenWidthDp
        this.primaryData = errorMessage
        this.secondaryData = onRetry
        this.suppressEmptyState = suppressEmptyState
        this.listData = categories
        this.queryState = queryState
        this.handler = categoriesState
    }

    /**
     * p1 must be the Boolean loading flag, p2 a Composer and p3 a Number holding the change
     * bits. Any other type throws ClassCastException. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val errorMessage = primaryData as String?
        val isLoading = p1 as Boolean
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skip when the loading flag is unchanged and the composer allows skipping
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(isLoading)) 4 else 2) else changed
        // Worked example: changed 0 with an unchanged flag gives dirty 2, and 2 and 0x5b is 2, not
        // 18, so this call recomposes. changed 16 gives dirty 18, which skips while the composer
        // is skipping.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-698322428)
            val empty = androidx.compose.runtime.Composer.Empty
            val modifierCompanion = Modifier
            val columnScope = ColumnScopeInstance
            // The three branches below are exclusive: loading wins, then a non-null error, then
            // the normal content.
            if (isLoading) {
                val loadingModifier = ScopeModifiers.columnModifier(columnScope, modifierCompanion)
                composer.startReplaceableGroup(-698319811)
                val width = screenWidthDp
                val widthChanged = composer.changed(width)
                var rememberedContent = composer.rememberedValue()
                // Recreated on the first composition or when the width changes, so the loading
                // rows always get the current width as their spacing.
                if (widthChanged || rememberedContent === empty) {
                    rememberedContent = CategoryLoadingRows(width)
                    composer.updateRememberedValue(rememberedContent)
                }
                val loadingContent = rememberedContent as Function1<Any?, Unit>
                composer.endReplaceGroup()
                LazyColumns.lazyColumn(loadingModifier, null, null, false, null, null, null, false, loadingContent, composer, 0, 254)
            }
            composer.endReplaceGroup()
            composer.startReplaceableGroup(-698299185)
            if (!isLoading && errorMessage != null) {
                // The retry callback may be null; a retry click then does nothing.
                val onRetry = secondaryData as SelectJobCategoryLambda?
                val errorContent: @Composable () -> Unit = { ErrorView(errorMessage = errorMessage, onRetryClick = { onRetry?.invoke() }) }
                (errorContent as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
            }
            composer.endReplaceGroup()
            if (!isLoading && errorMessage == null) {
                val contentModifier = ScopeModifiers.columnModifier(columnScope, modifierCompanion)
                val categories = listData as ArrayList<JobCategory>
                val categoriesState = handler as MutableState<List<JobCategory>>
                // Top arrangement and start alignment stack the search field, empty message and
                // list from the top, against the start edge.
                val columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materialize(contentModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startNode()
                // A new layout node is created on first insertion. Later recompositions reuse the
                // existing node and update only its properties through the Updater calls below.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only on insertion or when the remembered value
                // differs from it.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                val hint = stringResource(composer, 2131952975)
                val queryState = this.queryState
                val query = queryState.value
                // Padding of 15 and 9, a height of 30 and a width fraction of 1.0, so the field
                // spans the column.
                val fieldModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                    androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.PaddingInDp.padding(modifierCompanion, 15f, 9f), 30f
                    ), 1.0f
                )
                val fieldIcon = JobCategoryComposableSingletons.jobCategoryPreviewLambda
                composer.startReplaceableGroup(524037939)
                var rememberedChange = composer.rememberedValue()
                // Built only on the first composition and reused afterwards, so the field's change
                // callback keeps one identity across recompositions.
                if (rememberedChange === empty) {
                    rememberedChange = StateUpdateLambda(queryState as MutableState<Any?>, 0)
                    composer.updateRememberedValue(rememberedChange)
                }
                val onQueryChange = rememberedChange as Function1<Any?, Unit>
                composer.endReplaceGroup()
                TextFields.SearchField(fieldModifier, null, false, hint, false, 0, 0L, query, false, false, false, false, 0, null, 0,
                    0L, 0L, 0L, 0L, null, null, fieldIcon, null, false, false, 0.0f, 0L, 0L, null, null,
                    onQueryChange, composer, 6, 0, 48, 6, 1071644534)
                composer.startReplaceableGroup(524063142)
                // Example: with suppressEmptyState false and no categories, the message shows
                // under the field; with it true and no categories, only the search field shows,
                // since the list below needs at least one category.
                if (!this.suppressEmptyState && categories.isEmpty()) {
                    val emptyContent: @Composable () -> Unit = { EmptyStateMessage(modifier = androidx.compose.foundation.layout.SizeInDp.fillMaxSize) }
                    (emptyContent as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                }
                composer.endReplaceGroup()
                composer.startReplaceableGroup(524073022)
                // The list is composed only when there are categories, and CategoryListLambda gets
                // the categories, the query state and the categories state.
                if (!categories.isEmpty()) {
                    LazyColumns.lazyColumn(null, LazyListStates.rememberLazyListState(0, composer, 3), null, false, null, null, null, false,
                        CategoryListLambda(categories, queryState, false, categoriesState, 2), composer, 0, 253)
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
        }
        return Unit
    }
}
