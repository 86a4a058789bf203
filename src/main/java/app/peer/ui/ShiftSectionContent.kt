/*
 * Draws a peer selection section whose layout depends on the Boolean isLoading passed to invoke.
 * While loading, it emits a column holding a progress indicator at the stored progress and a lazy
 * column whose content lambda is remembered. Otherwise it emits a full-size column with a search
 * field bound to searchQuery and onSearchQueryChange, then either an empty-state view or a lazy
 * list of peers. When the query is empty it also adds a footer with a select-all or deselect-all
 * button. Each layout node is opened with startReusableNode, created or reused, given its measure
 * policy, locals, key hash and modifier, and closed with endNode, so starts and ends must stay
 * balanced.
 */
package app.peer.ui

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.actions.LambdaDispatcher
import app.buttons.AppButtons
import app.compose.lambda.ListSwitchLambda
import app.loading.LoadingIndicators
import app.ui.screens.OrgChartCallback
import app.ui.screens.ToggleFlagAction
import app.selection.ToggleSelectionClick
import app.ui.theme.AppColors as ThemeColors
import app.ui.util.ScreenHelpers
import app.ui5.StaffUi
import app.util2.CommonHelpers
import app.util3.AppHelpersKt
import java.util.Locale
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import m0.LazyListStates
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.materializeModifier

/**
 * invoke reads only these constructor values, so a changed query, peer list or selection state
 * needs a new instance.
 */
