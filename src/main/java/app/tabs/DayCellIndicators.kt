package app.tabs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The indicators under a calendar day cell, shown while the cell's indicators are visible: the dot
 * content when [showDot], then the badge content with [badgeValue] when [showBadge].
 */
class DayCellIndicators(
    val showDot: Boolean,
    val dot: Function2<*, *, *>?,
    val showBadge: Boolean,
    val badgeValue: Int,
    val badge: Function3<*, *, *, *>?,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1205389180)
        if (showDot && dot != null) {
            (dot as (Composer, Int) -> Unit)(composer, 0)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1205385031)
        if (showBadge && badge != null) {
            // A ComposableLambda is every FunctionN at once, and Kotlin's cast to a function type
            // reads its arity as 2: it is called through its own three-argument invoke.
            if (badge is ComposableLambda) badge.invoke(badgeValue, composer, 0)
            else (badge as (Int, Composer, Int) -> Unit)(badgeValue, composer, 0)
        }
        composer.endReplaceGroup()
    }
}
