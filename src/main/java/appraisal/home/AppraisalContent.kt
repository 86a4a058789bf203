/*
 * Draws one of two layouts for the appraisals screen, chosen by the Boolean it is invoked with.
 * While loading, it draws a skeleton of two fixed-height placeholder lines and a list filled from
 * remembered content. Otherwise it draws the search field and sort selector row, followed by
 * either an empty-state view or the appraisal list. The class captures the screen width, the UI
 * state, the already filtered and sorted list, the shared tab and query states and the navigator
 * from its caller, so each invocation only has to pick the branch. Both branches build their
 * column and row layout nodes directly through the composer, and every node or group that is
 * started must be ended in the same nesting order.
 */
package appraisal.home

import androidx.compose.ui.unit.sp
import com.lordazo.features.core.domain.model.UIState
import category.CategoryRenderer
import app.navigation.routes.RouteNavigator
import emptystate.EmptyList
import fields.FieldListRenderer
import fields.TextFields.SearchField
import app.di.AppModules
import placeholder.PlaceholderLine
import app.ui.lambdas5.StateUpdateLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.a
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import app.ui.support.MeasurePolicies.rowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier

/**
 * Crossfade content of the appraisals screen: placeholders while loading,
 * otherwise the search field, the sort selector and the appraisal list.
 */