class ShiftSectionContent(
    val progress: Float,
    val searchQuery: String,
    val onSearchQueryChange: OrgChartCallback,
    val peers: List<*>,
    val peerChildren: OrgChartCallback,
    val allPeers: List<*>,
    val onSelectionChange: OrgChartCallback,
    val allSelected: Boolean,
    val onToggleAll: ToggleFlagAction,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Called with isLoading, the composer and the changed bits; it always returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val isLoading = p1 as Boolean
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = (p3 as Number).toInt()
        // Start alignment is shared by the loading column, the main column and the footer column.
        val horizontalAlignment: Alignment.Horizontal = Alignment.Start
        var dirty = changed
        // The composer is asked whether isLoading changed only when the caller's bits under mask
        // 0xe are zero, adding 4 if it did or 2 if not.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as Composer).changed(isLoading)) 4 else 2)
        }
        // Skipping needs dirty masked by 0x5b to equal 18, so bits 2 and 16 set and bits 1, 8 and
        // 64 clear. Example: changed 16 with an unchanged isLoading gives 18, so the section can
        // be skipped; changed 0 gives 2, so it is composed.
        if ((dirty and 0x5b) == 18 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as Composer
            // This group wraps only the loading branch and is closed right after it, so the
            // non-loading content below lies outside it.
            composerImpl.startReplaceGroup(-1283556274)
            val modifier = Modifier
            if (isLoading) {
                // Column node with the progress indicator and a placeholder list
                val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composerImpl, 0)
                // The key hash, locals and materialized modifier are read before the node is
                // started and applied to it afterwards.
                val keyHash = composerImpl.compoundKeyHash
                val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                val materialized: Modifier = composerImpl.materializeModifier(modifier)
                val nodeFactory: () -> Any = v1.ComposeUiNodeSetters.newNode
                composerImpl.startReusableNode()
                // On insertion a new node is created from the factory; on recomposition the
                // existing node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                J0.ComposeCalls.setNodeProperty(composerImpl, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composerImpl, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                val setKeyHash: v1.i_2 = v1.ComposeUiNodeSetters.setCompositeKeyHash
                // The key hash is written only on insertion or when the remembered value differs
                // from the current hash, which avoids a repeat write on every recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(composerImpl, materialized, v1.ComposeUiNodeSetters.setModifier)
                // The indicator shows the progress value stored at construction.
                LoadingIndicators.ProgressIndicator(
                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 15f, 8),
                    progress,
                    30f,
                    composerImpl,
                    390,
                    0
                )
                composerImpl.startReplaceGroup(442779161)
                // ListSwitchLambda(18) is built only when M() returns androidx.compose.runtime.Composer.Empty, and is then passed
                // to g0. Otherwise the value M() returned is used as the list content.
                var remembered = composerImpl.rememberedValue()
                if (remembered === androidx.compose.runtime.Composer.Empty) {
                    remembered = ListSwitchLambda(18)
                    composerImpl.updateRememberedValue(remembered)
                }
                // The remembered value is cast to a one-argument function without a check, so
                // whatever is stored at this slot must be one.
                val listContent = remembered as Function1<*, *>
                composerImpl.endReplaceGroup()
                // The lazy column receives only the content lambda; its other options are left
                // null or false.
                lk.ListCalls.lazyColumn(
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    listContent,
                    composerImpl,
                    100663296,
                    255
                )
                // Closes the loading column opened above.
                composerImpl.endNode()
            }
            composerImpl.endReplaceGroup()
            // Tested again after the group is closed, so exactly one of the two columns is emitted
            // on each pass.
            if (!isLoading) {
                // The full-size modifier is used for both the main column and the empty-state
                // view.
                val fillModifier: FillElement = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                val measurePolicy: w_2 = u_2.a(Arrangement.Top, horizontalAlignment, composerImpl, 0)
                val keyHash = composerImpl.compoundKeyHash
                val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                val materialized: Modifier = composerImpl.materializeModifier(fillModifier)
                val nodeFactory: () -> Any = v1.ComposeUiNodeSetters.newNode
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // The setters are kept in locals because the footer column and row below reuse
                // them, along with nodeFactory.
                val setMeasurePolicy: v1.i_2 = v1.ComposeUiNodeSetters.setMeasurePolicy
                J0.ComposeCalls.setNodeProperty(composerImpl, measurePolicy, setMeasurePolicy)
                val setLocalMap: v1.i_2 = v1.ComposeUiNodeSetters.setCompositionLocals
                J0.ComposeCalls.setNodeProperty(composerImpl, localMap, setLocalMap)
                val setKeyHash: v1.i_2 = v1.ComposeUiNodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier: v1.i_2 = v1.ComposeUiNodeSetters.setModifier
                J0.ComposeCalls.setNodeProperty(composerImpl, materialized, setModifier)
                // The search field's placeholder text comes from a string resource.
                val placeholder = CommonHelpers.getString(composerImpl, 2131952976)
                val horizontalPadding = 15f
                // Field modifier: padded by 15, fixed height 30, then full width.
                val fieldModifier: Modifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                    androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, horizontalPadding, 9),
                        30f
                    ),
                    1.0f
                )
                val leadingIcon: ComposableLambda = ShiftSectionComposables.leadingIcon
                val query = searchQuery
                // The field's text comes only from searchQuery, and onSearchQueryChange is passed
                // as its change callback. Typed text therefore shows once the caller composes with
                // an updated query.
                AppHelpersKt.AppTextField(
                    fieldModifier, null, false, placeholder, false, 0, 0L, query, false, false, false, false, 0,
                    null, 0, 0L, 0L, 0L, 0L, null, null, leadingIcon, null, false, false, 0.0f, 0L, 0L, null,
                    null, onSearchQueryChange, composerImpl, 6, 0, 48, 0, 1071644534
                )
                // The empty-state view and the list sit in separate replace groups with their own
                // keys. Their conditions exclude each other, so only one of them draws.
                composerImpl.startReplaceGroup(442815115)
                val items = peers
                if (items.isEmpty()) {
                    ScreenHelpers.EmptyContent(6, 2, composerImpl, fillModifier, null)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(442822353)
                if (items.isNotEmpty()) {
                    // The state object from rememberLazyListState is passed to the lazy column
                    // along with the modifier below.
                    val listState: LazyListState = LazyListStates.rememberLazyListState(0, composerImpl, 3)
                    lk.ListCalls.lazyColumn(
                        f.GroupSteps.weightOne(ColumnScopeInstance, modifier),
                        listState,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        LambdaDispatcher(items, peerChildren, allPeers, query, onSelectionChange, 8),
                        composerImpl,
                        0,
                        252
                    )
                    // The footer appears only for an empty query: query "" shows the button, while
                    // query "an" leaves only the filtered list.
                    if (query.isEmpty()) {
                        // Footer column: divider above a row with the select-all button
                        val arrangement: l0.d_2 = Arrangement.Center
                        val columnModifier: Modifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f)
                        val columnPolicy: w_2 = u_2.a(arrangement, horizontalAlignment, composerImpl, 6)
                        val columnKeyHash = composerImpl.compoundKeyHash
                        val columnLocalMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                        val columnMaterialized: Modifier = composerImpl.materializeModifier(columnModifier)
                        // The footer nodes reuse nodeFactory and the setters captured for the main
                        // column.
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        J0.ComposeCalls.setNodeProperty(composerImpl, columnPolicy, setMeasurePolicy)
                        J0.ComposeCalls.setNodeProperty(composerImpl, columnLocalMap, setLocalMap)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                        }
                        J0.ComposeCalls.setNodeProperty(composerImpl, columnMaterialized, setModifier)
                        StaffUi.Divider(null, 0.0f, 0L, composerImpl, 0, 7)
                        // Row modifier: padded by 15, then full width.
                        val rowModifier: Modifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, horizontalPadding, 16),
                            1.0f
                        )
                        val rowPolicy: Z_2 = Y_2.a(arrangement, Alignment.Top, composerImpl, 6)
                        val rowKeyHash = composerImpl.compoundKeyHash
                        val rowLocalMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                        val rowMaterialized: Modifier = composerImpl.materializeModifier(rowModifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        J0.ComposeCalls.setNodeProperty(composerImpl, rowPolicy, setMeasurePolicy)
                        J0.ComposeCalls.setNodeProperty(composerImpl, rowLocalMap, setLocalMap)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                        }
                        J0.ComposeCalls.setNodeProperty(composerImpl, rowMaterialized, setModifier)
                        // The label depends on allSelected, using one resource when it is true and
                        // another otherwise, each read in its own replace group. The same flag is
                        // passed to ToggleSelectionClick with allPeers, onSelectionChange and
                        // onToggleAll.
                        val selected = allSelected
                        val string: String
                        if (selected) {
                            composerImpl.startReplaceGroup(132284909)
                            // Uppercasing with Locale.ROOT gives the same result whatever the
                            // device locale, for example no Turkish dotted capital I.
                            string = CommonHelpers.getString(composerImpl, 2131951884).uppercase(Locale.ROOT)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(132418767)
                            string = CommonHelpers.getString(composerImpl, 2131952220).uppercase(Locale.ROOT)
                            composerImpl.endReplaceGroup()
                        }
                        val buttonColor = ThemeColors.buttonColor
                        // A weight that is not positive throws IllegalArgumentException; the fixed
                        // weight 1.0 passes.
                        if (!(1.0f > 0.0)) {
                            val message = n.ComposerSteps.message("invalid weight ", 1.0f, "; must be greater than zero")
                            throw IllegalArgumentException(message.toString())
                        }
                        // Weights above Float.MAX_VALUE are capped to it, so 1.0 stays 1.0; true
                        // is the element's fill setting.
                        val weightElement = LayoutWeightElement(
                            if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE,
                            true
                        )
                        AppButtons.AppButton(
                            null,
                            string,
                            ToggleSelectionClick(allPeers, onSelectionChange, onToggleAll, selected),
                            weightElement,
                            false,
                            false,
                            null,
                            null,
                            0L,
                            0L,
                            buttonColor,
                            0L,
                            null, null, 0L,
                            composerImpl,
                            24576,
                            48,
                            63457
                        )
                        // The first endNode closes the row and the second closes the footer
                        // column.
                        composerImpl.endNode()
                        composerImpl.endNode()
                    }
                }
                // Closes the list group opened before the non-empty check.
                composerImpl.endReplaceGroup()
                // Closes the main full-size column.
                composerImpl.endNode()
            }
        }
        // The result is always Unit; all output goes through the composer.
        return Unit
    }
}
