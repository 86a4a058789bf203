package app.jaldelio.viewmodel

// constrainAs blocks that place an element against its parent's edges
class PositionConstraints(@JvmField val variant: Int) : (Any?) -> Any? {

    /**
     * The variant picks the block, and any value other than 0 to 5, negatives included, takes the
     * else branch. Variants 4, 5 and 6 repeat 0, 1 and 2 exactly, so an edit to one belongs in its
     * twin too.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val constrainScope = p1 as X1.f_2
                val start: X1.h_2 = constrainScope.d
                val parent: X1.g = constrainScope.c
                Ng.a_2.G(start, parent.b, 0.0f, 6)
                // Here an explicit margin of 5f goes with a final 4, while every 0.0f link passes
                // 6.
                Lg.a_2.E0(constrainScope.e, parent.c, 5f, 4)
                return Unit
            }
            1 -> {
                val constrainScope = p1 as X1.f_2
                val end: X1.h_2 = constrainScope.f
                val parent: X1.g = constrainScope.c
                Ng.a_2.G(end, parent.d, 0.0f, 6)
                Lg.a_2.E0(constrainScope.e, parent.c, 0.0f, 6)
                return Unit
            }
            2 -> {
                val constrainScope = p1 as X1.f_2
                val bottom: X1.h_2 = constrainScope.g
                val parent: X1.g = constrainScope.c
                Lg.a_2.E0(bottom, parent.e, 0.0f, 6)
                Ng.a_2.G(constrainScope.f, parent.d, 0.0f, 6)
                return Unit
            }
            3 -> {
                val constrainScope = p1 as X1.f_2
                val end: X1.h_2 = constrainScope.f
                val parent: X1.g = constrainScope.c
                Ng.a_2.G(end, parent.d, 0.0f, 6)
                Lg.a_2.E0(constrainScope.e, parent.c, 0.0f, 6)
                // Variant 3 is variant 1 with the bottom link added.
                Lg.a_2.E0(constrainScope.g, parent.e, 0.0f, 6)
                return Unit
            }
            4 -> {
                val constrainScope = p1 as X1.f_2
                val start: X1.h_2 = constrainScope.d
                val parent: X1.g = constrainScope.c
                Ng.a_2.G(start, parent.b, 0.0f, 6)
                Lg.a_2.E0(constrainScope.e, parent.c, 5f, 4)
                return Unit
            }
            5 -> {
                val constrainScope = p1 as X1.f_2
                val end: X1.h_2 = constrainScope.f
                val parent: X1.g = constrainScope.c
                Ng.a_2.G(end, parent.d, 0.0f, 6)
                Lg.a_2.E0(constrainScope.e, parent.c, 0.0f, 6)
                return Unit
            }
            else -> {
                val constrainScope = p1 as X1.f_2
                val bottom: X1.h_2 = constrainScope.g
                val parent: X1.g = constrainScope.c
                Lg.a_2.E0(bottom, parent.e, 0.0f, 6)
                Ng.a_2.G(constrainScope.f, parent.d, 0.0f, 6)
                return Unit
            }
        }
    }

    /**
     * There is one shared instance per variant, 0 to 6. The Second entries behave the same as
     * startTop, endTop and bottomEnd.
     */
    companion object {
        @JvmField
        val startTop = PositionConstraints(0)

        @JvmField
        val endTop = PositionConstraints(1)

        @JvmField
        val bottomEnd = PositionConstraints(2)

        @JvmField
        val endTopBottom = PositionConstraints(3)

        @JvmField
        val startTopSecond = PositionConstraints(4)

        @JvmField
        val endTopSecond = PositionConstraints(5)

        @JvmField
        val bottomEndSecond = PositionConstraints(6)
    }
}
