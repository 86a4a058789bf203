package app.candidate.ui3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstraintBlock(val caseIndex: Int) : (Any?) -> Any? {

    /**
     * TOP links start, end, top and bottom to the parent with margin 0, then fills the width
     * between them. BOTTOM links only end (margin 10), top and bottom, and leaves the width as it is.
     */
    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val obj = p1 as ConstrainScope
                obj.start.linkTo(obj.parent.start, 0.0f.dp)
                obj.end.linkTo(obj.parent.end, 0.0f.dp)
                obj.top.linkTo(obj.parent.top, 0.0f.dp)
                obj.bottom.linkTo(obj.parent.bottom, 0.0f.dp)
                obj.width = Dimension.fillToConstraints
                Unit
            }
            else -> {
                val obj = p1 as ConstrainScope
                obj.end.linkTo(obj.parent.end, 10f.dp)
                obj.top.linkTo(obj.parent.top, 0.0f.dp)
                obj.bottom.linkTo(obj.parent.bottom, 0.0f.dp)
                Unit
            }
        }
    }

    companion object {
        public val TOP: ConstraintBlock = ConstraintBlock(0)
        public val BOTTOM: ConstraintBlock = ConstraintBlock(1)
    }
}
