/*
 * Pins a child to the parent's top-end corner, leaving its size unconstrained.
 */
package app.claims.actions

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainEndToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}
