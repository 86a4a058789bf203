/*
 * Composes the job-category picker screen. It remembers a search query and a state that holds the
 * categories, filters those categories against the query on each composition, and lays out a
 * full-size column with a content column above a footer column. The content column crossfades on
 * the loading flag and hands the filtered list, the query state and the categories state to the
 * content lambda. The footer holds a divider and a confirm button whose callback captures the same
 * categories state. Filtering mutates the category objects in place, and the restart group at the
 * end registers a lambda built from the same arguments.
 */
@file:JvmName("JobCategoryScreenKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.list

import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.animation.core.tween
import app.support2.SupportUtils
import app.claims.actions.SaveCategoriesCallback
import app.claims.actions.JobCategoryScreenRestart
import com.lordazo.features.candidatecore.domain.model.JobCategory
import app.ui.recompose.ComposableLambdas
import app.ui5.StaffUi
import androidx.compose.foundation.layout.Arrangement
import app.ui.support.MeasurePolicies as ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import modifiers.ScopeModifiers
import androidx.compose.ui.node.ComposeUiNode
import resources.stringResource
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.util2.ComposeAndroidUtils
import Pi.CrossfadeCalls
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.util.Locale
import androidx.compose.ui.materialize

/**
 * Takes its composer and change bits explicitly. The changed value is passed unchanged to the
 * restart lambda so a recomposition replays this call.
 */
fun jobCategoryScreen(
    items: List<JobCategory>,
    isLoading: Boolean,
    suppressEmptyState: Boolean,
    errorMessage: String?,
    onConfirm: SelectJobCategoryHandler?,
    onRetry: SelectJobCategoryLambda?,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1078829420)
    // Read through the configuration composition local, so a configuration change recomposes this
    // screen. The Int width becomes a Float, for example 411 becomes 411.0.
    val screenWidthDp = (composerImpl.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
    composerImpl.startReplaceableGroup(-252113998)
    var rememberedQuery = composerImpl.rememberedValue()
    val empty = androidx.compose.runtime.Composer.Empty
    // Starts as an empty string and has no key, so the query survives every recomposition,
    // including one with a new items list.
    if (rememberedQuery === empty) {
        rememberedQuery = androidx.compose.runtime.mutableStateOf("", androidx.compose.runtime.structuralEqualityPolicy())
        composerImpl.updateRememberedValue(rememberedQuery)
    }
    val queryState = rememberedQuery as MutableState<String>
    composerImpl.endReplaceGroup()
    composerImpl.startReplaceGroup(-252112430)
    val itemsChanged = composerImpl.changed(items)
    var rememberedCategories = composerImpl.rememberedValue()
    if (itemsChanged || rememberedCategories === empty) {
        // Seeded from items on first composition, and reseeded when a different items argument
        // arrives.
        rememberedCategories = androidx.compose.runtime.mutableStateOf(items, androidx.compose.runtime.referentialEqualityPolicy())
        composerImpl.updateRememberedValue(rememberedCategories)
    }
    val categoriesState = rememberedCategories as MutableState<List<JobCategory>>
    composerImpl.endReplaceGroup()
    // Marks matching sub-categories as shown and keeps categories whose name or any sub-category matches the query
    val filtered = categoriesState.value.filterTo(ArrayList<JobCategory>()) { category ->
        category.subCategories = category.subCategories.map { subCategory ->
            subCategory.isShown = ComposeAndroidUtils.matchesIgnoreCase(subCategory.subCategory, queryState.value)
            subCategory
        }
        category.subCategories.any { it.isShown } || ComposeAndroidUtils.matchesIgnoreCase(category.category, queryState.value)
    }
    val fillMaxSize = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
    val top = Arrangement.Top
    val start = Alignment.Start
    val columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(top, start, composerImpl, 0)
    val keyHash = composerImpl.compoundKeyHash
    val localMap = composerImpl.currentCompositionLocalMap
    val materializedModifier = composerImpl.materialize(fillMaxSize)
    val nodeFactory = ComposeUiNode.Constructor
    // Outer column: it holds the content column and then the footer column, and the last endNode
    // closes it.
    composerImpl.startNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    Updater<ComposeUiNode>(composerImpl).set(localMap, setLocals)
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
    }
    val setModifier = ComposeUiNode.SetModifier
    Updater<ComposeUiNode>(composerImpl).set(materializedModifier, setModifier)
    val columnScope = ColumnScopeInstance
    val modifierCompanion = Modifier
    // The content column's modifier comes from the column scope helper and is applied within the
    // outer column.
    val contentModifier = ScopeModifiers.columnModifier(columnScope, modifierCompanion)
    val contentPolicy = ColumnMeasurePolicy.columnMeasurePolicy(top, start, composerImpl, 0)
    val contentKeyHash = composerImpl.compoundKeyHash
    val contentLocalMap = composerImpl.currentCompositionLocalMap
    val materializedContent = composerImpl.materialize(contentModifier)
    composerImpl.startNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(contentPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(contentLocalMap, setLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != contentKeyHash) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(materializedContent, setModifier)
    // The crossfade call gets isLoading and a 300 ms tween. The content lambda is remembered under
    // a fixed key and gets the width, error message, retry action, flag, filtered list and both
    // states.
    CrossfadeCalls.crossfade(isLoading, null, tween<Float>(300), null,
        ComposableLambdas.rememberComposableLambda(-1918632479,
            CategoryPickerContent(screenWidthDp, errorMessage, onRetry, suppressEmptyState, filtered, queryState, categoriesState), composerImpl),
        composerImpl, 24960, 10)
    // Closes the content column, so the footer column that follows is its sibling in the outer
    // column.
    composerImpl.endNode()
    val bottom = Arrangement.Bottom
    val footerModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifierCompanion, 1.0f)
    // Arranges its children toward the bottom, and its modifier spans the full width.
    val footerPolicy = ColumnMeasurePolicy.columnMeasurePolicy(bottom, start, composerImpl, 6)
    val footerKeyHash = composerImpl.compoundKeyHash
    val footerLocalMap = composerImpl.currentCompositionLocalMap
    val materializedFooter = composerImpl.materialize(footerModifier)
    composerImpl.startNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(footerPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(footerLocalMap, setLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != footerKeyHash) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(footerKeyHash, composerImpl, footerKeyHash, setKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(materializedFooter, setModifier)
    StaffUi.divider(null, 0.0f, 0L, composerImpl, 0, 7)
    // Upper-cased with Locale.ROOT so the label does not depend on the device locale, such as a
    // Turkish locale that maps i to a dotted capital.
    val confirmLabel = stringResource(composerImpl, 2131951910).uppercase(Locale.ROOT)
    composerImpl.startReplaceableGroup(389610027)
    val onConfirmChanged = composerImpl.changed(onConfirm)
    var rememberedConfirm = composerImpl.rememberedValue()
    // Keyed only on onConfirm. The callback captures the categoriesState holder from the
    // composition that built it.
    if (onConfirmChanged || rememberedConfirm === empty) {
        rememberedConfirm = SaveCategoriesCallback(onConfirm, categoriesState)
        composerImpl.updateRememberedValue(rememberedConfirm)
    }
    val onConfirmClick = rememberedConfirm as Function0<Unit>
    composerImpl.endReplaceGroup()
    // The button modifier is padded by 15 and 16, filled to the full width, then fixed at height
    // 34.
    SupportUtils.primaryButton(null, confirmLabel, onConfirmClick,
        androidx.compose.foundation.layout.SizeInDp.height(
            androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                androidx.compose.foundation.layout.PaddingInDp.padding(modifierCompanion, 15f, 16f), 1.0f
            ), 34f
        ),
        false, false, null, null, 0L, 0L, 0L, 0L, null, null, 0L, composerImpl, 3072, 0, 65521)
    // Closes the footer column and then the outer column. Each endNode must match a startNode in
    // reverse order.
    composerImpl.endNode()
    composerImpl.endNode()
    // endRestartGroup gives null when there is nothing to restart. Otherwise the scope gets a
    // lambda built from the same arguments, including changed.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(JobCategoryScreenRestart(modifierCompanion, items, isLoading, suppressEmptyState, errorMessage, onConfirm, onRetry, changed) as (Composer, Int) -> Unit)
    }
}
