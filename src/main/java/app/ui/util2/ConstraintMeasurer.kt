@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.util2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * The measure policy of a constraint layout written out in compiled form, as ConstraintLayout's
 * own inline body makes it: the constraints that the content's constrainAs blocks set (kept in a
 * remembered set over [scope]) place its children; reading [remeasureRequesterState] measures
 * again when it flips. The second value flips it, for a content whose helpers changed.
 */
internal fun constraintMeasurer(
    scope: ConstraintLayoutScope,
    remeasureRequesterState: MutableState<Boolean>,
    measurerValue: Any,
    composer: Composer,
): Pair<MeasurePolicy, () -> Unit> {
    val measurer = measurerValue as Measurer
    composer.startReplaceGroup(-1633490746)
    var remembered = composer.rememberedValue()
    if (remembered === Composer.Empty) {
        remembered = ConstraintSetForInlineDsl(scope)
        composer.updateRememberedValue(remembered)
    }
    composer.endReplaceGroup()
    val constraintSet = remembered as ConstraintSetForInlineDsl
    val policy = MeasurePolicy { measurables, constraints ->
        val size = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, 257)
        remeasureRequesterState.value
        layout(size.width, size.height) { val placement = this; with(measurer) { placement.performLayout(measurables) } }
    }
    return Pair(policy) {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
