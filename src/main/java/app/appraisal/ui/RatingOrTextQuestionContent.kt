package app.appraisal.ui

import app.actions.FieldValueUpdater
import app.appraisal.load.QuestionType
import app.radar.RadarCore
import app.ui.rating.RatingBar
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui3.ComposeHelpers
import app.util.NumberParser
import java.util.Locale
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * One class serves two question kinds, picked by mode. 0 draws a rating bar under the label, and
 * any other value draws one text field with no separate label row. The two public constructors fix
 * the mode, so callers never pass it.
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
    val label: String,
    val maxValue: Int?
) : Function2<J0.m_2, Int, Unit> {

    /**
     * Text-field constructor (mode 1). Its parameter order differs from the rating constructor, so
     * same-typed arguments such as placeholder and suffix are easy to swap between the two.
     */
    constructor(
        inputType: String,
        value: String?,
        enabled: Boolean,
        required: Boolean,
        placeholder: String?,
        onChange: FieldValueUpdater,
        suffix: String?,
        label: String,
        maxValue: Int?
    ) : this(1, inputType, value, enabled, required, placeholder, onChange, suffix, label, maxValue)

    override fun invoke(composer: J0.m_2, changed: Int) {
        val mode = this.mode
        val empty = J0.l_2.a
        val modifierCompanion = Modifier
        val columnScope = ColumnScopeInstance
        val inputType = this.inputType
        when (mode) {
            0 -> {
                // Skip only when the inputs are unchanged and the composer allows skipping
                if ((changed and 0xb) != 2 || !(composer as J0.q_2).D()) {
                    val modifierAlign = f.e_2.P(columnScope, modifierCompanion)
                    val arrangement = Arrangement.Top
                    val alignment = Alignment.Start
                    val measurePolicyA = columnMeasurePolicy(arrangement, alignment, composer, 0)
                    val composerImpl = composer as J0.q_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materializedModifier = composer.materializeModifier(modifierAlign)
                    val nodeFactory = v1.j.b
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = v1.j.e
                    J0.d_2.W(composer, measurePolicyA, setMeasurePolicy)
                    val setLocalMap = v1.j.d
                    J0.d_2.W(composer, localMap, setLocalMap)
                    val setKeyHash = v1.j.f
                    if (composerImpl.O || composerImpl.M() != keyHash) {
                        androidx.lifecycle.f_2.z(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = v1.j.c
                    J0.d_2.W(composer, materializedModifier, setModifier)
                    val modifierPadding = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 15f, 10f)
                    val measurePolicyA2 = columnMeasurePolicy(arrangement, alignment, composer, 0)
                    val keyHash2 = composerImpl.P
                    val localMap2 = composerImpl.n()
                    val materializedModifier2 = composer.materializeModifier(modifierPadding)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    J0.d_2.W(composer, measurePolicyA2, setMeasurePolicy)
                    J0.d_2.W(composer, localMap2, setLocalMap)
                    if (composerImpl.O || composerImpl.M() != keyHash2) {
                        androidx.lifecycle.f_2.z(keyHash2, composerImpl, keyHash2, setKeyHash)
                    }
                    J0.d_2.W(composer, materializedModifier2, setModifier)
                    composerImpl.W(-1480367295)
                    val builder = E1.d_2()
                    builder.d(label)
                    composerImpl.W(-1480363338)
                    // Required questions get a styled " *" after the label
                    if (required) {
                        val styleIndex = builder.f(E1.D_2(AppColors.requiredMark, RadarCore.rememberScaledTextSize(D5.d_2.G(16), composer), null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65532))
                        try {
                            builder.d(" *")
                        } finally {
                            builder.e(styleIndex)
                        }
                    }
                    composerImpl.q(false)
                    val annotatedString = builder.g()
                    composerImpl.q(false)
                    val isEnabled = this.enabled
                    val textStyle: E1.M_2
                    if (isEnabled) {
                        composerImpl.W(1354057075)
                        textStyle = Typography.textStyle14PrimaryMedium(composer)
                        composerImpl.q(false)
                    } else {
                        composerImpl.W(1354199985)
                        textStyle = Typography.textStyle14SurfaceMedium(composer)
                        composerImpl.q(false)
                    }
                    z0.r3_2.c(annotatedString, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, textStyle, composer, 0, 0, 131070)
                    val locale = Locale.ROOT
                    // Locale.ROOT keeps the case folding the same on every device. Under a Turkish
                    // default locale "I" would lowercase to a dotless i, and the type match could
                    // fail.
                    val lowerCase = inputType.lowercase(locale)
                    // Star count follows the rating question type; any other type uses 10
                    val maxStars = if (QuestionType.RATING_3_STARS.value.lowercase(locale) == lowerCase) 3
                        else if (QuestionType.RATING_5_STARS.value.lowercase(locale) == lowerCase) 5 else 10
                    // The type match ignores letter case, so a type equal to RATING_5_STARS's
                    // value in any case gives 5 stars. An unknown type gives 10.
                    val value = this.value
                    // A null value, or one the parser returns null for, shows as 0.0f, so the bar
                    // starts empty instead of failing.
                    val parsedValue = if (value != null) NumberParser.parseOrNull(value) else null
                    val floatValue = parsedValue ?: 0.0f
                    composerImpl.W(-1480310394)
                    val onChange = this.onChange
                    val callbackChanged = composerImpl.g(onChange)
                    val placeholder = this.placeholder
                    val placeholderChanged = callbackChanged or composerImpl.g(placeholder)
                    val suffix = this.suffix
                    val suffixChanged = placeholderChanged or composerImpl.g(suffix)
                    val maxValue = this.maxValue
                    val invalid = suffixChanged or composerImpl.g(maxValue)
                    // The handler is rebuilt when onChange, placeholder, suffix or maxValue
                    // differs from the last pass. Otherwise the stored one is reused.
                    var rememberedHandler = composerImpl.M()
                    if (invalid || rememberedHandler === empty) {
                        // Mode 0 makes the handler send the Float rating as text, and placeholder,
                        // suffix and maxValue fill its other argument slots in that order.
                        rememberedHandler = AnswerChangeHandler(onChange, placeholder, suffix, maxValue, 0)
                        composerImpl.g0(rememberedHandler)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onRatingChange = rememberedHandler as Function1<Float, Unit>
                    composerImpl.q(false)
                    RatingBar.ratingBar(null, maxStars, floatValue, 0.0f, 0L, isEnabled, onRatingChange, composer, 0, 25)
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    (composer as J0.q_2).Q()
                }
            }
            else -> {
                if ((changed and 0xb) != 2 || !(composer as J0.q_2).D()) {
                    val fieldColor = AppColors.fieldColor
                    // Plain text questions use the text keyboard, all others the number keyboard
                    val keyboardOptions = t0.e0_2(0, if (inputType.equals(QuestionType.INPUT_TEXT.value, ignoreCase = true)) 1 else 3, 0, 123)
                    val modifier = f.e_2.P(columnScope, androidx.compose.foundation.layout.c_2.h(modifierCompanion, 55f, 0.0f, 2))
                    val composerImpl = composer as J0.q_2
                    composerImpl.W(705578037)
                    val onChange = this.onChange
                    val callbackChanged = composerImpl.g(onChange)
                    val suffix = this.suffix
                    val suffixChanged = callbackChanged or composerImpl.g(suffix)
                    val label = this.label
                    val labelChanged = suffixChanged or composerImpl.g(label)
                    val maxValue = this.maxValue
                    val invalid = labelChanged or composerImpl.g(maxValue)
                    // The handler is rebuilt when onChange, suffix, label or maxValue differs from
                    // the last pass. Any field passed to the handler must also be compared here,
                    // or a handler holding the old value is reused.
                    var rememberedHandler = composerImpl.M()
                    if (invalid || rememberedHandler === empty) {
                        // Mode 2 passes the typed String through unchanged, with suffix, label and
                        // maxValue filling the other argument slots.
                        rememberedHandler = AnswerChangeHandler(onChange, suffix, label, maxValue, 2)
                        composerImpl.g0(rememberedHandler)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onTextChange = rememberedHandler as Function1<String, Unit>
                    composerImpl.q(false)
                    // value may be null and is handed to the field as it is. In this mode required
                    // goes to the field itself, and no " *" label is drawn.
                    ComposeHelpers.OutlinedTextInput(modifier, this.value, this.enabled, false, this.required, false, false, 0, fieldColor, 0L, keyboardOptions, this.placeholder, onTextChange, null, composerImpl, 0, 48, 71544)
                } else {
                    (composer as J0.q_2).Q()
                }
            }
        }
    }

    /**
     * Rating constructor (mode 0). enabled comes first here, unlike in the text constructor.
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
