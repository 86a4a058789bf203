@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package X1

import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * A constraint layout's scope in the short form that the compiled cards call: [d] resets it before
 * each pass, [c] hands the references' holder (whose [Refs.b] is the scope again), [b] makes a
 * reference and [a] constrains a modifier to one.
 */
class n_2(@JvmField val scope: ConstraintLayoutScope) {
    class Refs(@JvmField val b: n_2)

    fun d() = scope.reset()

    fun c(): Refs = Refs(this)

    fun b(): ConstrainedLayoutReference = scope.createRef()

    companion object {
        // constrainAs reads nothing of its scope: one scope serves every card.
        private val modifiers = ConstraintLayoutScope()

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun a(modifier: Modifier, ref: ConstrainedLayoutReference, constrain: Function1<*, *>): Modifier =
            with(modifiers) { modifier.constrainAs(ref, constrain as (ConstrainScope) -> Unit) }
    }
}
