@file:JvmName("ConstraintLinks")

package Ng

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Links side to anchor with margin in dp; Java callers can't name linkTo, whose Dp arguments
 * give it a mangled name.
 */
fun linkVertical(side: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float) {
    side.linkTo(anchor, margin.dp)
}

/** Links a top or bottom side to anchor with margin in dp, for the same Java callers. */
fun linkHorizontal(side: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float) {
    side.linkTo(anchor, margin.dp)
}
