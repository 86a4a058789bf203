/*
 * Composes a shift summary inside a ConstraintLayout scope. It shows a 50 dp element given the
 * first timesheet's clientLogo and a column of detail rows for the shift date, time and,
 * optionally, the submitted total. When showIcon is set it also shows a right-arrow icon. Three
 * refs from createRefs tie these together: the logo's block is keyed on the column ref, the
 * column's block on the logo and icon refs, and the icon uses ConstraintBlock.zeroKind. The column
 * node is emitted by hand through the composer, so its start and end calls must stay paired around
 * the rows.
 */
package app.pelvivan.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.claims.ConstraintBlock as ClaimsConstraintBlock
import app.components.DetailRow
import app.roster.ui3.ConstraintBlock as RosterConstraintBlock
import app.ui.theme.AppColors
import app.ui.util.ScreenHelpers
import app.util2.CommonHelpers
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.materializeModifier

class ShiftSummaryContent(
    val theme: ConstraintLayoutScope,
    val onAction: () -> Unit,
    val shift: TimesheetByShift,
    val showIcon: Boolean,
    val showTotal: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val constraintLayoutScope = theme
            // The scope is reset before createRefs, so refs and constraints are rebuilt from a
            // clean scope on each pass.
            constraintLayoutScope.reset()
            composer.startReplaceGroup(1744875221)
            // Destructuring takes the first three refs. divider anchors the logo element, barrier
            // anchors the detail column, and groupRef anchors the arrow icon.
            val (divider, barrier, groupRef) = constraintLayoutScope.createRefs()

            // An empty timesheets list makes index 0 throw, and the empty string is used instead.
            // Any other exception raised here is also turned into the empty string.
            val clientName = try {
                shift.timesheets[0].clientLogo
            } catch (e: Exception) {
                ""
            }

            val logoModifier = v5.ListStateViews.clip(androidx.compose.foundation.layout.SizeInDp.size(Modifier, 50), s0.RoundedShapes.circle)
            composer.startReplaceGroup(749039206)
            // The logo's block depends on barrier, the column's ref, so it is rebuilt only when
            // that ref changes or on first composition.
            val barrierChanged = composer.changed(barrier)
            var logoBlock = composer.rememberedValue()
            if (barrierChanged || logoBlock === Composer.Empty) {
                logoBlock = RosterConstraintBlock(barrier, 25)
                composer.updateRememberedValue(logoBlock)
            }
            composer.endReplaceGroup()
            X6.a0_2.q(
                with(constraintLayoutScope) { logoModifier.constrainAs(divider, logoBlock as (ConstrainScope) -> Unit) },
                null, null, null, clientName, false, false, false, false, false, 0, 0, null, t1.i_2.b,
                0L, false, null, composer, 905969664, 3072, 121966
            )

            composer.startReplaceGroup(749048386)
            // Both changed calls run because `or` does not short-circuit. The block is rebuilt if
            // either the logo ref or the icon ref changed.
            val refsChanged = composer.changed(divider) or composer.changed(groupRef)
            var detailsBlock = composer.rememberedValue()
            if (refsChanged || detailsBlock === Composer.Empty) {
                detailsBlock = ClaimsConstraintBlock(divider, groupRef, 18)
                composer.updateRememberedValue(detailsBlock)
            }
            composer.endReplaceGroup()
            val detailsModifier = with(constraintLayoutScope) {
                Modifier.constrainAs(barrier, detailsBlock as (ConstrainScope) -> Unit)
            }

            // Column layout node, expanded inline
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            // The key hash, composition locals and materialized modifier are read before the node
            // starts, then written to the node as properties.
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(detailsModifier)
            val nodeFactory = v1.ComposeUiNodeSetters.newNode
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused in place.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composer, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
            val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
            // The key hash is written when inserting or when the value read from the composer
            // differs from the current hash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            J0.ComposeCalls.setNodeProperty(composer, columnModifier, v1.ComposeUiNodeSetters.setModifier)

            // These rows are emitted inside the column node, between startReusableNode and
            // endNode. shiftDate and shiftTime are shown as they are, with no formatting.
            DetailRow(
                null, CommonHelpers.getStringResource(composer, 2131953043), shift.shiftDate, false, null, false,
                0f, false, 0L, null, composer, 0, 1017
            )
            DetailRow(
                null, CommonHelpers.getStringResource(composer, 2131953048), shift.shiftTime, false, null, false,
                0f, false, 0L, null, composer, 0, 1017
            )
            composer.startReplaceGroup(1951191469)
            // The total is turned into text with a string template, and its row is wrapped in its
            // own replace group so it can appear and disappear cleanly.
            if (showTotal) {
                DetailRow(
                    null, CommonHelpers.getStringResource(composer, 2131953251), "${shift.totalAssociatesSubmitted}",
                    false, null, false, 0f, false, 0L, null, composer, 0, 1017
                )
            }
            composer.endReplaceGroup()
            // endNode closes the column before the icon, so the icon becomes a sibling in the
            // constraint layout rather than a row of the column.
            composer.endNode()

            composer.startReplaceGroup(749078169)
            if (showIcon) {
                val arrowIcon = ScreenHelpers.getKeyboardArrowRightIcon()
                val tint = AppColors.iconTint
                val iconModifier = androidx.compose.foundation.layout.SizeInDp.size(Modifier, 16)
                composer.startReplaceGroup(749088646)
                var iconBlock = composer.rememberedValue()
                // No key is checked here because zeroKind never changes. The block is stored once
                // and reused while this group stays in composition.
                if (iconBlock === Composer.Empty) {
                    iconBlock = ConstraintBlock.zeroKind
                    composer.updateRememberedValue(iconBlock)
                }
                composer.endReplaceGroup()
                z0.IconCalls.vectorIcon(
                    arrowIcon,
                    with(constraintLayoutScope) { iconModifier.constrainAs(groupRef, iconBlock as (ConstrainScope) -> Unit) },
                    tint, composer, 3120, 0
                )
            }
            composer.endReplaceGroup()
            // This closes the group opened right after reset and must match it for the composer's
            // group stack to stay balanced.
            composer.endReplaceGroup()
        }
    }
}
