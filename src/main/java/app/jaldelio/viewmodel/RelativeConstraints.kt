package app.jaldelio.viewmodel

// constrainAs blocks that place an element next to other references, falling back to the parent when the flag is off
class RelativeConstraints(
    @JvmField val anchor: X1.g,
    @JvmField val useOffset: Boolean,
    @JvmField val reference: X1.g,
    @JvmField val variant: Int
) : (Any?) -> Any? {

    /**
     * This sets the same fields as the primary constructor, with the first two arguments swapped.
     * anchor and reference share a type, so passing them in the wrong order still compiles.
     */
    constructor(useOffset: Boolean, anchor: X1.g, reference: X1.g, variant: Int) :
        this(anchor, useOffset, reference, variant)

    /**
     * anchor always supplies the start link, and in variant 5 the top link as well. useOffset
     * switches the end link between reference and the parent. Variants 1 and 3 are the exception:
     * there it switches the start link between anchor and the parent, and reference always
     * supplies top and bottom.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val constrainScope = p1 as X1.f_2
                val parent: X1.g = constrainScope.c
                val end: X1.h_2 = constrainScope.f
                Ng.a_2.G(constrainScope.d, anchor.d, 20f, 4)
                if (useOffset) {
                    Ng.a_2.G(end, reference.b, 16f, 4)
                } else {
                    Ng.a_2.G(end, parent.d, 0.0f, 6)
                }
                Lg.a_2.E0(constrainScope.e, parent.c, 0.0f, 6)
                // Variants 1 and 3 skip this call; every other variant makes it.
                constrainScope.a(X1.r_2(X1.q_2.b))
                return Unit
            }
            1 -> {
                val constrainScope = p1 as X1.f_2
                val start: X1.h_2 = constrainScope.d
                if (useOffset) {
                    Ng.a_2.G(start, anchor.d, 10f, 4)
                } else {
                    Ng.a_2.G(start, constrainScope.c.b, 0.0f, 6)
                }
                val top: X1.h_2 = constrainScope.e
                val rowRef: X1.g = reference
                Lg.a_2.E0(top, rowRef.c, 0.0f, 6)
                Lg.a_2.E0(constrainScope.g, rowRef.e, 0.0f, 6)
                return Unit
            }
            2 -> {
                val constrainScope = p1 as X1.f_2
                val end: X1.h_2 = constrainScope.f
                val parent: X1.g = constrainScope.c
                val start: X1.h_2 = constrainScope.d
                val anchorEnd: X1.j = anchor.d
                // One margin serves the start link and, when useOffset is on, the end link. The
                // parent fallback uses no margin.
                val margin = 10f
                Ng.a_2.G(start, anchorEnd, margin, 4)
                if (useOffset) {
                    Ng.a_2.G(end, reference.b, margin, 4)
                } else {
                    Ng.a_2.G(end, parent.d, 0.0f, 6)
                }
                Lg.a_2.E0(constrainScope.e, parent.c, 0.0f, 6)
                Lg.a_2.E0(constrainScope.g, parent.e, 0.0f, 6)
                constrainScope.a(X1.r_2(X1.q_2.b))
                return Unit
            }
            3 -> {
                val constrainScope = p1 as X1.f_2
                val start: X1.h_2 = constrainScope.d
                if (useOffset) {
                    Ng.a_2.G(start, anchor.d, 10f, 4)
                } else {
                    Ng.a_2.G(start, constrainScope.c.b, 0.0f, 6)
                }
                val top: X1.h_2 = constrainScope.e
                val rowRef: X1.g = reference
                Lg.a_2.E0(top, rowRef.c, 0.0f, 6)
                Lg.a_2.E0(constrainScope.g, rowRef.e, 0.0f, 6)
                return Unit
            }
            4 -> {
                val constrainScope = p1 as X1.f_2
                val parent: X1.g = constrainScope.c
                val end: X1.h_2 = constrainScope.f
                val start: X1.h_2 = constrainScope.d
                val anchorEnd: X1.j = anchor.d
                val margin = 10f
                Ng.a_2.G(start, anchorEnd, margin, 4)
                if (useOffset) {
                    Ng.a_2.G(end, reference.b, margin, 4)
                } else {
                    Ng.a_2.G(end, parent.d, 0.0f, 6)
                }
                Lg.a_2.E0(constrainScope.e, parent.c, 0.0f, 6)
                constrainScope.a(X1.r_2(X1.q_2.b))
                return Unit
            }
            5 -> {
                val constrainScope = p1 as X1.f_2
                val end: X1.h_2 = constrainScope.f
                val top: X1.h_2 = constrainScope.e
                val anchorRef: X1.g = anchor
                Lg.a_2.E0(top, anchorRef.e, 0.0f, 6)
                Ng.a_2.G(constrainScope.d, anchorRef.b, 0.0f, 6)
                if (useOffset) {
                    Ng.a_2.G(end, reference.b, 10f, 4)
                } else {
                    // The parent fallback here takes 16f, not the 10f used against reference.
                    Ng.a_2.G(end, constrainScope.c.d, 16f, 4)
                }
                constrainScope.a(X1.r_2(X1.q_2.b))
                return Unit
            }
            else -> {
                // This is identical to variant 0, and every value outside 0 to 5 lands here.
                val constrainScope = p1 as X1.f_2
                val parent: X1.g = constrainScope.c
                val end: X1.h_2 = constrainScope.f
                Ng.a_2.G(constrainScope.d, anchor.d, 20f, 4)
                if (useOffset) {
                    Ng.a_2.G(end, reference.b, 16f, 4)
                } else {
                    Ng.a_2.G(end, parent.d, 0.0f, 6)
                }
                Lg.a_2.E0(constrainScope.e, parent.c, 0.0f, 6)
                constrainScope.a(X1.r_2(X1.q_2.b))
                return Unit
            }
        }
    }
}
