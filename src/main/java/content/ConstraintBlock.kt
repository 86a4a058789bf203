/*
 * Constraint lambdas for a Compose ConstraintLayout that pin a composable to the parent's top edge
 * and then to either its start or its end edge, chosen by variant.
 */
package content

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintBlock(private val variant: Int) : (ConstrainScope) -> Unit {

    companion object {
        val startAnchor = ConstraintBlock(0)
        val endAnchor = ConstraintBlock(1)
        val topAnchor = ConstraintBlock(2)
        val bottomAnchor = ConstraintBlock(3)
    }

    override fun invoke(scope: ConstrainScope) {
        // Variants 0 and 2 both pin top-start, while 1 and any other value pin top-end, so
        // bottomAnchor (3) also lands top-end.
        when (variant) {
            0 -> {
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start)
            }
            1 -> {
                scope.top.linkTo(scope.parent.top)
                scope.end.linkTo(scope.parent.end)
            }
            2 -> {
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start)
            }
            else -> {
                scope.top.linkTo(scope.parent.top)
                scope.end.linkTo(scope.parent.end)
            }
        }
    }
}
