/*
 * Draws one of three composable pieces selected by `kind`. Each reads the same MutableState but
 * expects a different value type. Kind 0 builds a column holding a spacer, then passes a label,
 * the overtime total in hours to two decimals, and a modifier that shimmers while the UIState
 * loads to p0.j.a. Kind 1 draws a vertically centred row with a small icon and the LocalDate from
 * state as day, month name and year, and can be skipped when unchanged. Any other kind draws a
 * tall text input showing the String in state, with edits routed through a remembered
 * StateUpdateLambda.
 */
package app.schedule.ui

import app.ui.common.AppHelpers
import app.ui.dialog.DateTimeUtils
import app.ui.lambdas5.StateUpdateLambda
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.util.ScopeHelpers
import app.util2.CommonHelpers
import app.util3.AppHelpersKt

import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOvertimeDuration

import java.time.LocalDate

import kotlin.Unit
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

class TimesheetLambda(
    val state: androidx.compose.runtime.MutableState<*>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Kind 0 needs state.value to be a UIState, kind 1 a LocalDate and every other kind a String;
     * a mismatch throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val state = this.state
        when (kind) {
            0 -> {
                p1 as e0.v_2
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                // Emits the column layout node
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val composerImpl = composer as androidx.compose.runtime.Composer
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val modifier = Modifier
                val materialized = composer.materializeModifier(modifier)
                val factory = v1.ComposeUiNodeSetters.newNode
                // A new layout node is created on first composition, when `inserting` is true; on
                // later passes the existing node is reused.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                J0.ComposeCalls.setNodeProperty(composer, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                val setCompositeKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                // The key hash is written only for a new node or when the remembered value no
                // longer matches, so unchanged passes skip the update.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(composer, materialized, v1.ComposeUiNodeSetters.setModifier)
                // 10 sets the spacer's size and is reused as the end value of the content padding.
                val spacing = 10f
                l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(modifier, spacing))
                // The label is the resource string with " (hours)" appended as a fixed literal.
                val string = CommonHelpers.stringResource(composer, 2131952729) + " (hours)"
                // data may be null; then totalHours is null too, and %.2f formats it as the text
                // "null".
                val timesheetOvertimeDuration = (state.value as UIState<*>).data as TimesheetOvertimeDuration?
                val format = String.format("%.2f", *arrayOf<Any?>(timesheetOvertimeDuration?.totalHours))
                val textStyle = Typography.fieldTextStyle(composer)
                // The padding order is start, top, end, bottom: 10, 16, 10 and 0.
                val contentPadding = androidx.compose.foundation.layout.PaddingInDp.paddingValues(10f, 16f, spacing, 0.0f)
                val background = AppColors.background
                // The modifier given here is full width and 55 tall and shimmers while the UIState
                // reports isLoading. The label, formatted hours, background, text style and
                // padding built above are passed along with it.
                p0.j.a(
                    AppHelpers.shimmer(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.SizeInDp.height(modifier, 55f), 1.0f),
                        (state.value as UIState<*>).isLoading,
                        null,
                        composer,
                        2
                    ),
                    background,
                    0L,
                    string,
                    false,
                    format,
                    false,
                    false,
                    false,
                    null,
                    textStyle,
                    null,
                    null,
                    0.0f,
                    contentPadding,
                    0.0f,
                    null,
                    null,
                    null,
                    composer,
                    100663344,
                    24576,
                    506580
                )
                // Closes the column node; this branch opens no replace group, so nothing else is
                // ended.
                composerImpl.endNode()
            }
            1 -> {
                p1 as RowScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // The row is skipped, keeping its earlier output, only when the changed bits
                // masked with 0x51 equal 16 and the composer is skipping. For example, 16 passes
                // the test, while 17 masks to 17 and always redraws.
                if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val verticalAlignment = Alignment.CenterVertically
                    // Emits the row layout node
                    val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val compoundKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val modifier = Modifier
                    val materialized = composer.materializeModifier(modifier)
                    val factory = v1.ComposeUiNodeSetters.newNode
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setCompositeKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, materialized, v1.ComposeUiNodeSetters.setModifier)
                    // A 22 dp icon with 5 end padding sits before the date text.
                    r5.ImageCalls.image(
                        K6.ScreenHelpers.painter(2131231044, composer, 0), null,
                        androidx.compose.foundation.layout.SizeInDp.size(
                            androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 5f, 0.0f, 11), 22f),
                        null, null, 0.0f, null, composer, 440, 120
                    )
                    // The pattern yields a two-digit day, the full month name and a four-digit
                    // year.
                    val date = state.value as LocalDate
                    z0.TextCalls.text(DateTimeUtils.format(date, "dd MMMM yyyy", true), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                        null, Typography.dateTextStyle(composer), composer, 0, 0, 65534)
                    composerImpl.endNode()
                }
            }
            else -> {
                // Every kind other than 0 and 1 draws the text input.
                val composer = p2 as androidx.compose.runtime.Composer
                val string = ScopeHelpers.stringResourceInScope(p3 as Number, p1 as e0.v_2, "\$this\$AnimatedVisibility", 2131952061, composer)
                val value = state.value as String
                val fieldBackground = AppColors.fieldBackground
                val alignment = Alignment.TopStart
                // The input gets 15 top padding, full width and a fixed height of 87.
                val modifier = androidx.compose.foundation.layout.SizeInDp.height(
                    androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 0.0f, 15f, 0.0f, 0.0f, 13), 1.0f), 87f)
                val composerImpl = composer as androidx.compose.runtime.Composer
                // The replace group brackets the remembered slot, so the lookup below reads the
                // same slot on every pass.
                composerImpl.startReplaceGroup(1706036927)
                // The callback is created only when M() returns the androidx.compose.runtime.Composer.Empty marker. g0 stores it,
                // so later passes reuse the same StateUpdateLambda instead of making a new one
                // each time.
                var remembered = composerImpl.rememberedValue()
                if (remembered === androidx.compose.runtime.Composer.Empty) {
                    remembered = StateUpdateLambda(state, 4)
                    composerImpl.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onValueChange = remembered as Function1<String, Unit>
                composerImpl.endReplaceGroup()
                // The field shows the current String from state on the field background, aligned
                // top-start, and passes each edit to the remembered callback.
                AppHelpersKt.inputField(modifier, null, false, string, false, 0, 0L, value, false, false, false, false, 0, alignment, 0,
                    0L, 0L, 0L, fieldBackground, null, null, null, null, false, false, 0.0f, 0L, 0L, null, null, onValueChange,
                    composerImpl, 6, 100666416, 0, 6, 1073469302)
            }
        }
    }
}
