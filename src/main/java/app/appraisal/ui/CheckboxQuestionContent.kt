/*
 * Emits a checkbox question directly through the composer: two nested column nodes, then the
 * label, then one row per option in input.inputValue holding a checkbox with a size-16 modifier, a
 * spacer and the option text. A box is ticked when selectedValues contains its option, and its
 * clicks go to a SelectionCallback carrying answers, questionId, that option, onAnswerChanged,
 * hint and limit. enabled picks both the label style and the checkbox color. Every start call on
 * the composer needs its matching end in the same order on every pass, or one composition's slots
 * are read as another's.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.appraisal.ui

import app.actions.FieldValueUpdater
import app.radar.TextSizes
import app.timesheet.ui2.TimesheetUi
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.features.appraisal.domain.model.Appraisal
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import app.ui.support.MeasurePolicies.rowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Fields are only read, inside invoke, which the composer calls with itself and a changed bitmask;
 * one instance draws one question with all its options.
 */
internal class CheckboxQuestionContent(
    val enabled: Boolean,
    val input: Appraisal.AppraisalItem.FormReviewSetup.Questionnaire.Input,
    val label: String,
    val required: Boolean,
    val selectedValues: List<String>,
    val answers: Map<String, String>,
    val questionId: String,
    val onAnswerChanged: FieldValueUpdater,
    val hint: String?,
    val limit: Int?
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Worked cases for the skip test: changed = 6 gives 6 and 0xb = 2, so a skipping composer
     * jumps to the group end; changed = 1 gives 1, so everything is emitted again.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skip only when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) != 2 || !(composer as androidx.compose.runtime.Composer).skipping) {
            val columnScope = ColumnScopeInstance
            val modifierCompanion = Modifier
            val modifierAlign = f.GroupSteps.weightOne(columnScope, modifierCompanion)
            val arrangement = Arrangement.Top
            val alignment = Alignment.Start
            val measurePolicyA = columnMeasurePolicy(arrangement, alignment, composer, 0)
            val composerImpl = composer as androidx.compose.runtime.Composer
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifierAlign)
            val nodeFactory = v1.ComposeUiNodeSetters.newNode
            // On first composition (inserting) a node is created from the factory; on later passes
            // the node already at this position is reused. It stays open while the inner column
            // and rows are emitted.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
            J0.ComposeCalls.setNodeProperty(composer, measurePolicyA, setMeasurePolicy)
            val setLocalMap = v1.ComposeUiNodeSetters.setCompositionLocals
            J0.ComposeCalls.setNodeProperty(composer, localMap, setLocalMap)
            val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
            // The key hash is set only on insert or when it differs from the value remembered
            // here, so a node whose position is unchanged skips the update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = v1.ComposeUiNodeSetters.setModifier
            J0.ComposeCalls.setNodeProperty(composer, materializedModifier, setModifier)
            // spacing (10) is also each row's padding value and the gap between checkbox and text,
            // so changing it moves all three together.
            val spacing = 10f
            val modifierPadding = androidx.compose.foundation.layout.PaddingInDp.padding(modifierCompanion, 15f, spacing)
            val measurePolicyA2 = columnMeasurePolicy(arrangement, alignment, composer, 0)
            val keyHash2 = composerImpl.compoundKeyHash
            val localMap2 = composerImpl.currentCompositionLocalMap
            val materializedModifier2 = composer.materializeModifier(modifierPadding)
            // Inner column node, opened inside the outer one; the label and all option rows are
            // its children.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composer, measurePolicyA2, setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composer, localMap2, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash2) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash2, composerImpl, keyHash2, setKeyHash)
            }
            J0.ComposeCalls.setNodeProperty(composer, materializedModifier2, setModifier)
            // Replace groups wrap the label building, with a nested one for the required mark, so
            // the remembered text-size call inside can be present or absent without shifting the
            // slots after it.
            composerImpl.startReplaceGroup(-1480643391)
            val builder = AnnotatedString.Builder()
            builder.append(label)
            composerImpl.startReplaceGroup(-1480639434)
            // Required questions get a styled " *" after the label
            if (required) {
                // Only " *" takes the required color and the scaled 16 sp size; pop in finally
                // closes the pushed style even if append throws.
                val styleIndex = builder.pushStyle(SpanStyle(color = AppColors.requiredMark, fontSize = TextUnit(TextSizes.rememberScaledTextSize(16.sp.packedValue, composer))))
                try {
                    builder.append(" *")
                } finally {
                    builder.pop(styleIndex)
                }
            }
            composerImpl.endReplaceGroup()
            val annotatedString = builder.toAnnotatedString()
            composerImpl.endReplaceGroup()
            val isEnabled = this.enabled
            val textStyle: TextStyle
            // Each branch opens a replace group with its own key, so toggling enabled replaces the
            // group instead of reusing the other style's slots.
            if (isEnabled) {
                composerImpl.startReplaceGroup(1345498099)
                textStyle = Typography.textStyle14PrimaryMedium(composer)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(1345641009)
                textStyle = Typography.textStyle14SurfaceMedium(composer)
                composerImpl.endReplaceGroup()
            }
            // For a required question labelled "Quality" the text reads "Quality *", with only the
            // last two characters styled.
            z0.TextCalls.annotatedText(annotatedString, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, textStyle, composer, 0, 0, 131070)
            composerImpl.startReplaceGroup(-1480602925)
            // One row per option in list order; an empty inputValue leaves only the label. Each
            // row node opened in an iteration is closed by endNode at its end.
            for (selectionValue in input.inputValue) {
                val rowAlignment = Alignment.CenterVertically
                val rowModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, spacing, 0.0f, 0.0f, 13)
                val rowMeasurePolicy = rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 48)
                val keyHash3 = composerImpl.compoundKeyHash
                val localMap3 = composerImpl.currentCompositionLocalMap
                val materializedModifier3 = composer.materializeModifier(rowModifier)
                val rowNodeFactory = v1.ComposeUiNodeSetters.newNode
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(rowNodeFactory)
                } else {
                    composerImpl.useNode()
                }
                J0.ComposeCalls.setNodeProperty(composer, rowMeasurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composer, localMap3, v1.ComposeUiNodeSetters.setCompositionLocals)
                val setRowKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash3) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash3, composerImpl, keyHash3, setRowKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(composer, materializedModifier3, v1.ComposeUiNodeSetters.setModifier)
                // Selection is by exact string, so duplicate options in inputValue both show
                // ticked when that value is selected.
                val isSelected = selectedValues.contains(selectionValue)
                // Primary color when enabled, disabled color otherwise, passed as its raw value.
                val checkboxColor = (if (isEnabled) AppColors.primary else AppColors.disabled).value.toLong()
                // A new SelectionCallback is built on each pass rather than remembered, so it
                // always carries the current answers and limit.
                TimesheetUi.SelectableCheckbox(androidx.compose.foundation.layout.SizeInDp.size(modifierCompanion, 16f), 0.0f, isSelected, isEnabled, checkboxColor, null, null, SelectionCallback(answers, questionId, selectionValue, onAnswerChanged, hint, limit), composer, 6, 98)
                l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(modifierCompanion, spacing))
                z0.TextCalls.text(selectionValue, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, Typography.textStyle12Primary(composer), composer, 0, 0, 65534)
                composerImpl.endNode()
            }
            f.GroupSteps.endThree(composerImpl, false, true, true)
            // Returning here leaves skipToGroupEnd to the skipped case only.
            return
        }
        (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
    }
}
