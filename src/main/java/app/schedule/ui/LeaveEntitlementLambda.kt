/*
 * Renders one of two composable bodies, chosen by `kind`, which is fixed by the constructor used.
 * Kind 0 draws a full-width column for a StaffTimesheetEditViewModel. When `expanded` is true it
 * shows an InfoLabel with the selected break duration and an animated error area; otherwise it
 * shows a dropdown of break duration options and an animated custom-minutes section. Every other
 * kind builds a SubEntitlementRows from the stored list, flags and LeaveEntitlement and invokes it
 * with the same three arguments. Both paths share the fields, so `source` and `payload` hold
 * different types per kind, and invoke casts them back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.schedule.ui

import app.roster.options.RosterFormOptions
import app.staff.ui.StaffTimesheetEditViewModel
import app.staff.ui.TimesheetFieldUpdater
import app.ui.dropdown.DropdownFields
import app.util3.subLeaveEntitlementRow

import com.lordazo.features.staffleave.domain.model.LeaveEntitlement
import com.lordazo.features.staffleave.domain.model.SubLeaveEntitlement
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier

class LeaveEntitlementLambda : (Any?, Any?, Any?) -> Unit {
    /**
     * Set to 0 by the view-model constructor and to 1 by the list constructor; invoke treats any
     * value other than 0 as the SubEntitlementRows case.
     */
    val kind: Int
    /**
     * Holds a StaffTimesheetEditViewModel under kind 0 and an ArrayList under kind 1; invoke casts
     * it to the type its kind expects.
     */
    val source: Any
    val expanded: Boolean
    /**
     * Used as the enabled flag in kind 0: it gates the InfoLabel, together with the break duration
     * error, and the dropdown, and it is passed on to CategoryRenderer.
     */
    val function2: Boolean
    val viewModel: Boolean
    /**
     * Holds the click callback passed to InfoLabel under kind 0, or the LeaveEntitlement forwarded
     * to SubEntitlementRows under kind 1.
     */
    val payload: Any

    constructor(source: ArrayList<*>, expanded: Boolean, function2: Boolean, viewModel: Boolean, payload: LeaveEntitlement) {
        this.kind = 1
        this.source = source
        this.expanded = expanded
        this.function2 = function2
        this.viewModel = viewModel
        this.payload = payload
    }

    /**
     * Under kind 0 the arguments must be an AnimatedVisibilityScope, a Composer and a Number, or
     * the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val payload = this.payload
        val source = this.source
        when (kind) {
            0 -> {
                p1 as androidx.compose.animation.AnimatedVisibilityScope
                val composer1 = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                val horizontalAlignment: Alignment.Horizontal = Alignment.Start
                val viewModel = source as StaffTimesheetEditViewModel
                val expanded = this.expanded
                val columnScope = ColumnScopeInstance
                val modifier = Modifier
                if (expanded) {
                    val composer2 = composer1 as androidx.compose.runtime.Composer
                    // The two branches open replace groups with different keys, so flipping
                    // `expanded` swaps one group's content for the other's instead of patching it
                    // in place.
                    composer2.startReplaceGroup(-144744274)
                    val fillModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f)
                    @Suppress("UNCHECKED_CAST")
                    val clickHandler = payload as Function0<Unit>
                    // Emits the column layout node
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer2, 0)
                    val compoundKeyHash = composer2.compoundKeyHash
                    val localMap = composer2.currentCompositionLocalMap
                    val materialized = composer2.materializeModifier(fillModifier)
                    val factory = v1.ComposeUiNodeSetters.newNode
                    // On first composition `inserting` is true and a new layout node is created
                    // from the factory; on later passes the existing node at this position is
                    // reused.
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer2, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer2, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setCompositeKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered value
                    // differs, which avoids a needless update on each recomposition.
                    if (composer2.inserting || composer2.rememberedValue() != compoundKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compoundKeyHash, composer2, compoundKeyHash, setCompositeKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer2, materialized, v1.ComposeUiNodeSetters.setModifier)
                    val text1 = Ng.ScreenCalls.stringResource(composer2, 2131951783)
                    val leaveTypeIndex = viewModel._breakDurationIndex.intValue
                    val breakDurations = RosterFormOptions.breakDurationOptions()
                    // The last option switches to the custom duration list
                    val text2 = if (leaveTypeIndex == breakDurations.size - 1) {
                        RosterFormOptions.breakMinuteOptions()[viewModel._breakDurationFallbackIndex.intValue] as String
                    } else {
                        breakDurations[viewModel._breakDurationIndex.intValue] as String
                    }
                    val enabled = this.function2
                    // The label is enabled only when the enabled flag is true and
                    // breakDurationError() returns null, so any break duration error disables it.
                    InfoLabel(null, text1, text2, null, clickHandler, enabled && viewModel.breakDurationError() == null,
                        this.viewModel, true, composer2, 12582912, 9)
                    // The error area is visible while either customBreakError() or
                    // breakDurationError() is non-null; its content is CategoryRenderer kind 7.
                    androidx.compose.animation.AnimatedVisibilityCalls.inColumn(columnScope,
                        viewModel.customBreakError() != null || viewModel.breakDurationError() != null, null, null, null, null,
                        R0.ComposableLambdaCalls.rememberComposableLambda(310254000, CategoryRenderer(viewModel, enabled, 7), composer2), composer2, 1572870, 30)
                    // endNode closes the column before endReplaceGroup closes the group, in the
                    // reverse order of how they were opened.
                    composer2.endNode()
                    composer2.endReplaceGroup()
                } else {
                    val composer3 = composer1 as androidx.compose.runtime.Composer
                    composer3.startReplaceGroup(-140694651)
                    val fillModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f)
                    // Emits the column layout node
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer3, 0)
                    val compoundKeyHash = composer3.compoundKeyHash
                    val localMap = composer3.currentCompositionLocalMap
                    val materialized = composer3.materializeModifier(fillModifier)
                    val factory = v1.ComposeUiNodeSetters.newNode
                    composer3.startReusableNode()
                    if (composer3.inserting) {
                        composer3.createNode(factory)
                    } else {
                        composer3.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer3, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer3, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setCompositeKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (composer3.inserting || composer3.rememberedValue() != compoundKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compoundKeyHash, composer3, compoundKeyHash, setCompositeKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer3, materialized, v1.ComposeUiNodeSetters.setModifier)
                    val text3 = Ng.ScreenCalls.stringResource(composer3, 2131951783)
                    val breakDurations2 = RosterFormOptions.breakDurationOptions()
                    val selected = breakDurations2[viewModel._breakDurationIndex.intValue] as String
                    // The dropdown gets 10 top padding, a fixed height of 55 and full width; the
                    // second modifier below takes 92% of the width.
                    val modifier3 = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                        androidx.compose.foundation.layout.SizeInDp.height(
                            androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 10f, 0.0f, 0.0f, 13), 55f), 1.0f)
                    val modifier4 = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 0.92f)
                    // Selecting an option is handled by TimesheetFieldUpdater kind 27 over this
                    // view model.
                    val transform2 = TimesheetFieldUpdater(viewModel, 27)
                    val enabled = this.function2
                    DropdownFields.dropdownField(modifier3, false, modifier4, 0L, 0L, false, null, enabled, false,
                        breakDurations2, text3, selected, transform2, composer3, 1073742214, 0, 12666)
                    // The custom-minutes section appears only while the last duration option is
                    // selected. This is the same test the expanded branch uses to read the
                    // fallback index. Its content is CategoryRenderer kind 8.
                    androidx.compose.animation.AnimatedVisibilityCalls.inColumn(columnScope,
                        viewModel._breakDurationIndex.intValue == breakDurations2.size - 1, null, null, null, null,
                        R0.ComposableLambdaCalls.rememberComposableLambda(1125587769, CategoryRenderer(viewModel, enabled, 8), composer3), composer3, 1572870, 30)
                    composer3.endNode()
                    composer3.endReplaceGroup()
                }
            }
            else -> SubEntitlementRows(source as ArrayList<*>, expanded, function2, viewModel, payload as LeaveEntitlement).invoke(p1, p2, p3)
        }
    }

    /**
     * Builds the kind 0 variant; its parameter order differs from the other constructor, with
     * `expanded` first and the click callback before the last flag.
     */
    constructor(expanded: Boolean, source: StaffTimesheetEditViewModel, function2: Boolean, payload: () -> Unit, viewModel: Boolean) {
        this.kind = 0
        this.expanded = expanded
        this.source = source
        this.function2 = function2
        this.payload = payload
        this.viewModel = viewModel
    }
}
