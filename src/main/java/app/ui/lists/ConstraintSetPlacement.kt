package app.ui.lists

import X1.f_2

class ConstraintSetPlacement(val index: Int) : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        val refs = scope.c
        // Indices 0 and 3 apply identical constraints, as do 1 and the else branch; negative
        // indices or indices above 3 fall through to else.
        when (index) {
            0 -> {
                Ng.a_2.G(scope.d, refs.b, 0f, 6)
                Lg.a_2.E0(scope.e, refs.c, 0f, 6)
                Lg.a_2.E0(scope.g, refs.e, 0f, 6)
            }
            1 -> {
                Ng.a_2.G(scope.f, refs.d, 0f, 6)
                // Only these branches pass -3f and 4 instead of 0f and 6, and they leave g
                // unconstrained.
                Lg.a_2.E0(scope.e, refs.c, -3f, 4)
            }
            2 -> {
                Ng.a_2.G(scope.f, refs.d, 0f, 6)
                Lg.a_2.E0(scope.e, refs.c, 0f, 6)
                Lg.a_2.E0(scope.g, refs.e, 0f, 6)
            }
            3 -> {
                Ng.a_2.G(scope.d, refs.b, 0f, 6)
                Lg.a_2.E0(scope.e, refs.c, 0f, 6)
                Lg.a_2.E0(scope.g, refs.e, 0f, 6)
            }
            else -> {
                Ng.a_2.G(scope.f, refs.d, 0f, 6)
                Lg.a_2.E0(scope.e, refs.c, -3f, 4)
            }
        }
    }

    /**
     * Shared instances for indices 0 to 4; FillPlacement reaches the else branch.
     */
    companion object {
        val TopPlacement = ConstraintSetPlacement(0)
        val MiddlePlacement = ConstraintSetPlacement(1)
        val BottomPlacement = ConstraintSetPlacement(2)
        val EndPlacement = ConstraintSetPlacement(3)
        val FillPlacement = ConstraintSetPlacement(4)
    }
}
