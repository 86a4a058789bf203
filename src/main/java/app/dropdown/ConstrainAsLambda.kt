/*
 * Supplies a reusable constraint block for ConstraintLayout's constrainAs. Every instance places
 * its reference 9dp below the parent's top, 16dp in from both parent edges, and stretches its
 * width across that span. Both kinds, and so PRIMARY and SECONDARY, currently apply identical
 * constraints.
 */
package app.dropdown

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstrainAsLambda(private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        // Any kind other than 0 falls to the else branch, so kind 5 behaves like 1.
        when (kind) {
            0 -> {
                c.top.linkTo(c.parent.top, margin = 9.dp)
                c.start.linkTo(c.parent.start, margin = 16.dp)
                c.end.linkTo(c.parent.end, margin = 16.dp)
                c.width = Dimension.fillToConstraints
            }
            else -> {
                c.top.linkTo(c.parent.top, margin = 9.dp)
                c.start.linkTo(c.parent.start, margin = 16.dp)
                c.end.linkTo(c.parent.end, margin = 16.dp)
                c.width = Dimension.fillToConstraints
            }
        }
    }

    companion object {
        @JvmField
        val PRIMARY = ConstrainAsLambda(0)

        @JvmField
        val SECONDARY = ConstrainAsLambda(1)
    }
}
