/*
 * Supplies a ConstraintLayout constraint block chosen by kind. Kind 0 pins all four sides to the
 * parent and stretches the width between them. Any other kind centres the element vertically and
 * pins its end to the parent.
 */
package app.chatbot.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

internal class ConstraintLambda(private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        when (kind) {
            0 -> {
                p1.start.linkTo(p1.parent.start)
                p1.end.linkTo(p1.parent.end)
                p1.top.linkTo(p1.parent.top)
                p1.bottom.linkTo(p1.parent.bottom)
                // fillToConstraints makes the width span exactly from the parent's start to its
                // end.
                p1.width = Dimension.fillToConstraints
            }

            else -> {
                p1.top.linkTo(p1.parent.top)
                p1.bottom.linkTo(p1.parent.bottom)
                // The 15dp margin is kept from the parent's end. With no start link, the element
                // keeps its own width.
                p1.end.linkTo(p1.parent.end, 15.dp)
            }
        }
    }


}
