package app.candidate.ui3

class ConstraintBlock(val caseIndex: Int) : (Any?) -> Any? {

    /**
     * TOP links d, f, e and g with margin 0, then calls a. BOTTOM links only f (margin 10), e and
     * g, and does not call a.
     */
    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val obj = p1 as X1.f_2
                Ng.a_2.G(obj.d, obj.c.b, 0.0f, 6)
                Ng.a_2.G(obj.f, obj.c.d, 0.0f, 6)
                Lg.a_2.E0(obj.e, obj.c.c, 0.0f, 6)
                Lg.a_2.E0(obj.g, obj.c.e, 0.0f, 6)
                obj.a(X1.r_2(X1.q_2.b))
                Unit
            }
            else -> {
                val obj = p1 as X1.f_2
                Ng.a_2.G(obj.f, obj.c.d, 10f, 4)
                Lg.a_2.E0(obj.e, obj.c.c, 0.0f, 6)
                Lg.a_2.E0(obj.g, obj.c.e, 0.0f, 6)
                Unit
            }
        }
    }

    companion object {
        public val TOP: ConstraintBlock = ConstraintBlock(0)
        public val BOTTOM: ConstraintBlock = ConstraintBlock(1)
    }
}
