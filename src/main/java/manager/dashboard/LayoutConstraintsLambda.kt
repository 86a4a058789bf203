package manager.dashboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// constrainAs blocks placing an element relative to three other references; kind picks the variant
class LayoutConstraintsLambda(
    private val firstRef: ConstrainedLayoutReference,
    private val secondRef: ConstrainedLayoutReference,
    private val thirdRef: ConstrainedLayoutReference,
    private val kind: Int
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Any kind other than 0, 1 or 2 falls through to the last branch.
        when (kind) {
            0 -> {
                // After firstRef, below secondRef, above thirdRef, stretched to the parent's end
                scope.start.linkTo(firstRef.end, 10.dp)
                scope.top.linkTo(secondRef.bottom, 5.dp)
                scope.bottom.linkTo(thirdRef.top, 15.dp)
                scope.end.linkTo(scope.parent.end)
                // With fillToConstraints, the width spans from firstRef's end plus 10dp to the
                // parent's end.
                scope.width = Dimension.fillToConstraints
            }

            1 -> {
                // After firstRef, from the parent's top down to secondRef, before thirdRef
                scope.start.linkTo(firstRef.end, 10.dp)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(secondRef.top, 15.dp)
                // No width is set here, so the element keeps its default size and sits between its
                // start and end links rather than stretching.
                scope.end.linkTo(thirdRef.start, 10.dp)
            }

            2 -> {
                // Between firstRef and secondRef, from the parent's top down to thirdRef
                scope.start.linkTo(firstRef.end, 15.dp)
                scope.end.linkTo(secondRef.start, 10.dp)
                scope.top.linkTo(scope.parent.top, 15.dp)
                // Top and bottom links together bound the element between the parent's top and
                // thirdRef, each with a 15dp gap.
                scope.bottom.linkTo(thirdRef.top, 15.dp)
                scope.width = Dimension.fillToConstraints
            }

            else -> {
                // Between firstRef and secondRef, from thirdRef down to the parent's bottom
                scope.start.linkTo(firstRef.end, 10.dp)
                scope.end.linkTo(secondRef.start, 10.dp)
                scope.top.linkTo(thirdRef.bottom, 4.dp)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.width = Dimension.fillToConstraints
            }
        }
    }
}
