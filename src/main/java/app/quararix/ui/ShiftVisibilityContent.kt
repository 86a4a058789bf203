/*
 * Wraps a composable lambda so it can be called with an AnimatedVisibilityScope, which the lambda
 * then ignores.
 */
package app.quararix.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class ShiftVisibilityContent(
    val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        content()
    }
}
