/*
 * Constraint lambdas for ConstraintLayout items, chosen by kind. Kinds 0 and 2 pin the item's
 * start and top to the parent, while 1 and every other value pin its end and top. The companion
 * keeps one shared instance each for kinds 0 to 3.
 */
package app.manager.ui

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintBlock(val kind: Int) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(scope.parent.top)
            }
            1 -> {
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top)
            }
            2 -> {
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(scope.parent.top)
            }
            else -> {
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top)
            }
        }
    }

    companion object {
        /**
         * Each instance's constraints follow from its kind alone: startSide and endSide pin start
         * and top, topSide and bottomSide pin end and top.
         */
        @JvmField
        val startSide: ConstraintBlock = ConstraintBlock(0)

        @JvmField
        val topSide: ConstraintBlock = ConstraintBlock(1)

        @JvmField
        val endSide: ConstraintBlock = ConstraintBlock(2)

        @JvmField
        val bottomSide: ConstraintBlock = ConstraintBlock(3)
    }
}
