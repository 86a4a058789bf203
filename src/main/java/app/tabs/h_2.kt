package app.tabs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

/**
 * The indicators under a calendar day cell, shown while the cell's indicators are visible: the dot
 * content when [showDot], then the badge content with [badgeValue] when [showBadge].
 */
class h_2(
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
            (badge as (Int, Composer, Int) -> Unit)(badgeValue, composer, 0)
        }
        composer.endReplaceGroup()
    }
}
