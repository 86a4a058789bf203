@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package X1

import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * A constraint layout's scope in the form that the compiled cards call: [reset] resets it before
 * each pass, [createRefs] hands the references' holder (whose [Refs.layoutScope] is the scope again),
 * [createRef] makes a reference and [constrainAs] constrains a modifier to one.
 */
class ConstraintLayoutCalls(@JvmField val scope: ConstraintLayoutScope) {
    class Refs(@JvmField val layoutScope: ConstraintLayoutCalls)

    fun reset() = scope.reset()

    fun createRefs(): Refs = Refs(this)

    fun createRef(): ConstrainedLayoutReference = scope.createRef()

    companion object {
        // constrainAs reads nothing of its scope: one scope serves every card.
        private val modifiers = ConstraintLayoutScope()

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun constrainAs(modifier: Modifier, ref: ConstrainedLayoutReference, constrain: Function1<*, *>): Modifier =
            with(modifiers) { modifier.constrainAs(ref, constrain as (ConstrainScope) -> Unit) }
    }
}
