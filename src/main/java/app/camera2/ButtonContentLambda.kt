/*
 * Supplies the content of a button row as a composable lambda chosen by kind: kind 0 draws a
 * circle filled with the dot color, and any other kind shows a string resource in the 16 outline
 * text style. In both branches the lambda first checks the masked change flags, and when they
 * equal 16 and the composer may skip, it jumps to the group end without drawing anything. The two
 * companion instances are shared, so callers reuse them instead of building new lambdas.
 */
package app.camera2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.RowScope
import s0.RoundedShapes
import z0.TextCalls
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import app.util2.CommonHelpers
import androidx.compose.foundation.layout.Box
import app.ui.support.MeasurePolicies

/**
 * Only kind 0 is handled specially, so 1 and every other value render the text branch.
 */
class ButtonContentLambda(val kind: Int) : Function3<RowScope, Composer, Int, Unit> {

    override operator fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            // Outlined button content: a filled circle
            0 -> if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                composer.skipToGroupEnd()
            } else {
                // The full-size modifier is clipped to the circle before the background is added,
                // so the rectangle-shaped fill shows only inside the circle.
                MeasurePolicies.Box(
                    androidx.compose.foundation.ModifierCalls.background(
                        v5.ListStateViews.clip(androidx.compose.foundation.layout.SizeInDp.fillMaxSize, RoundedShapes.circle),
                        AppColors.dotColor,
                        RectangleShape
                    ),
                    composer,
                    0
                )
            }
            else -> if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only the string and the text style are supplied; the other positional slots are
                // zero, null or false.
                TextCalls.text(
                    CommonHelpers.stringResource(composer, 2131952936),
                    null,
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
                    AppTypography.textStyle16Outline(composer),
                    composer,
                    0,
                    0,
                    65534
                )
            }
        }
    }

    companion object {
        /**
         * Shared kind 0 instance, the circle content.
         */
        @JvmField val outlinedButton = ButtonContentLambda(0)
        /**
         * Shared kind 1 instance, the text content.
         */
        @JvmField val textButton = ButtonContentLambda(1)
    }
}
