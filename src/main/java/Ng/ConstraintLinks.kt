@file:JvmName("ConstraintLinks")

package Ng

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Links side to anchor with margin in dp; Java callers can't name linkTo, whose Dp arguments
 * give it a mangled name.
 */
fun linkVertical(side: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float) {
    side.linkTo(anchor, margin.dp)
}
