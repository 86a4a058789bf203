/*
 * Emits one question as either a rating bar or a single text field, chosen by mode. The rating
 * branch opens two nested column nodes, draws the label with a styled " *" when required, maps
 * inputType to a star count and shows value parsed as a Float; the text branch emits only an
 * outlined text input whose keyboard follows inputType. In both, edits reach onChange through an
 * AnswerChangeHandler that is remembered in a replace group and rebuilt only when one of the
 * values it captures changes. Each branch has its own skip test, and its start and end calls on
 * the composer must pair up in order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.appraisal.ui

import app.actions.FieldValueUpdater
import app.appraisal.load.QuestionType
import app.radar.TextSizes
import app.ui.rating.RatingBar
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui3.ComposeHelpers
import java.util.Locale
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * One class serves two question kinds, picked by mode. 0 draws a rating bar under the label, and
 * any other value draws one text field with no separate label row. The two public constructors fix
 * the mode, so callers never pass it. In the text mode, label is the field name of the table whose
 * row the answer goes into, none for a top-level question.
 */
internal class RatingOrTextQuestionContent private constructor(
    val mode: Int,
    val inputType: String,
    val value: String?,
    val enabled: Boolean,
    val required: Boolean,
    val placeholder: String?,
    val onChange: FieldValueUpdater,
    val suffix: String?,
    val label: String?,
    val maxValue: Int?
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * Text-field constructor; its parameters keep the primary constructor's order without mode.
     */
    constructor(
        inputType: String,
        value: String?,
        enabled: Boolean,
        required: Boolean,
        placeholder: String?,
        onChange: FieldValueUpdater,
        suffix: String?,
        label: String?,
        maxValue: Int?
    ) : this(1, inputType, value, enabled, required, placeholder, onChange, suffix, label, maxValue)

    /**
     * Fields are copied to locals once; the when then runs one branch, each with its own skip test
     * on the changed bitmask.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        val mode = this.mode
        val empty = androidx.compose.runtime.Composer.Empty
        val modifierCompanion = Modifier
        val columnScope = ColumnScopeInstance
        val inputType = this.inputType
        when (mode) {
            0 -> {
                // Skip only when the inputs are unchanged and the composer allows skipping
                if ((changed and 0xb) != 2 || !(composer as androidx.compose.runtime.Composer).skipping) {
                    val modifierAlign = f.GroupSteps.weightOne(columnScope, modifierCompanion)
                    val arrangement = Arrangement.Top
                    val alignment = Alignment.Start
                    val measurePolicyA = columnMeasurePolicy(arrangement, alignment, composer, 0)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(modifierAlign)
                    val nodeFactory = v1.ComposeUiNodeSetters.newNode
                    // First composition creates the node, later passes reuse the one at this
                    // position; this outer node and the inner one opened below are closed by the
                    // two endNode calls at the branch end.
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
                    // Key hash is set only on insert or when it differs from the remembered value.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = v1.ComposeUiNodeSetters.setModifier
                    J0.ComposeCalls.setNodeProperty(composer, materializedModifier, setModifier)
                    // Inner column node gets 15 and 10 as its padding values and holds the label
                    // and rating bar.
                    val modifierPadding = androidx.compose.foundation.layout.PaddingInDp.padding(modifierCompanion, 15f, 10f)
                    val measurePolicyA2 = columnMeasurePolicy(arrangement, alignment, composer, 0)
                    val keyHash2 = composerImpl.compoundKeyHash
                    val localMap2 = composerImpl.currentCompositionLocalMap
                    val materializedModifier2 = composer.materializeModifier(modifierPadding)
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
                    composerImpl.startReplaceGroup(-1480367295)
                    val builder = AnnotatedString.Builder()
                    // A null label becomes an empty string, so a required question with no label
                    // shows just " *".
                    builder.append(label.orEmpty())
                    composerImpl.startReplaceGroup(-1480363338)
                    // Required questions get a styled " *" after the label
                    if (required) {
                        // Only " *" is styled; pop in finally closes the pushed style even if
                        // append throws.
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
                    // Separate group keys per branch make toggling enabled replace the group
                    // instead of reusing the other style's slots.
                    if (isEnabled) {
                        composerImpl.startReplaceGroup(1354057075)
                        textStyle = Typography.textStyle14PrimaryMedium(composer)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1354199985)
                        textStyle = Typography.textStyle14SurfaceMedium(composer)
                        composerImpl.endReplaceGroup()
                    }
                    z0.TextCalls.annotatedText(annotatedString, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, textStyle, composer, 0, 0, 131070)
                    // Root locale lowercases both sides without locale-specific case rules, so an
                    // inputType differing from RATING_5_STARS's value only in letter case still
                    // yields 5 stars.
                    val locale = Locale.ROOT
                    val lowerCase = inputType.lowercase(locale)
                    // Star count follows the rating question type; any other type uses 10
                    val maxStars = if (QuestionType.RATING_3_STARS.value.lowercase(locale) == lowerCase) 3
                        else if (QuestionType.RATING_5_STARS.value.lowercase(locale) == lowerCase) 5 else 10
                    val value = this.value
                    // Unparseable or null value shows as 0: "4.5" gives 4.5f, while null or "n/a"
                    // gives 0.0f.
                    val parsedValue = if (value != null) value.toFloatOrNull() else null
                    val floatValue = parsedValue ?: 0.0f
                    composerImpl.startReplaceGroup(-1480310394)
                    val onChange = this.onChange
                    // Every changed() call stores into its own slot, so all four run on each pass;
                    // or evaluates both sides. The keys are exactly the four values the handler
                    // captures, so a change in value or enabled keeps the old handler.
                    val callbackChanged = composerImpl.changed(onChange)
                    val placeholder = this.placeholder
                    val placeholderChanged = callbackChanged or composerImpl.changed(placeholder)
                    val suffix = this.suffix
                    val suffixChanged = placeholderChanged or composerImpl.changed(suffix)
                    val maxValue = this.maxValue
                    val invalid = suffixChanged or composerImpl.changed(maxValue)
                    var rememberedHandler = composerImpl.rememberedValue()
                    if (invalid || rememberedHandler === empty) {
                        // Mode 0 handler casts the new value to Float and stringifies it;
                        // placeholder fills its inputType slot and suffix its value slot, so a
                        // rating of 4.0f calls onChange(placeholder, "4.0", suffix, maxValue).
                        rememberedHandler = AnswerChangeHandler(onChange, placeholder, suffix, maxValue, 0)
                        composerImpl.updateRememberedValue(rememberedHandler)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onRatingChange = rememberedHandler as Function1<Float, Unit>
                    composerImpl.endReplaceGroup()
                    // Rating bar receives the star count, current value, enabled and the
                    // remembered handler.
                    RatingBar.ratingBar(null, maxStars, floatValue, 0.0f, 0L, isEnabled, onRatingChange, composer, 0, 25)
                    // Closes the inner padded column, then the outer column, matching the two
                    // startReusableNode calls of this branch.
                    composerImpl.endNode()
                    composerImpl.endNode()
                } else {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                }
            }
            else -> {
                // Text branch: no label row or column nodes, only the text input. The skip test is
                // the same: changed = 6 gives 6 and 0xb = 2, allowing a skip.
                if ((changed and 0xb) != 2 || !(composer as androidx.compose.runtime.Composer).skipping) {
                    // inputType equal to INPUT_TEXT's value in any letter case gets the text
                    // keyboard; a rating type reaching this branch gets the number keyboard.
                    val fieldColor = AppColors.fieldColor
                    // Plain text questions use the text keyboard, all others the number keyboard
                    val keyboardOptions = KeyboardOptions(keyboardType = if (inputType.equals(QuestionType.INPUT_TEXT.value, ignoreCase = true)) KeyboardType.Text else KeyboardType.Number)
                    val modifier = f.GroupSteps.weightOne(columnScope, androidx.compose.foundation.layout.SizeInDp.heightInWithDefaults(modifierCompanion, 55f, 0.0f, 2))
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    // Replace group around the remembered handler keeps its slot and the four
                    // changed checks at fixed positions.
                    composerImpl.startReplaceGroup(705578037)
                    val onChange = this.onChange
                    val callbackChanged = composerImpl.changed(onChange)
                    val suffix = this.suffix
                    val suffixChanged = callbackChanged or composerImpl.changed(suffix)
                    val label = this.label
                    val labelChanged = suffixChanged or composerImpl.changed(label)
                    val maxValue = this.maxValue
                    val invalid = labelChanged or composerImpl.changed(maxValue)
                    var rememberedHandler = composerImpl.rememberedValue()
                    if (invalid || rememberedHandler === empty) {
                        // Mode 2 handler casts to String; suffix fills its inputType slot and
                        // label its value slot, so typing "12" calls onChange(suffix, "12", label,
                        // maxValue). Its keys, checked above, are these four captured values.
                        rememberedHandler = AnswerChangeHandler(onChange, suffix, label, maxValue, 2)
                        composerImpl.updateRememberedValue(rememberedHandler)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onTextChange = rememberedHandler as Function1<String, Unit>
                    composerImpl.endReplaceGroup()
                    // The input receives value, enabled, required, the keyboard options,
                    // placeholder and the remembered handler.
                    ComposeHelpers.OutlinedTextInput(modifier, this.value, this.enabled, false, this.required, false, false, 0, fieldColor, 0L, keyboardOptions, this.placeholder, onTextChange, null, composerImpl, 0, 48, 71544)
                } else {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Rating constructor; it starts with enabled and takes label as a non-null String, so its
     * parameter order differs from the text constructor's and the two overloads are told apart by
     * argument types.
     */
    constructor(
        enabled: Boolean,
        inputType: String,
        value: String?,
        onChange: FieldValueUpdater,
        placeholder: String?,
        suffix: String?,
        maxValue: Int?,
        label: String,
        required: Boolean
    ) : this(0, inputType, value, enabled, required, placeholder, onChange, suffix, label, maxValue)
}
