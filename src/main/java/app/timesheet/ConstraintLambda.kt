/*
 * Provides two reusable constraint blocks for ConstraintLayout children: variant 0 pins an element
 * 15dp from the parent's start and centres it vertically, and any other variant pins it 15dp from
 * the end with 12dp top and bottom margins.
 */
package app.timesheet

import androidx.constraintlayout.compose.ConstrainScope

import androidx.compose.ui.unit.dp

class ConstraintLambda private constructor(
    private val variant: Int
) : Function1<ConstrainScope, Unit> {

    companion object {

        val startAligned: ConstraintLambda = ConstraintLambda(0)
        val endAligned: ConstraintLambda = ConstraintLambda(1)
    }

    override fun invoke(c: ConstrainScope) {
        // Only 0 selects start alignment, so any other value falls through to the end-aligned
        // branch.
        when(variant){
            0 -> {
                c.start.linkTo(c.parent.start, 15.dp)
                c.top.linkTo(c.parent.top)
                c.bottom.linkTo(c.parent.bottom)
            }
            else -> {
                c.end.linkTo(c.parent.end, 15.dp)
                c.top.linkTo(c.parent.top, 12.dp)
                c.bottom.linkTo(c.parent.bottom, 12.dp)
            }
        }
    }
}
