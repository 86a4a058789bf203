/*
 * Composes a leave balance screen in one of two modes chosen by the Boolean argument. When it is
 * true, it emits a column holding a padded placeholderLine and a lazy list whose content is a
 * remembered PlaceholderListContent(14). When it is false, it shows emptyListText if nothing is
 * loading and there are no entitlements. If there are entitlements, it builds a full-size column
 * with an optional sortSpinner, a titled row with a switch bound to expandedState, a divider and a
 * lazy list of LeaveEntitlementListContent. Every layout node is emitted in the same order:
 * measure policy, key hash, locals and materialized modifier, then start, create or reuse, set
 * properties, and end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.leave.ui5

import androidx.compose.ui.text.TextStyle as M_2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

import androidx.compose.ui.Modifier


import app.ui.support.MeasurePolicies.rowMeasurePolicy
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import app.ui.support.MeasurePolicies.columnMeasurePolicy

import v1.ComposeUiNodeSetters

import z0.SwitchCalls
import z0.TextCalls
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize as materializeModifier

class LeaveBalanceContent(
    val isLoading: Boolean,
    val entitlements: ArrayList<*>,
    val height: Float,
    val columnCount: Int,
    val onItemClick: Function1<*, *>,
    val expandedState: MutableState<Any?>,
    val subItems: List<*>,
    val footerItems: List<*>,
    val showDivider: Boolean
) : Function3<Boolean, Composer, Int, Unit> {
    /**
     * The Int argument is used as a bitmask of change flags for showBalance. It decides whether
     * this body can be skipped.
     */
    override fun invoke(
        showBalance: Boolean,
        composer: Composer,
        index: Int
    ) {
        val alignment = Alignment.Start
        val delegateHolder = composer as Composer
        // When the 0xe bits of index are clear, they are filled with 4 or 2 depending on
        // delegateHolder.changed(showBalance). For example, index 16 with h false gives 18, which passes
        // the mask test below and reaches D().
        var flags = index
        if ((flags and 0xe) == 0) {
            // If showBalance changed, index 16 becomes 20. 20 and 0x5b gives 16, which is not 18,
            // so the body runs instead of skipping.
            flags = flags or (if (delegateHolder.changed(showBalance)) 4 else 2)
        }

        // Skip when the inputs are unchanged
        if ((flags and 0x5b) == 18 && delegateHolder.skipping) {
            // Skipping keeps the previously emitted nodes untouched.
            delegateHolder.skipToGroupEnd()
        } else {
            // This group wraps the showBalance branch. Its matching endReplaceGroup comes after
            // the if, so the group is balanced whether or not the branch runs.
            delegateHolder.startReplaceGroup(-2134731459)
            // Composer.Empty is the value rememberedValue returns when the slot holds nothing yet.
            // It is compared by identity below.
            val empty: Any = androidx.compose.runtime.Composer.Empty
            val modifier = Modifier
            if (showBalance) {
                val columnPolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, alignment, delegateHolder, 0)
                val keyHash = delegateHolder.compoundKeyHash
                val localMap: CompositionLocalMap = delegateHolder.currentCompositionLocalMap
                val materialized: Modifier = delegateHolder.materializeModifier(modifier)
                val factory = ComposeUiNodeSetters.newNode
                // On first composition (inserting) a new node is created with the factory.
                // Otherwise the node already in this slot is reused and only its changed
                // properties are rewritten.
                delegateHolder.startReusableNode()
                if (delegateHolder.inserting) {
                    delegateHolder.createNode(factory)
                } else {
                    delegateHolder.useNode()
                }
                J0.ComposeCalls.setNodeProperty(delegateHolder, columnPolicy, ComposeUiNodeSetters.setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(delegateHolder, localMap, ComposeUiNodeSetters.setCompositionLocals)
                val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                // The key hash is written on insertion or when the stored value differs from the
                // current compoundKeyHash, so a reused node with the same key is not rewritten.
                if (delegateHolder.inserting || delegateHolder.rememberedValue() != keyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, delegateHolder, keyHash, setKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(delegateHolder, materialized, ComposeUiNodeSetters.setModifier)
                // This is the first child of the column. It is padded by 15 and 8 and given the
                // height parameter and 30f.
                Ae.ListCalls.placeholderLine(
                    androidx.compose.foundation.layout.PaddingInDp.padding(modifier, 15f, 8f),
                    height,
                    30f,
                    delegateHolder,
                    390,
                    0
                )
                delegateHolder.startReplaceGroup(418427144)
                // Remembering the content keeps the same object across recompositions. Without it,
                // the lazy list would get a new content function each time.
                var remembered = delegateHolder.rememberedValue()
                // A new app.navigation3.PlaceholderListContent(14) is built and passed to g0 only when M() returns the
                // sentinel. Otherwise the object from M() is used as content.
                if (remembered === empty) {
                    remembered = app.navigation3.PlaceholderListContent(14)
                    delegateHolder.updateRememberedValue(remembered)
                }
                val content = remembered as Function1<*, *>
                delegateHolder.endReplaceGroup()
                lk.ListCalls.lazyColumn(null, null, null, false, null, null, null, false, content, delegateHolder, 100663296, 255)
                // This closes the column started above, so the placeholder line and the lazy list
                // are its two children.
                delegateHolder.endNode()
            }
            delegateHolder.endReplaceGroup()
            if (!showBalance) {
                delegateHolder.startReplaceGroup(-2134713455)
                // While isLoading is true and the list is empty, this branch draws nothing at all,
                // neither the empty text nor the column below.
                if (!isLoading && entitlements.isEmpty()) {
                    v5.ListStateViews.emptyListText(6, 2, delegateHolder, androidx.compose.foundation.layout.SizeInDp.fillMaxSize, null)
                }
                delegateHolder.endReplaceGroup()
                // From here on, entitlements are only passed to sortSpinner. The lazy list at the
                // end draws subItems and footerItems instead.
                if (entitlements.isNotEmpty()) {
                    val fillMaxSize: Modifier = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                    val columnPolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, alignment, delegateHolder, 0)
                    val keyHash = delegateHolder.compoundKeyHash
                    val localMap: CompositionLocalMap = delegateHolder.currentCompositionLocalMap
                    val materialized: Modifier = delegateHolder.materializeModifier(fillMaxSize)
                    val factory = ComposeUiNodeSetters.newNode
                    delegateHolder.startReusableNode()
                    if (delegateHolder.inserting) {
                        delegateHolder.createNode(factory)
                    } else {
                        delegateHolder.useNode()
                    }
                    // The setters are kept in locals so the nested row node below can be
                    // configured with the same ones.
                    val setPolicy = ComposeUiNodeSetters.setMeasurePolicy
                    J0.ComposeCalls.setNodeProperty(delegateHolder, columnPolicy, setPolicy)
                    val setLocals = ComposeUiNodeSetters.setCompositionLocals
                    J0.ComposeCalls.setNodeProperty(delegateHolder, localMap, setLocals)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    if (delegateHolder.inserting || delegateHolder.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, delegateHolder, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNodeSetters.setModifier
                    J0.ComposeCalls.setNodeProperty(delegateHolder, materialized, setModifier)
                    // This replace group lets the conditional sortSpinner appear or disappear
                    // between compositions without disturbing the slots that follow.
                    delegateHolder.startReplaceGroup(418445400)
                    // The pager is only shown for more than one entitlement
                    if (entitlements.size > 1) {
                        // The spinner gets a full-width padded modifier and a second modifier at
                        // 0.92 of the width, plus the entitlements, columnCount and onItemClick.
                        F.ScreenWidgets.sortSpinner(
                            androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                                androidx.compose.foundation.layout.PaddingInDp.padding(modifier, 15f, 8f),
                                1.0f
                            ),
                            androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 0.92f),
                            0L,
                            entitlements,
                            columnCount,
                            onItemClick,
                            delegateHolder,
                            4150,
                            4
                        )
                    }
                    delegateHolder.endReplaceGroup()
                    // The row is full width and 35 high. SpaceBetween pushes the title text to the
                    // start and the switch to the end, and both are centred vertically.
                    val arrangement = Arrangement.SpaceBetween
                    val verticalAlignment = Alignment.CenterVertically
                    val rowModifier = androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f),
                        35f
                    )
                    val rowPolicy: MeasurePolicy = rowMeasurePolicy(arrangement, verticalAlignment, delegateHolder, 54)
                    val rowKeyHash = delegateHolder.compoundKeyHash
                    val rowLocalMap: CompositionLocalMap = delegateHolder.currentCompositionLocalMap
                    val rowMaterialized: Modifier = delegateHolder.materializeModifier(rowModifier)
                    // The column's endNode has not run yet, so this row becomes a child of the
                    // column. It reuses the same node factory.
                    delegateHolder.startReusableNode()
                    if (delegateHolder.inserting) {
                        delegateHolder.createNode(factory)
                    } else {
                        delegateHolder.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(delegateHolder, rowPolicy, setPolicy)
                    J0.ComposeCalls.setNodeProperty(delegateHolder, rowLocalMap, setLocals)
                    if (delegateHolder.inserting || delegateHolder.rememberedValue() != rowKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKeyHash, delegateHolder, rowKeyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(delegateHolder, rowMaterialized, setModifier)
                    val title = Ng.ScreenCalls.stringResource(delegateHolder, 2131953052)
                    val textStyle: M_2 = xb.TextStyles.primaryMedium12(delegateHolder)
                    val horizontalPadding = 15f
                    // The title gets 15 of horizontal padding only. The switch below uses the same
                    // padding.
                    TextCalls.text(
                        title,
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, horizontalPadding, 0f, 2),
                        0L,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        delegateHolder,
                        48,
                        0,
                        65532
                    )
                    // expandedState must hold a Boolean here. A null or another type would fail
                    // the cast.
                    val expanded = expandedState.value as Boolean
                    delegateHolder.startReplaceGroup(-1712172133)
                    // The switch callback is built again only when the expandedState instance
                    // changes or nothing is remembered yet. Otherwise the stored callback is
                    // passed again.
                    val stateChanged = delegateHolder.changed(expandedState)
                    var onCheckedChange = delegateHolder.rememberedValue()
                    if (stateChanged || onCheckedChange === empty) {
                        onCheckedChange = fc.TextStateUpdate(expandedState, 15)
                        delegateHolder.updateRememberedValue(onCheckedChange)
                    }
                    val toggle = onCheckedChange as Function1<*, *>
                    delegateHolder.endReplaceGroup()
                    // The switch is checked when expanded is true and calls the remembered toggle
                    // when changed.
                    SwitchCalls.materialSwitch(
                        expanded,
                        toggle,
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, horizontalPadding, 0f, 2),
                        false,
                        null,
                        delegateHolder,
                        384,
                        56
                    )
                    // This closes the row. The divider and the lazy list that follow are added to
                    // the outer column.
                    delegateHolder.endNode()
                    r4.DividerCalls.horizontalDivider(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f),
                        0f,
                        0L,
                        delegateHolder,
                        6,
                        6
                    )
                    // The list content shares expandedState with the switch, so both read the same
                    // state object. It is rebuilt with the current subItems, footerItems,
                    // columnCount and showDivider on each composition.
                    lk.ListCalls.lazyColumn(
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        LeaveEntitlementListContent(subItems, footerItems, columnCount, showDivider, expandedState),
                        delegateHolder,
                        0,
                        255
                    )
                    // This closes the full-size column opened for the non-empty entitlements.
                    delegateHolder.endNode()
                }
            }
        }
    }
}