class AppraisalContent(
    @JvmField val screenWidthDp: Float,
    @JvmField val appraisalsData: UIState<*>,
    @JvmField val filteredAppraisals: List<*>,
    @JvmField val sortOptions: List<*>,
    @JvmField val selectedTabState: androidx.compose.runtime.MutableIntState,
    @JvmField val searchQuery: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val enabled: Boolean,
    @JvmField val onItemClick: RouteNavigator
) : Function3<Boolean, androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Invoked by the crossfade with the target isLoading value. The changed flags let it skip the
     * whole body when neither that value nor the caller's flags report a change.
     */
    override fun invoke(
        isLoading: Boolean,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        val verticalAlignment = Alignment.Top
        val horizontalAlignment = Alignment.Start
        // If the bits under mask 0xe carry nothing about isLoading, the composer is asked
        // directly: 4 is or-ed in when the value changed and 2 when it did not. For example,
        // changed 0 with an unchanged value gives dirty 2.
        val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as androidx.compose.runtime.Composer).changed(isLoading)) 4 else 2) else changed
        val composerImpl = composer as androidx.compose.runtime.Composer
        // Skipping needs the bits under mask 0x5b to equal exactly 18 and the composer to allow
        // it. With dirty 2 from the example above the masked value is 2, so the body runs again.
        if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // This replace group wraps only the loading branch and is closed after that if block,
            // so it stays balanced whether or not the skeleton is drawn.
            composerImpl.startReplaceGroup(1014222409)
            val empty = androidx.compose.runtime.Composer.Empty
            val modifier = Modifier
            if (isLoading) {
                // Column node
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composerImpl, 0)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = composerImpl.materializeModifier(modifier)
                // The same node constructor and the setter references fetched below are reused for
                // the row node that follows.
                val constructor = v1.ComposeUiNodeSetters.newNode
                // On first composition a new layout node is created. On recomposition the existing
                // node at this position is reused, and the property setters then update it in
                // place.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                J0.ComposeCalls.setNodeProperty(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
                J0.ComposeCalls.setNodeProperty(composerImpl, columnLocals, setLocals)
                val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                // The key hash is written only when inserting or when the stored value differs, so
                // an unchanged node is not touched.
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = v1.ComposeUiNodeSetters.setModifier
                J0.ComposeCalls.setNodeProperty(composerImpl, columnModifier, setModifier)
                // Row node with the two placeholder lines
                val rowArrangement = Arrangement.Center
                val rowModifierBase = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 15f, 8)
                val rowPolicy = rowMeasurePolicy(rowArrangement, verticalAlignment, composerImpl, 6)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowModifier = composerImpl.materializeModifier(rowModifierBase)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                J0.ComposeCalls.setNodeProperty(composerImpl, rowPolicy, setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composerImpl, rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(composerImpl, rowModifier, setModifier)
                // Each line is 45% of the screen width in dp. On a 400 dp wide screen both lines
                // are 180 wide, and with the 10 spacer the row content is 370 wide, centered by
                // Arrangement.Center.
                val lineWidth = screenWidthDp * 0.45f
                val lineHeight = 30f
                PlaceholderLine(null, lineWidth, lineHeight, composerImpl, 384, 1)
                l0.Gaps.spacer(composerImpl, androidx.compose.foundation.layout.SizeInDp.size(modifier, 10f))
                PlaceholderLine(null, lineWidth, lineHeight, composerImpl, 384, 1)
                // Closes the row node of the two placeholder lines, opens a group and returns its
                // remembered slot. The slot is filled once with the placeholder list content and
                // reused on later passes.
                var rememberedContent = n.ComposerSteps.nextGroupRemembered(composerImpl, true, 398756615)
                // The slot is compared with Composer.Empty so the list content object is created
                // only on the first pass. Later passes get the stored instance back, which keeps
                // the lazy list's content argument the same object.
                if (rememberedContent == empty) {
                    rememberedContent = AppModules(4)
                    composerImpl.updateRememberedValue(rememberedContent)
                }
                @Suppress("UNCHECKED_CAST")
                val listContent = rememberedContent as Function1<Any?, Unit>
                // Closes the group opened by nextGroupRemembered before the list is emitted, so
                // the list sits in the column after the placeholder row.
                composerImpl.endReplaceGroup()
                lk.ListCalls.lazyColumn(null, null, null, false, null, null, null, false, listContent, composerImpl, 100663296, 255)
                // Ends the loading column node started at the top of this branch.
                composerImpl.endNode()
            }
            composerImpl.endReplaceGroup()
            // This branch runs outside the replace group and only when not loading, so one
            // invocation never draws both layouts.
            if (!isLoading) {
                // Column node filling the screen
                val fillMaxSize = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composerImpl, 0)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                // fillMaxSize makes the column take the whole crossfade area. That is what lets
                // the empty-state view below claim the leftover height through its weight.
                val columnModifier = composerImpl.materializeModifier(fillMaxSize)
                val constructor = v1.ComposeUiNodeSetters.newNode
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                J0.ComposeCalls.setNodeProperty(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
                J0.ComposeCalls.setNodeProperty(composerImpl, columnLocals, setLocals)
                val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = v1.ComposeUiNodeSetters.setModifier
                J0.ComposeCalls.setNodeProperty(composerImpl, columnModifier, setModifier)
                // Row node with the search field and the sort selector
                val rowModifierBase = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(
                    androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f),
                    15f, 9
                )
                // Children are placed from the start. The search field and the selector both carry
                // weight 1 and the same 30 height, so they split equally the width left after the
                // 10 spacer.
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composerImpl, 0)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowModifier = composerImpl.materializeModifier(rowModifierBase)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                J0.ComposeCalls.setNodeProperty(composerImpl, rowPolicy, setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composerImpl, rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(composerImpl, rowModifier, setModifier)
                val placeholderText = Ng.ScreenCalls.stringResource(composerImpl, 2131952970)
                val queryState = searchQuery
                // The cast requires the query state to hold a String; the screen creates this
                // state with a String value.
                val query = queryState.value as String
                val fontSize = Lg.ScreenBuilders.nonScaledSp(12.sp, composerImpl)
                val rowScope = app.ui.support.MeasurePolicies.rowScope()
                val weightedModifier = rowScope.a(modifier, 1.0f, true)
                val fieldHeight = 30f
                val fieldModifier = androidx.compose.foundation.layout.SizeInDp.height(weightedModifier, fieldHeight)
                val fieldContent = AppraisalComposables.searchFieldContent
                composerImpl.startReplaceGroup(44864999)
                // Remembered with no key, so the callback is built once and bound to the query
                // state seen on that first pass.
                var rememberedQueryChange = composerImpl.rememberedValue()
                if (rememberedQueryChange == empty) {
                    rememberedQueryChange = StateUpdateLambda(queryState, 24)
                    composerImpl.updateRememberedValue(rememberedQueryChange)
                }
                @Suppress("UNCHECKED_CAST")
                val onQueryChange = rememberedQueryChange as Function1<Any?, Unit>
                composerImpl.endReplaceGroup()
                SearchField(
                    fieldModifier, null, false, placeholderText, false, 1, fontSize, query, false, false, false, false, 0, null, 0, 0L, 0L, 0L,
                    0L, null, null, fieldContent, null, false, false, 0.0f, 0L, 0L, null, null, onQueryChange, composerImpl, 196608, 0, 48,
                    6, 1071644438
                )
                l0.Gaps.spacer(composerImpl, androidx.compose.foundation.layout.SizeInDp.size(modifier, 10f))
                val tabState = selectedTabState
                val selectedTab = tabState.intValue
                val selectorModifier = androidx.compose.foundation.layout.SizeInDp.height(rowScope.a(modifier, 1.0f, true), fieldHeight)
                val menuModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 0.45f)
                composerImpl.startReplaceGroup(44892253)
                // Unlike the query callback, this one is rebuilt whenever the composer reports
                // that the tab state object changed, so it is bound to the state currently passed
                // in.
                val tabStateChanged = composerImpl.changed(tabState)
                var rememberedTabChange = composerImpl.rememberedValue()
                if (tabStateChanged || rememberedTabChange == empty) {
                    rememberedTabChange = CategoryRenderer(tabState, 5)
                    composerImpl.updateRememberedValue(rememberedTabChange)
                }
                @Suppress("UNCHECKED_CAST")
                val onTabChange = rememberedTabChange as Function1<Any?, Unit>
                composerImpl.endReplaceGroup()
                // The selector gets the option labels, the index read from the tab state and the
                // remembered callback bound to that state.
                FieldListRenderer(selectorModifier, menuModifier, 0L, sortOptions, selectedTab, onTabChange, composerImpl, 48, 4)
                // Closes the search and selector row, so the empty view and the list that follow
                // are children of the column.
                composerImpl.endNode()
                composerImpl.startReplaceGroup(398820486)
                val initialLoad = appraisalsData.isInitialLoad
                val appraisals = filteredAppraisals
                // The empty view appears only after the initial load has finished and the filtered
                // list is empty. During the initial load an empty list draws neither the empty
                // view nor the list.
                if (!initialLoad && appraisals.isEmpty()) {
                    EmptyList(
                        0, 2, composerImpl,
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(f.GroupSteps.weightOne(app.ui.support.MeasurePolicies.columnScope(), modifier), 1.0f),
                        null
                    )
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(398830393)
                // The list is emitted only when there is at least one appraisal. Its item content
                // gets the list, the enabled flag and the navigator.
                if (!appraisals.isEmpty()) {
                    lk.ListCalls.lazyColumn(
                        null, null, null, false, null, null, null, false,
                        AppraisalListContent(appraisals, enabled, onItemClick), composerImpl, 0, 255
                    )
                }
                composerImpl.endReplaceGroup()
                // Closes the full-size column opened for the content branch.
                composerImpl.endNode()
            }
        }
    }
}
