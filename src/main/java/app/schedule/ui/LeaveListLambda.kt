/*
 * Renders a rounded, full-width surface inside an AnimatedVisibility scope, filled with a
 * RadioGroupContent built from the model, the items and the highlighted flag. The surface colour
 * follows `highlighted`, and a shimmer runs while the UIState held in `state` reports loading.
 */
package app.schedule.ui

import app.staff.ui.StaffTimesheetEditViewModel
import app.ui.common.AppHelpers
import app.ui.theme.AppColors

import com.lordazo.features.core.domain.model.UIState

import kotlin.Unit
import kotlin.jvm.functions.Function3
import androidx.compose.ui.Modifier

/**
 * Both kinds draw the same shimmered surface. They differ only in the number passed to R0.ComposableLambdaCalls.rememberComposableLambda
 * and the kind given to RadioGroupContent (0 or 1).
 */
class LeaveListLambda(
    val highlighted: Boolean,
    val state: androidx.compose.runtime.MutableState<*>,
    val model: StaffTimesheetEditViewModel,
    val items: List<*>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The arguments must be an AnimatedVisibilityScope, a Composer and a Number; any other type
     * throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                p1 as androidx.compose.animation.AnimatedVisibilityScope
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                // The Int overload of RoundedCornerShape takes a percentage, so the corners are
                // rounded at 5% of the size.
                val shape = androidx.compose.foundation.shape.RoundedCornerShape(5)
                val highlighted = this.highlighted
                // true selects the normal background and false the disabled one; the same flag
                // also reaches RadioGroupContent.
                val color = if (highlighted) AppColors.background else AppColors.disabledBackground
                // state.value must be a UIState, whose isLoading turns the shimmer on; the surface
                // is full width, with 55 as its height bound.
                val mod = AppHelpers.shimmer(
                    androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                        androidx.compose.foundation.layout.SizeInDp.heightInWithDefaults(Modifier, 55f, 0.0f, 2), 1.0f),
                    (state.value as UIState<*>).isLoading, null, composer, 2
                )
                qc.Surfaces.surface(mod, shape, color, 0L, null, 0.0f,
                    R0.ComposableLambdaCalls.rememberComposableLambda(168799818, RadioGroupContent(model, items, highlighted, 0), composer), composer, 1572864, 56)
            }
            else -> {
                // Every kind other than 0 lands here.
                p1 as androidx.compose.animation.AnimatedVisibilityScope
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                val shape = androidx.compose.foundation.shape.RoundedCornerShape(5)
                val highlighted = this.highlighted
                val color = if (highlighted) AppColors.background else AppColors.disabledBackground
                val mod = AppHelpers.shimmer(
                    androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                        androidx.compose.foundation.layout.SizeInDp.heightInWithDefaults(Modifier, 55f, 0.0f, 2), 1.0f),
                    (state.value as UIState<*>).isLoading, null, composer, 2
                )
                qc.Surfaces.surface(mod, shape, color, 0L, null, 0.0f,
                    R0.ComposableLambdaCalls.rememberComposableLambda(-420134709, RadioGroupContent(model, items, highlighted, 1), composer), composer, 1572864, 56)
            }
        }
    }
}
