package app.radar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

// A constrainAs block's link of one edge to an anchor (RadarCore.linkTo, whose own body fills
// ConstraintLayout's internal task list): the library's linkTo, with no gone margin. When bit value
// 2 is set in defaultsMask, the passed margin is ignored and 0 is used.

fun addAnchorConstraint(
    anchorable: VerticalAnchorable,
    anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    margin: Float = 0f,
    defaultsMask: Int = 0
) {
    val resolvedMargin = if (defaultsMask and 2 != 0) 0f else margin
    anchorable.linkTo(anchor, resolvedMargin.dp, 0.dp)
}

fun addAnchorConstraint(
    anchorable: HorizontalAnchorable,
    anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    margin: Float = 0f,
    defaultsMask: Int = 0
) {
    val resolvedMargin = if (defaultsMask and 2 != 0) 0f else margin
    anchorable.linkTo(anchor, resolvedMargin.dp, 0.dp)
}

fun addAnchorConstraint(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Dp) =
    addAnchorConstraint(anchorable, anchor, margin.value)

fun addAnchorConstraint(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Dp) =
    addAnchorConstraint(anchorable, anchor, margin.value)
