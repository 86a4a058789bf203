/*
 * Supplies constraint blocks that place a ConstraintLayout child against the parent and one other
 * reference. An integer selector picks which set of links to apply. The class implements
 * (ConstrainScope) -> Unit itself, so an instance can be passed wherever a constrainAs block is
 * expected. Both fields are fixed at construction, so a given instance applies the same links each
 * time it runs.
 */
package app.claims.actions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// constrainAs blocks placed against [reference] and the parent; [selector] picks the layout.
class ConstrainBlock(
    val reference: ConstrainedLayoutReference,
    val selector: Int,
) : (ConstrainScope) -> Unit {
    /**
     * Selectors 0 through 28 have explicit branches, and any other value, including a negative
     * one, falls to the else branch. Several selectors repeat the same links (for example 2, 3, 6
     * and 14). Each is still its own branch, so editing one leaves the others unchanged.
     */
    override operator fun invoke(scope: ConstrainScope): Unit =
        when (selector) {
            // Fills the space from the parent's start to 10dp before the reference.
            // fillToConstraints needs both horizontal links. Linking top and bottom to the parent
            // centers the child vertically.
            0 -> scope.run {
                start.linkTo(parent.start)
                end.linkTo(reference.start, margin = 10.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }
            // Same as selector 0, except the gap before the reference is 16dp.
            1 -> scope.run {
                start.linkTo(parent.start)
                end.linkTo(reference.start, margin = 16.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }
            // Linking top and bottom to the reference's own edges centers the child vertically on
            // the reference, while it stays at the parent's start.
            2 -> scope.run {
                start.linkTo(parent.start)
                top.linkTo(reference.top)
                bottom.linkTo(reference.bottom)
            }
            3 -> scope.run {
                start.linkTo(parent.start)
                top.linkTo(reference.top)
                bottom.linkTo(reference.bottom)
            }
            // Sits 10dp after the reference's end and has no end link, so it keeps its own width.
            4 -> scope.run {
                start.linkTo(reference.end, margin = 10.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            5 -> scope.run {
                end.linkTo(parent.end)
                top.linkTo(reference.top)
                bottom.linkTo(reference.bottom)
            }
            6 -> scope.run {
                start.linkTo(parent.start)
                top.linkTo(reference.top)
                bottom.linkTo(reference.bottom)
            }
            // Only the top is linked, so the child's top aligns with the reference's top instead
            // of centering on it.
            7 -> scope.run {
                end.linkTo(parent.end)
                top.linkTo(reference.top)
            }
            // With a 360dp-wide parent, the 15dp insets on both sides leave a width of 330dp. The
            // child starts 5dp below the reference and ends 15dp above the parent's bottom.
            8 -> scope.run {
                start.linkTo(parent.start, margin = 15.dp)
                end.linkTo(parent.end, margin = 15.dp)
                top.linkTo(reference.bottom, margin = 5.dp)
                bottom.linkTo(parent.bottom, margin = 15.dp)
                width = Dimension.fillToConstraints
            }
            9 -> scope.run {
                start.linkTo(parent.start)
                top.linkTo(reference.bottom, margin = 6.dp)
            }
            // With no bottom link, the child stays at the parent's top, 20dp after the reference's
            // end.
            10 -> scope.run {
                start.linkTo(reference.end, margin = 20.dp)
                top.linkTo(parent.top)
            }
            11 -> scope.run {
                start.linkTo(parent.start)
                top.linkTo(reference.bottom, margin = 6.dp)
            }
            // Only the end is linked horizontally, so the child sits just before the reference at
            // its own width and is centered vertically in the parent.
            12 -> scope.run {
                end.linkTo(reference.start, margin = 10.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            13 -> scope.run {
                start.linkTo(parent.start)
                end.linkTo(reference.start, margin = 10.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }
            14 -> scope.run {
                start.linkTo(parent.start)
                top.linkTo(reference.top)
                bottom.linkTo(reference.bottom)
            }
            15 -> scope.run {
                end.linkTo(parent.end)
                top.linkTo(reference.top)
                bottom.linkTo(reference.bottom)
            }
            16 -> scope.run {
                start.linkTo(parent.start, margin = 5.dp)
                top.linkTo(reference.top)
                bottom.linkTo(reference.bottom)
            }
            17 -> scope.run {
                end.linkTo(reference.start, margin = 10.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            18 -> scope.run {
                start.linkTo(parent.start)
                top.linkTo(reference.top)
                bottom.linkTo(reference.bottom)
            }
            19 -> scope.run {
                start.linkTo(parent.start)
                top.linkTo(reference.top)
                bottom.linkTo(reference.bottom)
            }
            20 -> scope.run {
                start.linkTo(reference.end, margin = 10.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            21 -> scope.run {
                start.linkTo(parent.start)
                top.linkTo(reference.top)
                bottom.linkTo(reference.bottom)
            }
            // Mirror of selector 0: fills from 10dp after the reference's end up to the parent's
            // end.
            22 -> scope.run {
                start.linkTo(reference.end, margin = 10.dp)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }
            23 -> scope.run {
                start.linkTo(parent.start)
                top.linkTo(reference.top)
                bottom.linkTo(reference.bottom)
            }
            24 -> scope.run {
                start.linkTo(reference.end, margin = 10.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            // Places the child 6dp below the reference at the parent's start. Selectors 9, 11 and
            // 25 through 28 all use this placement.
            25 -> scope.run {
                start.linkTo(parent.start)
                top.linkTo(reference.bottom, margin = 6.dp)
            }
            26 -> scope.run {
                start.linkTo(parent.start)
                top.linkTo(reference.bottom, margin = 6.dp)
            }
            27 -> scope.run {
                start.linkTo(parent.start)
                top.linkTo(reference.bottom, margin = 6.dp)
            }
            28 -> scope.run {
                start.linkTo(parent.start)
                top.linkTo(reference.bottom, margin = 6.dp)
            }
            else -> scope.run {
                // Fallback: fills up to 10dp before the reference like selector 0, but has no
                // bottom link, so it stays at the parent's top.
                start.linkTo(parent.start)
                end.linkTo(reference.start, margin = 10.dp)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            }
        }
}
