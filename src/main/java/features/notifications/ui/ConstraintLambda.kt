/*
 * ConstraintLayout constraint block that places an element relative to a text reference, with the
 * layout chosen by kind.
 */
package features.notifications.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintLambda(private val textRef: ConstrainedLayoutReference, private val kind: Int) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                // Kind 0 fills the width between the text's end and the parent's end, inset 15dp
                // top and bottom.
                scope.start.linkTo(textRef.end, margin = 13.dp)
                scope.end.linkTo(scope.parent.end, margin = 15.dp)
                scope.top.linkTo(scope.parent.top, margin = 15.dp)
                scope.bottom.linkTo(scope.parent.bottom, margin = 15.dp)
                scope.width = Dimension.fillToConstraints
            }

            else -> {
                // Any other kind sits at the parent's start and is centred vertically on the text.
                scope.start.linkTo(scope.parent.start, margin = 15.dp)
                scope.top.linkTo(textRef.top)
                scope.bottom.linkTo(textRef.bottom)
            }
        }
    }
}
